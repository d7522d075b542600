/*
 * Lets the user pick a gender before moving on to LoadingActivityNew. Tapping ln or ln1 replaces
 * the gender stored in SessionApp with "male" or "female" and switches which pair of the four
 * marker images is visible. The start button opens LoadingActivityNew and closes this screen,
 * first through a chain of interstitials when no in-app key is saved and DEBUG equals "khong".
 * Meanwhile a 300x250 banner loads into express_container under a waiting dialog that is dismissed
 * after three seconds or on destroy.
 */
package com.renrevan.freecall.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.renrevan.freecall.MyAppNew;
import com.renrevan.freecall.R;
import com.renrevan.freecall.ads.AdsApplovin;
import com.renrevan.freecall.ads.AdsMintegral;
import com.renrevan.freecall.ads.AdsPangle;
import com.renrevan.freecall.data.SessionApp;
import com.renrevan.freecall.dialog.DialogWaiting;

public class GenderActivityNew extends AppCompatActivity {
    private ImageView s1, s2, s3, s4;
    FrameLayout adContainer;
    DialogWaiting waitingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);
        s1 = findViewById(R.id.s1);
        s2 = findViewById(R.id.s2);
        s3 = findViewById(R.id.s3);
        s4 = findViewById(R.id.s4);
        findViewById(R.id.ln).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The old value is removed before "male" is written; choosing male shows
                        // s1 and s4 and hides s2 and s3.
                        SessionApp.getDatabaseInstance().removeKeyGender();
                        SessionApp.getDatabaseInstance().setKeyGender("male");
                        s1.setVisibility(View.VISIBLE);
                        s2.setVisibility(View.INVISIBLE);
                        s3.setVisibility(View.INVISIBLE);
                        s4.setVisibility(View.VISIBLE);

                    }
                });

        findViewById(R.id.ln1).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing female shows s2 and s3 and hides s1 and s4, the opposite pair
                        // to ln.
                        SessionApp.getDatabaseInstance().removeKeyGender();
                        SessionApp.getDatabaseInstance().setKeyGender("female");
                        s3.setVisibility(View.VISIBLE);
                        s4.setVisibility(View.INVISIBLE);
                        s1.setVisibility(View.INVISIBLE);
                        s2.setVisibility(View.VISIBLE);

                    }
                });


        // Start does not check that a gender was chosen; SessionApp keeps whatever it already
        // holds.
        findViewById(R.id.start).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SessionApp.getDatabaseInstance().getKeySaveInApp().equals("") && MyAppNew.getInstance().DEBUG.equals("khong")) {
                            // Tries AdsMintegral, then AdsPangle, then AdsApplovin; whichever ad
                            // closes starts LoadingActivityNew and finishes this screen, so the
                            // move happens only from a close callback.
                            AdsMintegral.getShareInstance().showInterstitialAd(new AdsMintegral.AdCloseListener() {
                                @Override
                                public void onAdClose() {
                                    startActivity(new Intent(GenderActivityNew.this, LoadingActivityNew.class));
                                    finish();
                                }

                                @Override
                                public void onAdError() {
                                    AdsPangle.getShareInstance().showInterstitialAd(new AdsPangle.AdCloseListener() {
                                        @Override
                                        public void onAdClose() {
                                            startActivity(new Intent(GenderActivityNew.this, LoadingActivityNew.class));
                                            finish();
                                        }

                                        @Override
                                        public void onAdError() {
                                            // AdsApplovin's listener has only a close callback,
                                            // which makes the same move as the others.
                                            AdsApplovin.getShareInstance().showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                                @Override
                                                public void onAdClose() {
                                                    startActivity(new Intent(GenderActivityNew.this, LoadingActivityNew.class));
                                                    finish();
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        } else {
                            // With a saved in-app key or another DEBUG value, no ad is shown and
                            // the move is immediate.
                            startActivity(new Intent(GenderActivityNew.this, LoadingActivityNew.class));
                            finish();
                        }

                    }
                });
        // Shown before the banner request and dismissed by the delayed task below or in onDestroy.
        waitingDialog = new DialogWaiting(this);
        waitingDialog.show();
        adContainer = findViewById(R.id.express_container);
        PAGBannerRequest bannerRequest = new PAGBannerRequest(PAGBannerSize.BANNER_W_300_H_250);
        // Cleared first so only the banner from this request can end up in the container.
        adContainer.removeAllViews();
        PAGBannerAd.loadAd("YOUR_PANGLE_BANNER_ID", bannerRequest, new PAGBannerAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                // Hiding the container on failure leaves no empty 300x250 gap.
                adContainer.removeAllViews();
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(PAGBannerAd pagBannerAd) {
                if (pagBannerAd != null) {
                    // The banner view is added only when a non-null ad comes back.
                    adContainer.addView(pagBannerAd.getBannerView());
                }

            }
        });


        // After 3000 ms the dialog is dismissed whether or not the banner has loaded; the null
        // check covers onDestroy having already cleared the field.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (waitingDialog != null && waitingDialog.isShowing()) {
                    waitingDialog.dismiss();
                }
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field makes the pending three-second task skip its dismiss.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
    }
}
