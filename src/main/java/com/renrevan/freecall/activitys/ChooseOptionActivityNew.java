/*
 * Shows six clickable rows, ln1 to ln6, each tied to a pair of ImageViews. A row click hides the
 * first view of its pair and shows the second, and the start button opens NewMainActivity. The
 * start intent carries no extras about which rows were clicked.
 */
package com.renrevan.freecall.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.renrevan.freecall.NewMainActivity;
import com.renrevan.freecall.R;

public class ChooseOptionActivityNew extends AppCompatActivity {
    /**
     * Twelve views in six pairs. Each pair is found by matching ids in onCreate and is changed
     * only by its own row's listener.
     */
    private ImageView s1,s1_1,
    s2,s2_1,s3,s3_1,
    s4,s4_1,s5,s5_1,
    s6,s6_1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_option);
        s1 = findViewById(R.id.s1);
        s1_1 = findViewById(R.id.s1_1);
        s2 = findViewById(R.id.s2);
        s2_1 = findViewById(R.id.s2_1);
        s3 = findViewById(R.id.s3);
        s3_1 = findViewById(R.id.s3_1);
        s4 = findViewById(R.id.s4);
        s4_1 = findViewById(R.id.s4_1);
        s5 = findViewById(R.id.s5);
        s5_1 = findViewById(R.id.s5_1);
        s6 = findViewById(R.id.s6);
        s6_1 = findViewById(R.id.s6_1);

        // INVISIBLE keeps the hidden view's space in the layout, so the row does not shift.
        // Clicking the same row again sets the same states, so these listeners never bring back
        // the first view.
        findViewById(R.id.ln1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                s1.setVisibility(View.INVISIBLE);
                s1_1.setVisibility(View.VISIBLE);
            }
        });

        findViewById(R.id.ln2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                s2.setVisibility(View.INVISIBLE);
                s2_1.setVisibility(View.VISIBLE);
            }
        });

        findViewById(R.id.ln3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                s3.setVisibility(View.INVISIBLE);
                s3_1.setVisibility(View.VISIBLE);
            }
        });

        findViewById(R.id.ln4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                s4.setVisibility(View.INVISIBLE);
                s4_1.setVisibility(View.VISIBLE);
            }
        });

        findViewById(R.id.ln5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                s5.setVisibility(View.INVISIBLE);
                s5_1.setVisibility(View.VISIBLE);
            }
        });

        findViewById(R.id.ln6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                s6.setVisibility(View.INVISIBLE);
                s6_1.setVisibility(View.VISIBLE);
            }
        });

        // This screen is not finished, so Back from NewMainActivity returns here. The rows stay as
        // they were left while the activity is kept.
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChooseOptionActivityNew.this, NewMainActivity.class));
            }
        });
    }



}
