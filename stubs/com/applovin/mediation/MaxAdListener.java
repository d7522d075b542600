// Stand-in for the AppLovin MAX ad SDK, an ad service not served here.
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded();

    void onAdLoadFailed(String message);

    void onAdHidden();
}
