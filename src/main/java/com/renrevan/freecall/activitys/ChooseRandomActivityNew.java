package com.renrevan.freecall.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.renrevan.freecall.R;

public class ChooseRandomActivityNew extends AppCompatActivity {
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_random);
        // This waits 6000 ms (6 s) and then opens LiveActivityNew. It finishes this screen so Back
        // skips it. Leaving the screen first cancels it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(ChooseRandomActivityNew.this,LiveActivityNew.class));
                finish();
            }
        },6000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
