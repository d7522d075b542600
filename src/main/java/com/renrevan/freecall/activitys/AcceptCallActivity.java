/*
 * Shows a full-screen incoming-call screen for the InfoUserNew passed in the "value" extra, loads
 * its image as both avatar and background, and loops a ringtone. Decline stops the tone and, when
 * no purchase key is saved and DEBUG equals "khong", plays an interstitial through a chain of ad
 * providers before finishing. Accept stops the tone, vibrates for two seconds, and then either
 * opens the recharge dialog or moves on to LoadingActivityNew. The player is released in
 * onDestroy.
 */
package com.renrevan.freecall.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.bumptech.glide.Glide;
import com.renrevan.freecall.InfoUserNew;
import com.renrevan.freecall.MyAppNew;
import com.renrevan.freecall.R;
import com.renrevan.freecall.ads.AdsApplovin;
import com.renrevan.freecall.ads.AdsMintegral;
import com.renrevan.freecall.ads.AdsPangle;
import com.renrevan.freecall.data.SessionApp;

public class AcceptCallActivity extends AppCompatActivity {

    private TextView name, number;
    private ImageView avatar, bg;
    private InfoUserNew infoUser;

    /**
     * Created in onCreate and released and nulled in onDestroy, which is why the click handlers
     * check it for null before calling stop.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_call);
        fullscreenMode();
        name = findViewById(R.id.name);
        number = findViewById(R.id.number);
        avatar = findViewById(R.id.avatar);
        bg = findViewById(R.id.bg);

        // The launching intent must carry extras with a serialized InfoUserNew under "value"; if b
        // or infoUser is null, the calls below throw.
        Bundle b = getIntent().getExtras();
        infoUser = (InfoUserNew) b.getSerializable("value");

        Glide.with(this).load(infoUser.getUrlImage()).into(avatar);
        Glide.with(this).load(infoUser.getUrlImage()).into(bg);
        name.setText(infoUser.getName());

        // MediaPlayer.create returns an already prepared player, so start can follow at once, and
        // setting looping after start still repeats the tone.
        mediaPlayer = MediaPlayer.create(this, R.raw.tones);
        mediaPlayer.start();
        mediaPlayer.setLooping(true);

        findViewById(R.id.diss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                // Ads run only when getKeySaveInApp returns the empty string and DEBUG equals
                // "khong"; in every other case the screen simply closes.
                if (SessionApp.getDatabaseInstance().getKeySaveInApp().equals("") && MyAppNew.getInstance().DEBUG.equals("khong")) {
                    // The ads key picks the first provider. An empty key starts with Mintegral,
                    // and a closed Mintegral ad sets the key to "1". The next decline then starts
                    // with Pangle, and a closed Pangle or AppLovin ad in that branch removes the
                    // key, so Mintegral comes first again.
                    if (SessionApp.getDatabaseInstance().getKeyAds().equals("")) {

                        AdsMintegral.getShareInstance().showInterstitialAd(new AdsMintegral.AdCloseListener() {
                            @Override
                            public void onAdClose() {
                                SessionApp.getDatabaseInstance().setKeyAds("1");
                                finish();
                            }

                            @Override
                            public void onAdError() {
                                // If Mintegral fails, Pangle is tried and then AppLovin. These
                                // fallbacks finish without touching the ads key, so the next
                                // decline starts with Mintegral again.
                                AdsPangle.getShareInstance().showInterstitialAd(new AdsPangle.AdCloseListener() {
                                    @Override
                                    public void onAdClose() {
                                        finish();
                                    }

                                    @Override
                                    public void onAdError() {
                                        // The AppLovin listener implements only onAdClose, so in
                                        // this chain finish runs only when that callback fires.
                                        AdsApplovin.getShareInstance().showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                            @Override
                                            public void onAdClose() {
                                                finish();
                                            }
                                        });
                                    }
                                } );
                            }
                        });
                    } else {
                        AdsPangle.getShareInstance().showInterstitialAd(new AdsPangle.AdCloseListener() {
                            @Override
                            public void onAdClose() {
                                SessionApp.getDatabaseInstance().removeKeyAds();
                                finish();
                            }
                            @Override
                            public void onAdError() {
                                AdsApplovin.getShareInstance().showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                    @Override
                                    public void onAdClose() {
                                        SessionApp.getDatabaseInstance().removeKeyAds();
                                        finish();
                                    }
                                });
                            }
                        } );
                    }
                } else {
                    finish();
                }

            }
        });
        findViewById(R.id.acc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }

                // Vibrates for 2000 ms. API 26 and later take a VibrationEffect, and older
                // versions use the millisecond overload.
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(2000, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(2000);
                }


                // Only the purchase key matters here, not DEBUG. Without a saved purchase the
                // recharge dialog opens; with one, LoadingActivityNew starts and this screen
                // closes.
                if (SessionApp.getDatabaseInstance().getKeySaveInApp().equals("")) {
                    rechargeDialog(AcceptCallActivity.this);
                } else {
                    startActivity(new Intent(AcceptCallActivity.this, LoadingActivityNew.class));
                    finish();
                }

            }
        });

    }

    /**
     * Builds a dialog from dialog_recharge whose two buttons both dismiss it and finish this
     * activity. The recharge button first opens InAppActivity with the extra "check" set to
     * "khong".
     */
    private void rechargeDialog(Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_recharge, null);
        builder.setView(view);
        builder.setCancelable(true);

        TextView rechargeButton = view.findViewById(R.id.recharge);
        TextView cancelButton = view.findViewById(R.id.cancel);
        AlertDialog dialog = builder.create();
        // These calls on the created dialog replace the builder's setCancelable(true), so Back and
        // taps outside do nothing and the user must press one of the two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                context.startActivity(new Intent(context, InAppActivity.class).putExtra("check", "khong"));
                finish();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                finish();

            }
        });

        // A transparent background inset by 20 px on each side replaces the window's default,
        // leaving a see-through margin around the custom layout.
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(back, 20);
        dialog.getWindow().setBackgroundDrawable(inset);
    }

    @Override
    protected void onDestroy() {
        // release frees the player's native resources, and nulling the field makes the null checks
        // in the click handlers skip it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Hides the status and navigation bars and lets the layout draw under them; a swipe shows the
     * bars for a short time. On API 28 and later, content also extends into short-edge display
     * cutouts.
     */
    private void fullscreenMode() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars());
        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}
