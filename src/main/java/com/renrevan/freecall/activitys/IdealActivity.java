/*
 * Four option rows each reveal their own marker and hide the other three, and start opens
 * ChooseOptionActivityNew. The pick only changes what is visible; it is neither stored nor passed
 * on.
 */
package com.renrevan.freecall.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.renrevan.freecall.R;

/**
 * The ideal partner step, picked as AvatarActivity picks: each option shows only its own marker.
 */
public class IdealActivity extends AppCompatActivity {
    /**
     * OPTIONS and MARKERS pair up by index, so both arrays must keep the same length and order.
     */
    private static final int[] OPTIONS = {R.id.ln, R.id.ln1, R.id.ln2, R.id.ln3};
    private static final int[] MARKERS = {R.id.s1_1, R.id.s2_1, R.id.s3_1, R.id.s4_1};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ideal);
        for (int i = 0; i < OPTIONS.length; i++) {
            final int picked = i;
            findViewById(OPTIONS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int m = 0; m < MARKERS.length; m++) {
                        // INVISIBLE rather than GONE keeps the space of the hidden markers, so the
                        // rows do not shift.
                        findViewById(MARKERS[m]).setVisibility(m == picked ? View.VISIBLE : View.INVISIBLE);
                    }
                }
            });
        }
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IdealActivity.this, ChooseOptionActivityNew.class));
            }
        });
    }
}
