/*
 * Shows one profile passed in by Intent (image, name and year, country) with a looping video under
 * a Lottie loader, a 300x250 banner in express_container, and a two-column grid of stories read
 * from DBStoryManagerNew. A waiting dialog covers the screen for up to three seconds while the
 * banner loads. Blocking the shown profile broadcasts its id through LocalBroadcastManager and
 * closes the screen. Blocking a grid item deletes that story and rebuilds the grid, as does any
 * "blockstory" broadcast with an id. The videos, chats and calls buttons branch on whether
 * SessionApp holds a saved in-app key, and the back button also checks that DEBUG equals "khong"
 * before routing through interstitial ads.
 */
package com.renrevan.freecall.activitys;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.renrevan.freecall.InfoUserNew;
import com.renrevan.freecall.MyAppNew;
import com.renrevan.freecall.R;
import com.renrevan.freecall.adapter.DetailInfoAdapterAdapterNew;
import com.renrevan.freecall.ads.AdsApplovin;
import com.renrevan.freecall.ads.AdsMintegral;
import com.renrevan.freecall.ads.AdsPangle;
import com.renrevan.freecall.data.SessionApp;
import com.renrevan.freecall.dbManager.DBStoryManagerNew;
import com.renrevan.freecall.dialog.DialogReport;
import com.renrevan.freecall.dialog.DialogWaiting;

import java.util.ArrayList;

