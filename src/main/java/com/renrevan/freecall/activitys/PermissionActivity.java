/*
 * Keeps two labels in step with the camera and microphone permissions. showGranted reads both at
 * start and after each request result, and the start button asks only for those still missing. The
 * screen never moves on by itself; it only reports.
 */
package com.renrevan.freecall.activitys;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renrevan.freecall.R;

import java.util.ArrayList;

/**
 * Shows whether the camera and the microphone are allowed, and asks for those that are not.
 */
public class PermissionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        showGranted();
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Building the list from what is missing means a tap with both granted does
                // nothing, and one request covers both when both are missing.
                ArrayList<String> missing = new ArrayList<>();
                for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}) {
                    if (!granted(permission)) {
                        missing.add(permission);
                    }
                }
                if (!missing.isEmpty()) {
                    ActivityCompat.requestPermissions(PermissionActivity.this, missing.toArray(new String[0]), 100);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The labels are refreshed from the real permission state rather than from grantResults,
        // so the request code is not checked.
        showGranted();
    }

    /**
     * Shared check used by both the request and the labels.
     */
    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void showGranted() {
        ((TextView) findViewById(R.id.cameraV)).setText(granted(Manifest.permission.CAMERA) ? "Camera: allowed" : "Camera: not allowed");
        ((TextView) findViewById(R.id.microphone)).setText(granted(Manifest.permission.RECORD_AUDIO) ? "Microphone: allowed" : "Microphone: not allowed");
    }
}
