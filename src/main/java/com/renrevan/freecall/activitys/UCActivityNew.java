/*
 * Shows the terms with a single agree button, which opens AvatarActivity; no decline button is
 * wired on this screen.
 */
package com.renrevan.freecall.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.renrevan.freecall.R;

/**
 * The user-content terms: agreeing opens the onboarding's avatar step.
 */
public class UCActivityNew extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ucactivity);
        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UCActivityNew.this, AvatarActivity.class));
                // Finishing drops the terms from the back stack, so back from the avatar step does
                // not come here.
                finish();
            }
        });
    }
}
