/*
 * Checks, under Robolectric, what each of the three interstitial wrappers reports when its ad SDK
 * fills nothing. Every listener appends a tag to one shared buffer, so a single string comparison
 * checks both which callbacks ran and in what order.
 */
package com.renrevan.freecall.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Each tag but the last ends in a space, so the three tags join into one space-separated line.
     */
    private final StringBuilder answers = new StringBuilder();

    @Test
    public void withNoAdFilledMintegralAndPangleReportAnErrorAndApplovinAClose() {
        AdsMintegral.getShareInstance().init(Robolectric.setupActivity(Activity.class));

        AdsMintegral.getShareInstance().showInterstitialAd(new AdsMintegral.AdCloseListener() {
            @Override
            public void onAdClose() {
                answers.append("mintegral-close ");
            }

            @Override
            public void onAdError() {
                answers.append("mintegral-error ");
            }
        });
        AdsPangle.getShareInstance().showInterstitialAd(new AdsPangle.AdCloseListener() {
            @Override
            public void onAdClose() {
                answers.append("pangle-close ");
            }

            @Override
            public void onAdError() {
                answers.append("pangle-error ");
            }
        });
        // This listener has only onAdClose, so an unfilled AppLovin ad can show up only as a
        // close.
        AdsApplovin.getShareInstance().showInterstitialAd(new AdsApplovin.AdCloseListener() {
            @Override
            public void onAdClose() {
                answers.append("applovin-close");
            }
        });

        // Nothing is awaited before this check, so the test expects every callback to have run
        // inside its own show call, in call order.
        assertEquals("mintegral-error pangle-error applovin-close", answers.toString());
    }
}
