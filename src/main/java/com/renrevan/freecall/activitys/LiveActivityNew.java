/*
 * Shows a simulated live video call built from one random row of the live-user table in
 * DBManagerNew. showVideoCall fills two sets of name, country and avatar views, plays the row's
 * video, and swaps the loading panel rlShow for the call panel and camera preview once playback is
 * prepared. Video completion, the close button and Back all lead to the same exit: when the in-app
 * key is empty and DEBUG equals "khong", an interstitial chain runs and finish() is called from
 * its close callback, otherwise the screen just closes. The stored ads key picks which network is
 * tried first, and closing that first ad flips the key.
 */
package com.renrevan.freecall.activitys;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.renrevan.freecall.InfoUserNew;
import com.renrevan.freecall.MyAppNew;
import com.renrevan.freecall.R;
import com.renrevan.freecall.ads.AdsApplovin;
import com.renrevan.freecall.ads.AdsMintegral;
import com.renrevan.freecall.ads.AdsPangle;
import com.renrevan.freecall.cusotm.AutoFitTextureView;
import com.renrevan.freecall.cusotm.CameraControllerV2WithPreview;
import com.renrevan.freecall.cusotm.VideoViewApp;
import com.renrevan.freecall.data.SessionApp;
import com.renrevan.freecall.dbManager.DBManagerNew;
import com.renrevan.freecall.dialog.DialogReport;

import java.util.ArrayList;
import java.util.Random;

