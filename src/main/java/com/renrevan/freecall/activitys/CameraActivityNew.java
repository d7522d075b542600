/*
 * Holds the user on this screen until the camera permission is granted, whether it was already
 * granted at start, is found on a tap of start, or comes back from the system dialog. Once
 * granted, goOn opens MicroActivityNew, showing an interstitial first when no purchase is stored
 * and DEBUG is "khong". The screen finishes as it moves on.
 */
package com.renrevan.freecall.activitys;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renrevan.freecall.MyAppNew;
import com.renrevan.freecall.R;
import com.renrevan.freecall.ads.AdsApplovin;
import com.renrevan.freecall.data.SessionApp;

/**
 * Camera permission gate before MicroActivityNew, asked the way MicroActivityNew asks for the
 * microphone.
 */
public class CameraActivityNew extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        // When the permission is already granted, the screen moves on straight away without
        // waiting for a tap.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            goOn();
        }
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(CameraActivityNew.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 100 is what onRequestPermissionsResult checks for; the answer
                    // arrives there, not here.
                    ActivityCompat.requestPermissions(CameraActivityNew.this, new String[]{Manifest.permission.CAMERA}, 100);
                } else {
                    goOn();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read because only the camera was requested; a denial leaves the
        // user here to tap start again.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            goOn();
        }
    }

    private void goOn() {
        // An empty purchase key means no premium. With a key stored, or DEBUG not "khong", the ad
        // is skipped and the next screen opens directly.
        if (SessionApp.getDatabaseInstance().getKeySaveInApp().equals("") && MyAppNew.getInstance().DEBUG.equals("khong")) {
            AdsApplovin.getShareInstance().showInterstitialAd(new AdsApplovin.AdCloseListener() {
                @Override
                public void onAdClose() {
                    startActivity(new Intent(CameraActivityNew.this, MicroActivityNew.class));
                    finish();
                }
            });
        } else {
            startActivity(new Intent(CameraActivityNew.this, MicroActivityNew.class));
            finish();
        }
    }
}