public class DetailInfoActivityNew extends AppCompatActivity {
    private InfoUserNew infoUser;
    private TextView country, name, start;
    private String position,checkShowVideoView;
    private RelativeLayout rlV;
    private VideoView videoView;
    private LottieAnimationView lt;
    /**
     * Starts as "1" but onCreate overwrites it with the "key" extra, which is null when the caller
     * sent none; the block handler picks a broadcast action from this value.
     */
    private String key = "1";
    private ImageView thumb;
    FrameLayout adContainer;
    private RecyclerView rcl;
    private DetailInfoAdapterAdapterNew adapter;
    private ArrayList<InfoUserNew> infoIdols;
    private DBStoryManagerNew dbManager;
    DialogWaiting waitingDialog;
    /**
     * Registered in onCreate for the "blockstory" action and removed in onDestroy; an Intent with
     * an "id" extra deletes that story and rebuilds the grid, while one without an id is ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String id = intent.getStringExtra("id");
                if (id != null) {
                    dbManager.deleteUserStory(id);
                    getDatabase();
                }
            }
        }
    };

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_info);
        dbManager = new DBStoryManagerNew(this);
        thumb = findViewById(R.id.thumb);
        rcl = findViewById(R.id.rcl);
        name = findViewById(R.id.name);
        rlV = findViewById(R.id.rlV);
        lt = findViewById(R.id.lt);
        videoView = findViewById(R.id.videoView);
        country = findViewById(R.id.country);
        // The launching Intent must carry extras holding an InfoUserNew under "value"; getExtras()
        // returns null when there are no extras, and the calls below would then throw.
        infoUser = (InfoUserNew) getIntent().getExtras().getSerializable("value");
        Glide.with(this)
                .load(infoUser.getUrlImage())
                .into(thumb);
        // Shows the name and year joined by a comma and space, for example a year of 1999 gives
        // "name, 1999".
        name.setText(infoUser.getName() + ", " + infoUser.getYear());
        country.setText(infoUser.getCountry());
        checkShowVideoView = getIntent().getStringExtra("video");
        key = getIntent().getStringExtra("key");
        position=getIntent().getStringExtra("position");
        // Registered on the application's instance, the same one onDestroy unregisters from, so
        // both calls must use the same context source.
        LocalBroadcastManager.getInstance(MyAppNew.getInstance()).registerReceiver(receiver, new IntentFilter("blockstory"));


           // The video area is shown on every open, whatever the "video" extra holds.
           videoView.setVisibility(View.VISIBLE);
           rlV.setVisibility(View.VISIBLE);
           lt.setVisibility(View.VISIBLE);
           Uri video = Uri.parse(infoUser.getUrlVideo());
           videoView.setVideoURI(video);
           videoView.start();
           // On a playback error the same URI is loaded and started again; returning true marks
           // the error as handled, so VideoView shows no error dialog and does not call the
           // completion listener for it.
           videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
               @Override
               public boolean onError(MediaPlayer mp, int what, int extra) {
                   Uri video = Uri.parse(infoUser.getUrlVideo());
                   videoView.setVideoURI(video);
                   videoView.start();
                   return true;
               }
           });

            // The Lottie loader stays visible until the first successful prepare.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    lt.setVisibility(View.GONE);
                }
            });

            // Restarting on completion makes the video loop without end.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    videoView.start();
                }
            });


        // Shown before the banner request and dismissed by the delayed task below or in onDestroy.
        waitingDialog = new DialogWaiting(this);
        waitingDialog.show();
        adContainer = findViewById(R.id.express_container);
        PAGBannerRequest bannerRequest = new PAGBannerRequest(PAGBannerSize.BANNER_W_300_H_250);
        // Cleared first so only the banner from this request can end up in the container.
        adContainer.removeAllViews();
        PAGBannerAd.loadAd("YOUR_PANGLE_BANNER_ID", bannerRequest, new PAGBannerAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                // Hiding the container on failure leaves no empty 300x250 gap in the layout.
                adContainer.removeAllViews();
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(PAGBannerAd pagBannerAd) {
                if (pagBannerAd != null) {
                    // The banner view is added only when the SDK hands back a non-null ad.
                    adContainer.addView(pagBannerAd.getBannerView());
                }

            }
        });


        // The Handler posts to the main looper; after 3000 ms the dialog is dismissed whether or
        // not the banner has loaded, and the null check covers onDestroy having cleared the field
        // first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (waitingDialog != null && waitingDialog.isShowing()) {
                    waitingDialog.dismiss();
                }
            }
        }, 3000);


        // The report dialog calls onBlockUser only when the user confirms a block.
        findViewById(R.id.report).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogReport reportDialog = new DialogReport(DetailInfoActivityNew.this, new DialogReport.OnBlocked() {
                            @Override
                            public void onBlockUser() {
                                // Key "1" sends "blockchat", no key (a story) "blockstory", any
                                // other "blockstar". Each carries the user id as a string and then
                                // closes this screen.
                                if ("1".equals(key)) {
                                    System.out.println("5550100199 "+infoUser.getId());
                                    Intent block = new Intent("blockchat");
                                    block.putExtra("id", String.valueOf(infoUser.getId()));
                                    LocalBroadcastManager.getInstance(getBaseContext()).
                                            sendBroadcast(block);
                                    finish();
                                } else {
                                    Intent block = new Intent(key == null ? "blockstory" : "blockstar");
                                    block.putExtra("id", String.valueOf(infoUser.getId()));
                                    LocalBroadcastManager.getInstance(getBaseContext()).
                                            sendBroadcast(block);
                                    finish();
                                }
                            }
                        });
                        reportDialog.show();
                    }
                });

        findViewById(R.id.videos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty saved in-app key sends the user to InAppActivity with check "khong";
                // any other value goes straight to LoadingActivityNew, the same as the calls
                // button.
                if(SessionApp.getDatabaseInstance().getKeySaveInApp().equals("")) {
                    startActivity(new Intent(DetailInfoActivityNew.this, InAppActivity.class).putExtra("check","khong"));
                }else {
                    startActivity(new Intent(DetailInfoActivityNew.this, LoadingActivityNew.class));
                }
            }

        });
        findViewById(R.id.chats).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SessionApp.getDatabaseInstance().getKeySaveInApp().equals("")) {
                    startActivity(new Intent(DetailInfoActivityNew.this, InAppActivity.class).putExtra("check","khong"));
                }else {
                    // Builds the chat partner from the shown profile's name and image with a fixed
                    // flag text, and passes key "co" so ChatActivity gets its input in the same
                    // Bundle layout as other callers.
                    InfoGirls infoGirls = new InfoGirls();
                    infoGirls.setName(infoUser.getName());
                    infoGirls.setUrlImage(infoUser.getUrlImage());
                    infoGirls.setFlag("I will respond soon!!!");
                    Intent intent = new Intent(DetailInfoActivityNew.this, ChatActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("value", infoGirls);
                    bundle.putString("key", "co");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        findViewById(R.id.calls).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SessionApp.getDatabaseInstance().getKeySaveInApp().equals("")) {
                    startActivity(new Intent(DetailInfoActivityNew.this, InAppActivity.class).putExtra("check","khong"));
                }else {
                    startActivity(new Intent(DetailInfoActivityNew.this, LoadingActivityNew.class));
                }
            }

        });
        rcl = findViewById(R.id.rcl);
        infoIdols = new ArrayList<>();
        // Fills the grid on first open; the receiver and grid report handler call the same method
        // to rebuild it.
        getDatabase();
    }

    /**
     * Reads every stored story and installs a fresh GridLayoutManager and adapter each time, so
     * each call fully replaces the previous grid; called from onCreate, the "blockstory" receiver
     * and the grid's report handler.
     */
    private void getDatabase() {
        infoIdols = dbManager.getAllUserStory();
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        rcl.setLayoutManager(layoutManager);

        rcl.setHasFixedSize(true);
        rcl.setItemAnimator(new DefaultItemAnimator());
        adapter = new DetailInfoAdapterAdapterNew(this, infoIdols, new DetailInfoAdapterAdapterNew.OnClickUer() {
            @Override
            public void onCLickItemInfo(int position, InfoUserNew star) {
                // Tapping a grid item opens it in StoryActivityNew with its adapter position.
                showDetailChat(star, position);
            }

            @Override
            public void onCLickItemReport(int position, InfoUserNew star) {
                DialogReport reportDialog = new DialogReport(DetailInfoActivityNew.this, new DialogReport.OnBlocked() {
                    @Override
                    public void onBlockUser() {
                        // Deletes by the story id as a string, the same form the receiver gets,
                        // then reloads the grid from the database.
                        dbManager.deleteUserStory(String.valueOf(star.getId()));
                        getDatabase();
                    }
                });
                reportDialog.show();
            }
        });
        rcl.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the tapped story; index is its adapter position, sent as the string extra "position".
     */
    private void showDetailChat(InfoUserNew story, int index) {
        Intent intent = new Intent(DetailInfoActivityNew.this, StoryActivityNew.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("value", story);
        intent.putExtras(bundle);
        intent.putExtra("position", String.valueOf(index));
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Ads show only while SessionApp's in-app key is empty and DEBUG equals "khong"; in any
        // other case back works normally.
        if (SessionApp.getDatabaseInstance().getKeySaveInApp().equals("") && MyAppNew.getInstance().DEBUG.equals("khong")) {
            // Pausing first keeps the video from playing under the interstitial.
            if(videoView!=null) {
                videoView.pause();
            }
            // The ads key alternates the first network: with an empty key AdsMintegral goes first
            // and its close sets the key to "1"; the next back then starts with AdsPangle, whose
            // close removes the key again, so the pattern is Mintegral, Pangle, Mintegral, and so
            // on.
            if (SessionApp.getDatabaseInstance().getKeyAds().equals("")) {
                AdsMintegral.getShareInstance().showInterstitialAd(new AdsMintegral.AdCloseListener() {
                    @Override
                    public void onAdClose() {
                        SessionApp.getDatabaseInstance().setKeyAds("1");
                        finish();
                    }

                    @Override
                    public void onAdError() {
                        // Fallback keeps the order AdsMintegral, AdsPangle, AdsApplovin; these
                        // fallbacks close the screen without touching the ads key, so it stays
                        // empty.
                        AdsPangle.getShareInstance().showInterstitialAd(new AdsPangle.AdCloseListener() {
                            @Override
                            public void onAdClose() {
                                finish();
                            }

                            @Override
                            public void onAdError() {
                                // AdsApplovin's listener has only a close callback, and the screen
                                // finishes from there.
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
                        // Removing the key here makes the next back press start with AdsMintegral
                        // again.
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
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must match the registration in onCreate so the receiver stops rebuilding the grid after
        // this screen is gone.
        LocalBroadcastManager.getInstance(MyAppNew.getInstance()).unregisterReceiver(receiver);
        // Setting the field to null also makes the pending three-second task skip its dismiss.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
    }
}
