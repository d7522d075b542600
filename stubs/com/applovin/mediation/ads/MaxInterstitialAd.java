// Stand-in for the AppLovin MAX ad SDK, an ad service not served here: it fills no ad, so every
// load ends in onAdLoadFailed and the ad is never ready.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Context context) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoadFailed("no fill");
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
