/*
 * Lets the user choose one of four avatar options. Each tap shows that option's marker view and
 * hides the other three, and a waiting dialog covers the screen for up to three seconds on entry.
 * Start opens IdealActivity, first playing an interstitial when no purchase key is saved and DEBUG
 * equals "khong". Here the ad chain starts with Pangle, then Mintegral, then AppLovin. This
 * activity does not finish, so it stays on the back stack beneath IdealActivity.
 */
package com.renrevan.freecall.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.renrevan.freecall.MyAppNew;
import com.renrevan.freecall.R;
import com.renrevan.freecall.ads.AdsApplovin;
import com.renrevan.freecall.ads.AdsMintegral;
import com.renrevan.freecall.ads.AdsPangle;
import com.renrevan.freecall.data.SessionApp;
import com.renrevan.freecall.dialog.DialogWaiting;

public class AvatarActivity extends AppCompatActivity {

    /**
     * s1_1 through s4_1 are the selection markers; after a tap on any option, exactly one of them
     * is visible.
     */
    private ImageView s1, s2, s1_1, s2_1, s3_1, s4_1;
    DialogWaiting waitingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar);

        s1 = findViewById(R.id.s1);
        s1_1 = findViewById(R.id.s1_1);
        s2 = findViewById(R.id.s2);
        s2_1 = findViewById(R.id.s2_1);
        s3_1 = findViewById(R.id.s3_1);
        s4_1 = findViewById(R.id.s4_1);
        waitingDialog = new DialogWaiting(this);
        waitingDialog.show();
        // Handler() with no argument uses the calling thread's looper, here the main thread. After
        // 3000 ms the runnable dismisses the dialog, unless onDestroy has already nulled the
        // field.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        if (waitingDialog != null && waitingDialog.isShowing()) {
                            waitingDialog.dismiss();
                        }
                    }
                },
                3000
        );
        // ln selects the first marker, and ln1, ln3 and ln4 select the second, third and fourth.
        findViewById(R.id.ln).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                s1_1.setVisibility(View.VISIBLE);
                s2_1.setVisibility(View.INVISIBLE);
                s3_1.setVisibility(View.INVISIBLE);
                s4_1.setVisibility(View.INVISIBLE);
            }
        });
        findViewById(R.id.ln1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                s1_1.setVisibility(View.INVISIBLE);
                s2_1.setVisibility(View.VISIBLE);
                s3_1.setVisibility(View.INVISIBLE);
                s4_1.setVisibility(View.INVISIBLE);
            }
        });
        findViewById(R.id.ln3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                s1_1.setVisibility(View.INVISIBLE);
                s2_1.setVisibility(View.INVISIBLE);
                s3_1.setVisibility(View.VISIBLE);
                s4_1.setVisibility(View.INVISIBLE);
            }
        });
        findViewById(R.id.ln4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                s1_1.setVisibility(View.INVISIBLE);
                s2_1.setVisibility(View.INVISIBLE);
                s3_1.setVisibility(View.INVISIBLE);
                s4_1.setVisibility(View.VISIBLE);
            }
        });

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ads run only when getKeySaveInApp returns the empty string and DEBUG equals
                // "khong"; otherwise IdealActivity opens directly.
                if (SessionApp.getDatabaseInstance().getKeySaveInApp().equals("") && MyAppNew.getInstance().DEBUG.equals("khong")){
                    // Pangle comes first in this chain, and its onAdError falls back to Mintegral.
                    AdsPangle.getShareInstance().showInterstitialAd(new AdsPangle.AdCloseListener() {
                        @Override
                        public void onAdClose() {
                            // startActivity without finish keeps this screen on the back stack, so
                            // Back from IdealActivity returns here.
                            startActivity(new Intent(AvatarActivity.this, IdealActivity.class));
                        }
                        @Override
                        public void onAdError() {
                            AdsMintegral.getShareInstance().showInterstitialAd(new AdsMintegral.AdCloseListener() {
                                @Override
                                public void onAdClose() {
                                    startActivity(new Intent(AvatarActivity.this, IdealActivity.class));
                                }

                                @Override
                                public void onAdError() {
                                    // AppLovin is the last provider, and only its onAdClose is
                                    // implemented, so IdealActivity opens only when that callback
                                    // fires.
                                    AdsApplovin.getShareInstance().showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                        @Override
                                        public void onAdClose() {
                                            startActivity(new Intent(AvatarActivity.this, IdealActivity.class));
                                        }
                                    });
                                }
                            });
                        }
                    } );

                }else {
                    startActivity(new Intent(AvatarActivity.this, IdealActivity.class));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity. Setting waitingDialog to null
        // makes the pending runnable skip it.
        if (waitingDialog != null && waitingDialog.isShowing()){
            waitingDialog.dismiss();
            waitingDialog = null;
        }
    }
}
