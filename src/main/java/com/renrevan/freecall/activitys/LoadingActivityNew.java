/*
 * Splash screen that animates three images and a rising counter, then opens BeforeActivity. All
 * three images first share one scale-down animation, then each gets its own scale-up at 1000, 2000
 * and 2500 ms. Navigation is driven only by the end of the third image's scale-up, and Back is
 * ignored until then.
 */
package com.renrevan.freecall.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renrevan.freecall.R;

public class LoadingActivityNew extends AppCompatActivity {
    private ImageView group1, group2, group3;
    private Handler handler1, handler2, handler3, handler4;
    private TextView onlineCountTextview;
    private int targetValue, current_value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        group1 = findViewById(R.id.group1);
        group2 = findViewById(R.id.group2);
        group3 = findViewById(R.id.group3);
        Animation scale = AnimationUtils.loadAnimation(this, R.anim.image_scaleup);
        Animation scale1 = AnimationUtils.loadAnimation(this, R.anim.image_scaleup);
        Animation scale2 = AnimationUtils.loadAnimation(this, R.anim.image_scaleup);
        Animation onlyScale = AnimationUtils.loadAnimation(this, R.anim.image_scaledown);
        // One Animation instance is attached to all three views, so they scale down together.
        group1.startAnimation(onlyScale);
        group2.startAnimation(onlyScale);
        group3.startAnimation(onlyScale);
        handler1 = new Handler();
        handler2 = new Handler();
        handler3 = new Handler();
        handler4 = new Handler();
        handler1.postDelayed(new Runnable() {
            @Override
            public void run() {
                group1.startAnimation(scale);
            }
        }, 1000);
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                group2.startAnimation(scale1);
            }
        }, 2000);

        handler3.postDelayed(new Runnable() {
            @Override
            public void run() {
                group3.startAnimation(scale2);
            }
        }, 2500);
        onlineCountTextview = findViewById(R.id.onlineCount);
        // 972 is not a multiple of 10, so the last +10 step passes it and the counter stops at
        // 980.
        targetValue = 972;
        current_value = 0;
        incrementValueSlowly();
        // The listener is attached before scale2 starts 2500 ms later, so its end callback is sure
        // to fire and open the next screen.
        scale2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startActivity(new Intent(LoadingActivityNew.this, BeforeActivity.class));
                // finish() removes the splash from the back stack, so Back from BeforeActivity
                // cannot return here.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void incrementValueSlowly() {
        // Each tick reposts itself after 2 ms until current_value reaches targetValue. That is
        // about 98 ticks to reach 980.
        handler4.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (current_value < targetValue) {
                    current_value += 10;
                    onlineCountTextview.setText(String.valueOf(current_value));
                    incrementValueSlowly(); // Continue updating the value
                }
            }
        }, 2);
    }

    @Override
    public void onBackPressed() {
    }
}
