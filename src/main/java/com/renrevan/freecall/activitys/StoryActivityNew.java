/*
 * Shows the name and plays the video of the story it is given. The report button opens
 * DialogReport, and confirming the block sends a local broadcast and closes the screen.
 */
package com.renrevan.freecall.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renrevan.freecall.InfoUserNew;
import com.renrevan.freecall.R;
import com.renrevan.freecall.dialog.DialogReport;

/**
 * Plays the story of the InfoUserNew under "value". Its report blocks the story: the "blockstory"
 * broadcast carries its id to the lists that show it.
 */
public class StoryActivityNew extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);
        // The extras must hold an InfoUserNew under "value"; the video URI is parsed straight from
        // its urlVideo.
        InfoUserNew infoUser = (InfoUserNew) getIntent().getExtras().getSerializable("value");
        ((TextView) findViewById(R.id.name)).setText(infoUser.getName());
        VideoView videoView = findViewById(R.id.videoView);
        videoView.setVideoURI(Uri.parse(infoUser.getUrlVideo()));
        videoView.start();

        findViewById(R.id.report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogReport(StoryActivityNew.this, new DialogReport.OnBlocked() {
                    @Override
                    public void onBlockUser() {
                        Intent story = new Intent("blockstory");
                        // The id is sent as a String, so a receiver must read it with
                        // getStringExtra, not getIntExtra.
                        story.putExtra("id", String.valueOf(infoUser.getId()));
                        // LocalBroadcastManager delivers only within this app's process, to
                        // receivers registered for "blockstory".
                        LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(story);
                        finish();
                    }
                }).show();
            }
        });
    }
}