public class LiveActivityNew extends AppCompatActivity {
    /**
     * avatars, name and countrys belong to the call panel; avatars1, name1 and countrys1 belong to
     * the rlShow panel shown before the video is prepared.
     */
    private ImageView avatars, imgBackground, avatars1;
    private AutoFitTextureView cameraV;
    private TextView name, name1, countrys, countrys1;
    private ArrayList<InfoUserNew> info;
    private RelativeLayout top, rlShow;
    private DBManagerNew dbManager;
    private VideoViewApp videoViewApp;
    private CameraControllerV2WithPreview controllerV2WithPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_live);
        SessionApp.getDatabaseInstance().setKeySaveFirst("1");
        avatars = findViewById(R.id.avatar);
        name = findViewById(R.id.name);
        top = findViewById(R.id.top);
        countrys = findViewById(R.id.country);
        imgBackground = findViewById(R.id.imgBackground);
        videoViewApp = findViewById(R.id.myVideoView);
        rlShow = findViewById(R.id.rlRlShow);
        countrys1 = findViewById(R.id.country12);
        avatars1 = findViewById(R.id.avatar1);
        name1 = findViewById(R.id.name12);
        cameraV = findViewById(R.id.cameraV);
        dbManager = new DBManagerNew(this);
        info = new ArrayList<>();
        // Built on the cameraV TextureView; in this class only the constructor is called, and the
        // view stays hidden until the video is prepared.
        controllerV2WithPreview = new CameraControllerV2WithPreview(this, cameraV);
        // Must come after the findViewById calls and the dbManager setup above, because
        // showVideoCall writes to those views and reads from dbManager.
        showVideoCall();

        SessionApp.getDatabaseInstance().setKeySaveFirst("1");
        findViewById(R.id.rlClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the close button through onBackPressed, so closing the call shows the same
                // interstitial chain as the Back key.
                onBackPressed();
            }
        });
        findViewById(R.id.imgReport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocking from the report dialog calls finish() directly, so that exit skips the
                // interstitial chain.
                DialogReport dialogReport = new DialogReport(LiveActivityNew.this, new DialogReport.OnBlocked() {
                    @Override
                    public void onBlockUser() {
                        finish();
                    }
                });
                dialogReport.show();
            }
        });
    }

    /**
     * Replaces info with every live-user row, shows one of them on both panels and starts its
     * video; Glide failures are caught separately so the name and country text is still shown.
     */
    private void showVideoCall() {
        info = dbManager.getAllUserLive();
        Random random = new Random();
        // The index range is 0..size-1, so any row may be picked. At least one row is needed.
        int randomNumber = random.nextInt(info.size());
        InfoUserNew infoUserNew = info.get(randomNumber);
        name.setText(infoUserNew.getName() + " \uD83D\uDC96");
        countrys.setText(infoUserNew.getCountry() + "");
        try {
            Glide.with(LiveActivityNew.this).load(infoUserNew.getUrlImage()).into(avatars);
            Glide.with(LiveActivityNew.this).load(infoUserNew.getUrlImage()).into(imgBackground);
        } catch (Exception e) {
            e.printStackTrace();
        }
        name1.setText(infoUserNew.getName() + " \uD83D\uDC96");
        countrys1.setText(infoUserNew.getCountry() + "");
        try {
            Glide.with(LiveActivityNew.this).load(infoUserNew.getUrlImage()).into(avatars1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Playback and both listeners are set up only when the video URL is non-null. Otherwise
        // rlShow stays as laid out and no ad chain runs on completion.
        if (infoUserNew.getUrlVideo() != null) {
            Uri uri = Uri.parse(infoUserNew.getUrlVideo());
            videoViewApp.setVideoURI(uri);
            videoViewApp.start();
            // Registered after start(); the listener is what hides rlShow, so the call panel and
            // camera stay hidden until the video is ready.
            videoViewApp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Both left and right channels are set to 0.3 of full volume.
                    mp.setVolume(0.3f, 0.3f);
                    rlShow.setVisibility(View.GONE);
                    top.setVisibility(View.VISIBLE);
                    cameraV.setVisibility(View.VISIBLE);
                }
            });
            videoViewApp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Playback is released before any ad is shown, so the video cannot restart
                    // under the interstitial.
                    videoViewApp.stopPlayback();
                    if (SessionApp.getDatabaseInstance().getKeySaveInApp().equals("") && MyAppNew.getInstance().DEBUG.equals("khong")) {
                        // An empty ads key puts Mintegral first and sets the key to "1" when that
                        // ad closes. The next run then starts with Pangle, which removes the key
                        // on close. The order therefore switches only when the first ad closes
                        // normally.
                        if (SessionApp.getDatabaseInstance().getKeyAds().equals("")) {
                            AdsMintegral.getShareInstance().showInterstitialAd(new AdsMintegral.AdCloseListener() {
                                @Override
                                public void onAdClose() {
                                    SessionApp.getDatabaseInstance().setKeyAds("1");
                                    finish();
                                }

                                @Override
                                public void onAdError() {
                                    // On the Mintegral error path, a Pangle or Applovin close
                                    // calls finish() without touching the ads key, so the next run
                                    // starts with Mintegral again.
                                    AdsPangle.getShareInstance().showInterstitialAd(new AdsPangle.AdCloseListener() {
                                        @Override
                                        public void onAdClose() {
                                            finish();
                                        }

                                        @Override
                                        public void onAdError() {
                                            AdsApplovin.getShareInstance().showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                                @Override
                                                public void onAdClose() {
                                                    finish();
                                                }
                                            });
                                        }
                                    });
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
                                    // Applovin is the last fallback and only takes a close
                                    // callback here; finish() and the key removal happen only when
                                    // that callback fires.
                                    AdsApplovin.getShareInstance().showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                        @Override
                                        public void onAdClose() {
                                            SessionApp.getDatabaseInstance().removeKeyAds();
                                            finish();
                                        }
                                    });
                                }
                            });
                        }
                    } else {
                        // When the gate fails, the screen closes as soon as the video ends, with
                        // no ad.
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        if (SessionApp.getDatabaseInstance().getKeySaveInApp().equals("") && MyAppNew.getInstance().DEBUG.equals("khong")) {
            // The null check only matters if Back arrives before onCreate has assigned the view.
            if (videoViewApp != null) {
                videoViewApp.pause();
            }
            if (SessionApp.getDatabaseInstance().getKeyAds().equals("")) {
                AdsMintegral.getShareInstance().showInterstitialAd(new AdsMintegral.AdCloseListener() {
                    @Override
                    public void onAdClose() {
                        SessionApp.getDatabaseInstance().setKeyAds("1");
                        finish();
                    }

                    @Override
                    public void onAdError() {
                        AdsPangle.getShareInstance().showInterstitialAd(new AdsPangle.AdCloseListener() {
                            @Override
                            public void onAdClose() {
                                finish();
                            }

                            @Override
                            public void onAdError() {
                                AdsApplovin.getShareInstance().showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                    @Override
                                    public void onAdClose() {
                                        finish();
                                    }
                                });
                            }
                        });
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
                });
            }
        } else {
            // When the gate fails, the default Back handling closes the screen at once.
            super.onBackPressed();
        }
    }
}
