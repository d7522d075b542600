/*
 * Gates the move to GenderActivityNew on the RECORD_AUDIO permission. If it is already granted,
 * onCreate moves on at once; otherwise the start button requests it with code 100 and
 * onRequestPermissionsResult moves on when it is granted. Every move goes through the same check:
 * when the in-app key is empty and DEBUG equals "khong", an Applovin interstitial is shown and
 * navigation happens in its close callback, otherwise it happens immediately. Independently, a
 * waiting dialog is shown for up to 3 seconds and a 300x250 Pangle banner is loaded into
 * express_container.
 */
package com.renrevan.freecall.activitys;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.renrevan.freecall.MyAppNew;
import com.renrevan.freecall.R;
import com.renrevan.freecall.ads.AdsApplovin;
import com.renrevan.freecall.data.SessionApp;
import com.renrevan.freecall.dialog.DialogWaiting;

public class MicroActivityNew extends AppCompatActivity {

    FrameLayout adContainer;

    DialogWaiting waitingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro);
        // There is no return after this branch, so the button listener, the waiting dialog and the
        // banner request below are still set up even when the screen is already moving on.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED) {
            if (SessionApp.getDatabaseInstance().getKeySaveInApp().equals("") && MyAppNew.getInstance().DEBUG.equals("khong")) {
                AdsApplovin.getShareInstance().showInterstitialAd(new AdsApplovin.AdCloseListener() {
                    @Override
                    public void onAdClose() {
                        startActivity(new Intent(MicroActivityNew.this, GenderActivityNew.class));
                        finish();
                    }
                });
            } else {
                startActivity(new Intent(MicroActivityNew.this, GenderActivityNew.class));
                finish();
            }
        }
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(MicroActivityNew.this, Manifest.permission.RECORD_AUDIO) !=
                        PackageManager.PERMISSION_GRANTED) {
                    // Request code 100 must match the check in onRequestPermissionsResult; this
                    // branch returns without navigating and waits for that callback.
                    ActivityCompat.requestPermissions(MicroActivityNew.this, new String[]{Manifest.permission.RECORD_AUDIO}, 100);
                    return;
                } else {
                    if (SessionApp.getDatabaseInstance().getKeySaveInApp().equals("") && MyAppNew.getInstance().DEBUG.equals("khong")) {
                        AdsApplovin.getShareInstance().showInterstitialAd(new AdsApplovin.AdCloseListener() {
                            @Override
                            public void onAdClose() {
                                startActivity(new Intent(MicroActivityNew.this, GenderActivityNew.class));
                                finish();
                            }
                        });
                    } else {
                        startActivity(new Intent(MicroActivityNew.this, GenderActivityNew.class));
                        finish();
                    }
                }
            }
        });

        // Dismissed by the delayed task after 3000 ms, or by onDestroy if the screen closes
        // sooner.
        waitingDialog = new DialogWaiting(this);
        waitingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The field may already be null if onDestroy ran before the delay ended.
                if (waitingDialog != null) {
                    if (waitingDialog.isShowing()) waitingDialog.dismiss();
                }
            }
        }, 3000);

        adContainer = findViewById(R.id.express_container);
        PAGBannerSize bannerSize = PAGBannerSize.BANNER_W_300_H_250;
        PAGBannerRequest bannerRequest = new PAGBannerRequest(bannerSize);
        // Clears the container before the request, so only the banner from this load is shown.
        adContainer.removeAllViews();
        PAGBannerAd.loadAd("YOUR_PANGLE_BANNER_ID", bannerRequest, new PAGBannerAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                // On a load error the container is emptied and set to GONE, so its reserved
                // 300x250 space collapses.
                adContainer.removeAllViews();
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(PAGBannerAd pagBannerAd) {
                // A loaded banner is added only when non-null; otherwise the container stays empty
                // but still visible.
                if (pagBannerAd != null) {
                    adContainer.addView(pagBannerAd.getBannerView());
                }
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // grantResults can be empty if the request was interrupted. A denial or an empty
            // result does nothing, leaving the user here to tap start again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (SessionApp.getDatabaseInstance().getKeySaveInApp().equals("") && MyAppNew.getInstance().DEBUG.equals("khong")) {
                    AdsApplovin.getShareInstance().showInterstitialAd(new AdsApplovin.AdCloseListener() {
                        @Override
                        public void onAdClose() {
                            startActivity(new Intent(MicroActivityNew.this, GenderActivityNew.class));
                            finish();
                        }
                    });
                } else {
                    startActivity(new Intent(MicroActivityNew.this, GenderActivityNew.class));
                    finish();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // waitingDialog is nulled only when it was still showing; an already dismissed dialog
        // keeps its reference.
        if (waitingDialog != null) {
            if (waitingDialog.isShowing()) {
                waitingDialog.dismiss();
                waitingDialog = null;
            }
        }
    }
}
