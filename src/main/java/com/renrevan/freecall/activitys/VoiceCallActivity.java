/*
 * Stages an outgoing call: it shows the callee's name and picture and plays the call sound once.
 * When the sound finishes, it forwards the same InfoUserNew to AcceptCallActivity. The player
 * lasts for the life of the activity and is released in onDestroy.
 */
package com.renrevan.freecall.activitys;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.renrevan.freecall.InfoUserNew;
import com.renrevan.freecall.R;

/**
 * Calls the InfoUserNew under "value": it rings once; hanging up closes the screen, and when the
 * ring ends she calls back on AcceptCallActivity.
 */
public class VoiceCallActivity extends AppCompatActivity {
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_call);
        InfoUserNew infoUser = (InfoUserNew) getIntent().getExtras().getSerializable("value");
        ((TextView) findViewById(R.id.name)).setText(infoUser.getName());
        Glide.with(this).load(infoUser.getUrlImage()).into((ImageView) findViewById(R.id.avatar));

        mediaPlayer = MediaPlayer.create(this, R.raw.call);
        // Completion fires only if the sound plays to its end. Hanging up first finishes the
        // screen, and the release in onDestroy stops playback, so AcceptCallActivity does not
        // open.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Intent intent = new Intent(VoiceCallActivity.this, AcceptCallActivity.class);
                Bundle b = new Bundle();
                // The same object is passed on under "value" so the next screen shows the same
                // person.
                b.putSerializable("value", infoUser);
                intent.putExtras(b);
                startActivity(intent);
                finish();
            }
        });
        mediaPlayer.start();

        findViewById(R.id.diss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees the player's native resources whichever way the screen closes.
        mediaPlayer.release();
    }
}
