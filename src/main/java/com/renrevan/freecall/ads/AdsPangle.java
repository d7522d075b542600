/*
 * Keeps at most one loaded Pangle interstitial in a field that the load callbacks set or clear;
 * the constructor starts the first load. showInterstitialAd takes the ad out of the field before
 * showing it, and the ad's dismissal triggers the next load and then onAdClose.
 */
package com.renrevan.freecall.ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;

/**
 * Pangle interstitials. A show either shows the loaded ad and reports its close, or reports an
 * error; either way the next ad is loaded.
 */
public class AdsPangle {
    private static AdsPangle shareInstance;

    private PAGInterstitialAd interstitialAd;

    private AdsPangle() {
        load();
    }

    public static synchronized AdsPangle getShareInstance() {
        if (shareInstance == null) {
            shareInstance = new AdsPangle();
        }
        return shareInstance;
    }

    private void load() {
        PAGInterstitialAd.loadAd("YOUR_PANGLE_INTERSTITIAL_ID", new PAGInterstitialAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("AdsPangle", code + " " + message);
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(PAGInterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    public void showInterstitialAd(AdCloseListener listener) {
        // Clearing the field first means one loaded ad goes to at most one show; a second call
        // made before the next load finishes gets onAdError.
        PAGInterstitialAd ad = interstitialAd;
        interstitialAd = null;
        if (ad == null) {
            load();
            listener.onAdError();
            return;
        }
        // The interaction listener is attached to each shown ad and captures this call's listener.
        ad.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
            @Override
            public void onAdDismissed() {
                load();
                listener.onAdClose();
            }
        });
        ad.show();
    }

    public interface AdCloseListener {
        void onAdClose();

        void onAdError();
    }
}
