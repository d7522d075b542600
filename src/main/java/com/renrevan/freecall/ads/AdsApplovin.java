/*
 * Wraps one AppLovin interstitial, created and first loaded when the singleton is first requested.
 * showInterstitialAd shows the ad if it is ready and keeps the caller's listener until onAdHidden;
 * if the ad is not ready, it starts a load and calls the listener at once. Each hide starts the
 * next load before notifying.
 */
package com.renrevan.freecall.ads;

import android.util.Log;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.renrevan.freecall.MyAppNew;

/**
 * AppLovin interstitials, the last network of every chain: a show reports a close whether or not
 * an ad was shown, so the screen always moves on, and the next ad is loaded.
 */
public class AdsApplovin {
    private static AdsApplovin shareInstance;

    private final MaxInterstitialAd interstitialAd;
    private AdCloseListener closeListener;

    private AdsApplovin() {
        interstitialAd = new MaxInterstitialAd("YOUR_APPLOVIN_INTERSTITIAL_ID", MyAppNew.getInstance());
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdLoadFailed(String message) {
                Log.e("AdsApplovin", message);
            }

            @Override
            public void onAdHidden() {
                // The listener is taken and the field cleared before calling it, so if onAdClose
                // starts another show, the listener that show stores is not wiped out afterwards.
                AdCloseListener listener = closeListener;
                closeListener = null;
                interstitialAd.loadAd();
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Synchronized so two threads can't build two instances, each with its own ad.
     */
    public static synchronized AdsApplovin getShareInstance() {
        if (shareInstance == null) {
            shareInstance = new AdsApplovin();
        }
        return shareInstance;
    }

    public void showInterstitialAd(AdCloseListener listener) {
        if (interstitialAd.isReady()) {
            closeListener = listener;
            interstitialAd.showAd();
        } else {
            interstitialAd.loadAd();
            listener.onAdClose();
        }
    }

    public interface AdCloseListener {
        void onAdClose();
    }
}
