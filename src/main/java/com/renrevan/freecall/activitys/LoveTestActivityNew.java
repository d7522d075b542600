/*
 * Reads two names and, after a fixed 2-second delay, opens SuccessActivityNew with them as extras.
 * The submit handler rejects input only when both fields are empty; one filled field is enough to
 * go on. While a background thread sleeps, the blinking calc layout stands in as a progress
 * display, and the thread then starts the result screen and finishes this one.
 */
package com.renrevan.freecall.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renrevan.freecall.R;

public class LoveTestActivityNew extends AppCompatActivity {

    EditText user, other;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_test);

        user = findViewById(R.id.user_name);
        other = findViewById(R.id.other_name);
        Button submit = findViewById(R.id.submit);
        LinearLayout ll = findViewById(R.id.calc_layout);
        Animation blink = AnimationUtils.loadAnimation(this, R.anim.blink);

        // Hidden until a valid submit, then shown with the blink animation as a waiting indicator.
        ll.setVisibility(View.GONE);

        submit.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          final String username = user.getText().toString();
                                          final String partner = other.getText().toString();
                                          // Uses && so only the both-empty case shows the toast;
                                          // one empty name and one filled name still goes to the
                                          // result screen.
                                          if (username.isEmpty() && partner.isEmpty()){
                                              Toast.makeText(LoveTestActivityNew.this, "Error! Enter user name  ", Toast.LENGTH_SHORT).show();
                                          }else{
                                              final Thread thread1 = new Thread(){
                                                  public void run(){
                                                      try {
                                                          // Fixed 2000 ms wait; if the sleep is interrupted,
                                                          // the finally block still runs and the result screen
                                                          // still opens.
                                                          sleep(2000);
                                                      } catch (InterruptedException e) {
                                                          e.printStackTrace();
                                                      }finally {
                                                          // Back, or the result of an earlier
                                                          // tap, has already finished this screen.
                                                          if (!isFinishing()) {
                                                              Intent i = new Intent(LoveTestActivityNew.this, SuccessActivityNew.class);
                                                              // The extra keys "User" and "Patner" are passed as
                                                              // spelled, and the receiving screen must read them
                                                              // with the same spelling.
                                                              i.putExtra("User", username);
                                                              i.putExtra("Patner", partner);
                                                              startActivity(i);
                                                              finish();
                                                          }
                                                      }
                                                  }
                                              };
                                              // Each click starts its own thread; only the
                                              // first to end opens the result screen.
                                              thread1.start();
                                              ll.setVisibility(View.VISIBLE);
                                              ll.startAnimation(blink);
                                          }
                                      }
        }

        );


    }
}
