package com.renrevan.freecall.activitys;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renrevan.freecall.R;

/**
 * Result of the love test for the two names LoveTestActivityNew sends under "User" and "Patner".
 */
public class SuccessActivityNew extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        String user = getIntent().getStringExtra("User");
        String partner = getIntent().getStringExtra("Patner");
        ((TextView) findViewById(R.id.user_result)).setText(user);
        ((TextView) findViewById(R.id.other_result)).setText(partner);
        ((TextView) findViewById(R.id.result_message)).setText(loveResult(user, partner));
    }

    /**
     * The same two names give the same percentage, in either order and whatever their case.
     */
    static String loveResult(String user, String partner) {
        String a = user.trim().toLowerCase();
        String b = partner.trim().toLowerCase();
        int percent = Math.floorMod((a.compareTo(b) < 0 ? a + "+" + b : b + "+" + a).hashCode(), 101);
        if (percent >= 80) {
            return percent + "% - A perfect match!";
        } else if (percent >= 50) {
            return percent + "% - A good match";
        }
        return percent + "% - Just friends";
    }
}
