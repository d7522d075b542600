/*
 * Collects the user's age with a number picker, shows a 300×250 Pangle banner, and covers the
 * screen with a waiting dialog for up to three seconds. Start rejects ages under 18 and saves the
 * age as a string in SessionApp. It then goes to GenderActivityNew when camera and microphone
 * permissions are both granted, or to CameraActivityNew otherwise. When no purchase key is saved
 * and DEBUG equals "khong", an interstitial plays first through a Mintegral, Pangle and AppLovin
 * fallback chain, and the next screen opens when the ad closes.
 */
package com.renrevan.freecall.activitys;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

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
import com.shawnlin.numberpicker.NumberPicker;

public class AgeActivityNew extends AppCompatActivity {

    private NumberPicker numberPicker;

    /**
     * Holds the banner view once it loads; if loading fails, it is emptied and hidden so that it
     * takes no space.
     */
    FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age);

        numberPicker = findViewById(R.id.age);
        adContainer = findViewById(R.id.express_container);

        PAGBannerSize bannerSize;
        bannerSize = PAGBannerSize.BANNER_W_300_H_250;
        PAGBannerRequest bannerRequest = new PAGBannerRequest(bannerSize);
        // Clearing the container before the request leaves room only for the banner view that
        // onAdLoaded adds.
        adContainer.removeAllViews();
        // The load is asynchronous: later, one of the two callbacks either fills the container or
        // hides it.
        PAGBannerAd.loadAd("YOUR_PANGLE_BANNER_SLOT_ID", bannerRequest, new PAGBannerAdLoadListener() {
            @Override
            public void onError(int i, String s) {
                adContainer.removeAllViews();
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(PAGBannerAd pagBannerAd) {
                if (pagBannerAd != null) {
                    adContainer.addView(pagBannerAd.getBannerView());
                }
            }
        });

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 18 is the lowest accepted value. For example, 17 shows the toast and stays on
                // this screen, and 18 continues.
                if (numberPicker.getValue() < 18) {
                    Toast.makeText(AgeActivityNew.this, "Age > 17", Toast.LENGTH_SHORT).show();
                } else {
                    // Saved as a decimal string; for example, 25 becomes "25".
                    SessionApp.getDatabaseInstance().setKeyAge(numberPicker.getValue() + "");
                    // Both CAMERA and RECORD_AUDIO must be granted to skip the camera screen; if
                    // either is missing, CameraActivityNew comes next.
                    if (ContextCompat.checkSelfPermission(AgeActivityNew.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(AgeActivityNew.this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {

                        if (SessionApp.getDatabaseInstance().getKeySaveInApp().equals("") && MyAppNew.getInstance().DEBUG.equals("khong")) {
                            // Each provider's onAdClose opens the next screen and finishes, while
                            // onAdError hands over to the next provider. AppLovin is last, and
                            // only its onAdClose is implemented.
                            AdsMintegral.getShareInstance().showInterstitialAd(new AdsMintegral.AdCloseListener() {
                                @Override
                                public void onAdClose() {
                                    startActivity(new Intent(AgeActivityNew.this, GenderActivityNew.class));
                                    finish();
                                }

                                @Override
                                public void onAdError() {
                                    AdsPangle.getShareInstance().showInterstitialAd(new AdsPangle.AdCloseListener() {
                                        @Override
                                        public void onAdClose() {
                                            startActivity(new Intent(AgeActivityNew.this, GenderActivityNew.class));
                                            finish();
                                        }

                                        @Override
                                        public void onAdError() {
                                            AdsApplovin.getShareInstance().showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                                        @Override
                                                        public void onAdClose() {
                                                            startActivity(new Intent(AgeActivityNew.this, GenderActivityNew.class));
                                                            finish();
                                                        }
                                                    }
                                            );
                                        }
                                    });
                                }
                            });
                        } else {
                            // When a purchase key is saved or DEBUG is not "khong", no ad is shown
                            // and the flow goes straight on.
                            startActivity(new Intent(AgeActivityNew.this, GenderActivityNew.class));
                            finish();
                        }
                    } else {
                        // Same ad chain and gate as above, but the target is CameraActivityNew
                        // because at least one permission is missing.
                        if (SessionApp.getDatabaseInstance().getKeySaveInApp().equals("") && MyAppNew.getInstance().DEBUG.equals("khong")) {
                            AdsMintegral.getShareInstance().showInterstitialAd(new AdsMintegral.AdCloseListener() {
                                @Override
                                public void onAdClose() {
                                    startActivity(new Intent(AgeActivityNew.this, CameraActivityNew.class));
                                    finish();
                                }

                                @Override
                                public void onAdError() {
                                    AdsPangle.getShareInstance().showInterstitialAd(new AdsPangle.AdCloseListener() {
                                        @Override
                                        public void onAdClose() {
                                            startActivity(new Intent(AgeActivityNew.this, CameraActivityNew.class));
                                            finish();
                                        }

                                        @Override
                                        public void onAdError() {
                                            AdsApplovin.getShareInstance().showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                                @Override
                                                public void onAdClose() {
                                                    startActivity(new Intent(AgeActivityNew.this, CameraActivityNew.class));
                                                    finish();
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        } else {
                            startActivity(new Intent(AgeActivityNew.this, CameraActivityNew.class));
                            finish();
                        }
                    }
                }

            }
        });
        // The waiting dialog covers the screen for up to 3000 ms. The run method checks waitingDialog
        // because onDestroy may already have dismissed it and set it to null.
        waitingDialog = new DialogWaiting(this);
        waitingDialog.show();
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (waitingDialog != null && waitingDialog.isShowing()) {
                    waitingDialog.dismiss();
                }
            }
        }, 3000);
    }

    /**
     * Assigned in onCreate; onDestroy dismisses and nulls it only while it is still showing.
     */
    DialogWaiting waitingDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window. Setting
        // waitingDialog to null makes the delayed runnable skip it.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
    }
}
