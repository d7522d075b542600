/*
 * Holds one Mintegral interstitial handler, which stays null until init builds it for an activity.
 * showInterstitialAd stores the listener and shows a ready ad, whose close starts a reload and
 * then notifies. Otherwise it calls onAdError, reloading first when a handler exists, so a show
 * before init only reports an error.
 */
package com.renrevan.freecall.ads;

import android.app.Activity;
import android.util.Log;

import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;

/**
 * Mintegral interstitials. init, run once the SDK has started, loads the first ad. A show either
 * shows the loaded ad and reports its close, or reports an error and loads the next one.
 */
public class AdsMintegral {
    private static AdsMintegral shareInstance;

    private MBNewInterstitialHandler handler;
    private AdCloseListener closeListener;

    public static synchronized AdsMintegral getShareInstance() {
        if (shareInstance == null) {
            shareInstance = new AdsMintegral();
        }
        return shareInstance;
    }

    public void init(Activity activity) {
        // Each init builds a new handler bound to this activity, replacing the earlier one.
        handler = new MBNewInterstitialHandler(activity, "YOUR_MINTEGRAL_PLACEMENT_ID", "YOUR_MINTEGRAL_UNIT_ID");
        handler.setInterstitialVideoListener(new NewInterstitialListener() {
            @Override
            public void onResourceLoadSuccess() {
            }

            @Override
            public void onResourceLoadFail(String message) {
                Log.e("AdsMintegral", message);
            }

            @Override
            public void onAdClose() {
                // The listener is taken and cleared before the call, so a show started from inside
                // onAdClose keeps its own listener.
                AdCloseListener listener = closeListener;
                closeListener = null;
                handler.load();
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
        handler.load();
    }

    public void showInterstitialAd(AdCloseListener listener) {
        if (handler != null && handler.isReady()) {
            closeListener = listener;
            handler.show();
        } else {
            if (handler != null) {
                handler.load();
            }
            // Calling onAdError rather than onAdClose lets the caller tell a missed ad apart from
            // one that was shown and closed.
            listener.onAdError();
        }
    }

    public interface AdCloseListener {
        void onAdClose();

        void onAdError();
    }
}
