// Stand-in for the Mintegral ad SDK, an ad service not served here: it fills no ad, so every
// load ends in onResourceLoadFail and the handler is never ready.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

public class MBNewInterstitialHandler {
    private NewInterstitialListener listener;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        listener.onResourceLoadFail("no fill");
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
    }
}
