/*
 * Shows two buttons, female and start, that do the same thing: each opens LoadingActivityNew and
 * finishes this screen, so Back from the loading screen does not return here.
 */
package com.renrevan.freecall.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.renrevan.freecall.R;

public class ChooseGirlsActivityNew extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_girls);
        findViewById(R.id.female).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ChooseGirlsActivityNew.this,LoadingActivityNew.class));
                finish();
            }
        });

        // This does the same as the female button, and neither click records which button was
        // used.
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ChooseGirlsActivityNew.this,LoadingActivityNew.class));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
