// Stand-in for the Mintegral ad SDK, an ad service not served here.
package com.mbridge.msdk.newinterstitial.out;

public interface NewInterstitialListener {
    void onResourceLoadSuccess();

    void onResourceLoadFail(String message);

    void onAdClose();
}
