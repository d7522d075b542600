/*
 * Shows the start-up screen and starts the MBridge ad SDK with the app ID and key that MyAppNew
 * holds. The AdsMintegral helper is set up only after the SDK reports success. The policy button
 * opens a web page, and the agree button moves on to UCActivityNew and closes this screen.
 */
package com.renrevan.freecall;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.renrevan.freecall.activitys.UCActivityNew;
import com.renrevan.freecall.ads.AdsMintegral;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.SDKInitStatusListener;

public class StartUpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_start_up);
        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
        // The result arrives through this listener, not as a return value, so the rest of onCreate
        // runs without waiting for initialisation.
        sdk.init(sdk.getMBConfigurationMap(MyAppNew.getInstance().APP_ID, MyAppNew.getInstance().KEY), StartUpActivity.this, new SDKInitStatusListener() {
            @Override
            public void onInitSuccess() {
                Log.e("SDKInitStatus", "onInitSuccess");
                AdsMintegral.getShareInstance().init(StartUpActivity.this);

            }

            @Override
            public void onInitFail(String msg) {
                // On failure only a log line is written, and AdsMintegral.init is not called in
                // this screen.
                Log.e("SDKInitStatusInitFail", msg);

            }
        });

        findViewById(R.id.button_browse_privacy_policy_and_terms_of_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity throws ActivityNotFoundException when no app can handle an
                // ACTION_VIEW link, and the catch turns that into a logged stack trace instead of
                // a crash.
                try {
                    Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-policy.example/privacy-policy.html"));
                    startActivity(browse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(R.id.floating_button_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartUpActivity.this, UCActivityNew.class));
                // Calling finish takes this screen off the back stack, so pressing Back in
                // UCActivityNew does not return here.
                finish();
            }
        });

    }
}
