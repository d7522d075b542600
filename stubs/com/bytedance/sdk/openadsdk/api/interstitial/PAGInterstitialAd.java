// Stand-in for the Pangle ad SDK, an ad service not served here: it fills no interstitial, so
// every load ends in onError.
package com.bytedance.sdk.openadsdk.api.interstitial;

public abstract class PAGInterstitialAd {

    public static void loadAd(String slotId, PAGInterstitialAdLoadListener listener) {
        listener.onError(-1, "no fill");
    }

    public abstract void setAdInteractionListener(PAGInterstitialAdInteractionListener listener);

    public abstract void show();
}
