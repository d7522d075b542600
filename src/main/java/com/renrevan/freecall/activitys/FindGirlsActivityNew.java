/*
 * Shows a ten-second countdown, then a red error message, and closes itself 13 seconds after
 * creation. When SessionApp has no saved in-app key and DEBUG equals "khong", the back button
 * shows an AdsPangle interstitial, falling back to AdsApplovin, before closing; otherwise it goes
 * back normally.
 */
package com.renrevan.freecall.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renrevan.freecall.MyAppNew;
import com.renrevan.freecall.R;
import com.renrevan.freecall.ads.AdsApplovin;
import com.renrevan.freecall.ads.AdsPangle;
import com.renrevan.freecall.data.SessionApp;

public class FindGirlsActivityNew extends AppCompatActivity {
    private TextView name;
    FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_girls);
        name = findViewById(R.id.name);
        // Ten seconds in one-second ticks; integer division truncates, so 9400 ms left shows
        // "Waiting for 9".
        new CountDownTimer(10000, 1000) {

            public void onTick(long millisUntilFinished) {
                name.setText("Waiting for " + millisUntilFinished / 1000);
            }

            public void onFinish() {
                name.setText("Error, please try again later!");
                name.setTextColor(Color.parseColor("#ff0000"));
            }
        }.start();
        // 13000 ms leaves the red error text up for about three seconds after the countdown ends
        // at 10000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 13000);

        adContainer = findViewById(R.id.express_container);
    }



    @Override
    public void onBackPressed() {
        if (SessionApp.getDatabaseInstance().getKeySaveInApp().equals("") && MyAppNew.getInstance().DEBUG.equals("khong")) {
            AdsPangle.getShareInstance().showInterstitialAd(new AdsPangle.AdCloseListener() {
                @Override
                public void onAdClose() {
                    finish();
                }

                @Override
                public void onAdError() {
                    // The screen finishes from AdsApplovin's close callback; its listener has no
                    // error callback.
                    AdsApplovin.getShareInstance().showInterstitialAd(new AdsApplovin.AdCloseListener() {
                        @Override
                        public void onAdClose() {
                            finish();
                        }
                    });
                }
            });
        } else {
            super.onBackPressed();
        }
    }
}
