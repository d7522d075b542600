// Stand-in for the Pangle ad SDK, an ad service not served here: it fills no banner, so every
// load ends in onError and the screens collapse their containers.
package com.bytedance.sdk.openadsdk.api.banner;

import android.view.View;

public abstract class PAGBannerAd {

    public static void loadAd(String slotId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        listener.onError(-1, "no fill");
    }

    public abstract View getBannerView();
}
