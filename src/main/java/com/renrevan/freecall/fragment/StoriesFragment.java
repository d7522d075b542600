/*
 * Shows the stored user stories in a two-column grid and routes taps to story, call, report and
 * sharing screens, gated by session keys and app-wide flags. onCreateView registers a local
 * receiver for "blockstory", builds the story database manager and calls getDatabase; the receiver
 * deletes a story by id and calls getDatabase again, which rebuilds the adapter from the database.
 * The call button and story taps use the same gate: with an empty in-app key and DEBUG equal to
 * "khong", they may first show DialogMore or an interstitial ad before opening the next activity.
 * Interstitials alternate between two ad providers by toggling the ads key. onDestroyView
 * unregisters the receiver that onCreateView registered.
 */
package com.renrevan.freecall.fragment;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrevan.freecall.DialogMore;
import com.renrevan.freecall.InfoUserNew;
import com.renrevan.freecall.MyAppNew;
import com.renrevan.freecall.R;
import com.renrevan.freecall.activitys.DetailInfoActivityNew;
import com.renrevan.freecall.activitys.LiveActivityNew;
import com.renrevan.freecall.activitys.LoadingActivityNew;
import com.renrevan.freecall.activitys.NameActivityNew;
import com.renrevan.freecall.activitys.StoryActivityNew;
import com.renrevan.freecall.activitys.VoiceCallActivity;
import com.renrevan.freecall.adapter.StoryAAdapterNew;
import com.renrevan.freecall.ads.AdsApplovin;
import com.renrevan.freecall.ads.AdsMintegral;
import com.renrevan.freecall.data.SessionApp;
import com.renrevan.freecall.dbManager.DBStoryManagerNew;

import java.util.ArrayList;

public class StoriesFragment extends Fragment {
    private View v;
    private RecyclerView rcl;
    /**
     * Replaced with a new instance on every getDatabase call rather than updated in place.
     */
    private StoryAAdapterNew adapter;
    private TextView share;
    private DBStoryManagerNew dbStoryManager;
    /**
     * Starts empty in onCreateView, then holds whatever list getAllUserStory returns; the adapter
     * is handed this same reference.
     */
    private ArrayList<InfoUserNew> infoIdols;
    private InfoUserNew infoUser;
    private CardView facebook;
    /**
     * Loaded from R.anim.blink and started on the share view as soon as the view is created, so it
     * blinks from the start.
     */
    Animation blink_anim;
    // Removes the story of the given user id and reloads the list
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or a missing "id" extra is ignored: nothing is deleted and the grid is
            // not reloaded.
            if (intent != null) {
                String id = intent.getStringExtra("id");
                if (id != null) {
                    System.out.println("49385034 " +  id);
                    dbStoryManager.deleteUserStory(id);
                    // Rereads every story and sets a new adapter, so the deleted story drops out
                    // of the grid.
                    getDatabase();

                }
            }

        }
    };
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_stories, container, false);
        rcl = v.findViewById(R.id.rcl);
        share = v.findViewById(R.id.share);
        facebook = v.findViewById(R.id.card);
        blink_anim = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);
        share.startAnimation(blink_anim);
        // The receiver listens on the app-wide LocalBroadcastManager for the "blockstory" action.
        // Any local sender of that action with an "id" extra triggers a delete while the view
        // stands; onDestroyView unregisters it.
        LocalBroadcastManager.getInstance(MyAppNew.getInstance())
                .registerReceiver(receiver, new IntentFilter("blockstory"));
        // Built from the application instance, not the fragment's context.
        dbStoryManager = new DBStoryManagerNew(MyAppNew.getInstance());
        infoIdols = new ArrayList<>();
        // Fills the grid once at creation; rcl must already be looked up because getDatabase
        // configures it.
        getDatabase();
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Restricting the send intent to one package makes startActivity throw
                // ActivityNotFoundException when that app is absent; the catch shows a toast
                // instead of crashing.
                sendIntent.setPackage("com.facebook.katana");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.renrevan.freecall");
                try {
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(requireActivity(), "Facebook not installed", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The card is shown only when MORE is exactly "co"; any other value hides it with GONE, so
        // it takes no layout space.
        if (MyAppNew.getInstance().MORE.equals("co")) {
            facebook.setVisibility(View.VISIBLE);
        } else {
            facebook.setVisibility(View.GONE);
        }
        // The outer test needs both an empty in-app key and DEBUG equal to "khong"; if either
        // fails, the else branch runs and no interstitial is ever shown from this button.
        v.findViewById(R.id.call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionApp.getDatabaseInstance().getKeySaveInApp().equals("") && MyAppNew.getInstance().DEBUG.equals("khong")) {
                    // The dialog appears only when ADS is "co" and the stream key is still empty.
                    // Download opens the store listing, while Later shows an interstitial and then
                    // opens NameActivityNew if the first key is empty, or LoadingActivityNew
                    // otherwise.
                    if (MyAppNew.getInstance().ADS.equals("co") && SessionApp.getDatabaseInstance().getKeySaveStream().equals("")) {
                        DialogMore rateAppDialog = new DialogMore(requireActivity(), new DialogMore.OnRating() {
                            public void onDownloadNow() {
                                SessionApp.getDatabaseInstance().removeKeyStream();
                                // After the key is set to "2", it matches neither the empty check
                                // here nor the "1" check in the other branch, so this button never
                                // shows the dialog again.
                                SessionApp.getDatabaseInstance().setKeySaveStream("2");
                                try {
                                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                                    // The URL field is used as the store listing id. If no
                                    // activity can open it, the exception is printed and the user
                                    // stays on this screen.
                                    intent1.setData(Uri.parse("market://details?id=" + MyAppNew.getInstance().URL));
                                    startActivity(intent1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            public void onLater() {
                                if (SessionApp.getDatabaseInstance().getKeySaveFirst().equals("")) {
                                    if (SessionApp.getDatabaseInstance().getKeyAds().equals("")) {

                                        // Alternation: an empty ads key picks Mintegral and sets
                                        // the key to "1" on close, and a set key picks Applovin
                                        // and removes it. Example: tap 1 shows Mintegral and sets
                                        // "1", tap 2 shows Applovin and clears it, tap 3 shows
                                        // Mintegral again. On a Mintegral error the user still
                                        // moves on, but the key stays empty, so Mintegral is tried
                                        // again next time.
                                        AdsMintegral.getShareInstance().showInterstitialAd(new AdsMintegral.AdCloseListener() {
                                            @Override
                                            public void onAdClose() {
                                                SessionApp.getDatabaseInstance().setKeyAds("1");
                                                startActivity(new Intent(MyAppNew.getInstance(), NameActivityNew.class));
                                            }

                                            @Override
                                            public void onAdError() {
                                                startActivity(new Intent(MyAppNew.getInstance(), NameActivityNew.class));
                                            }
                                        });

                                    } else {
                                        // This listener handles only onAdClose, so moving to the
                                        // next screen depends on that callback firing.
                                        AdsApplovin.getShareInstance().showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                            @Override
                                            public void onAdClose() {
                                                SessionApp.getDatabaseInstance().removeKeyAds();
                                                startActivity(new Intent(MyAppNew.getInstance(), NameActivityNew.class));
                                            }
                                        });
                                    }
                                } else {
                                    if (SessionApp.getDatabaseInstance().getKeyAds().equals("")) {
                                        AdsMintegral.getShareInstance().showInterstitialAd(new AdsMintegral.AdCloseListener() {
                                            @Override
                                            public void onAdClose() {
                                                SessionApp.getDatabaseInstance().setKeyAds("1");
                                                startActivity(new Intent(MyAppNew.getInstance(), LoadingActivityNew.class));
                                            }

                                            @Override
                                            public void onAdError() {
                                                startActivity(new Intent(MyAppNew.getInstance(), LoadingActivityNew.class));
                                            }
                                        });

                                    } else {
                                        AdsApplovin.getShareInstance().showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                            @Override
                                            public void onAdClose() {
                                                SessionApp.getDatabaseInstance().removeKeyAds();
                                                startActivity(new Intent(MyAppNew.getInstance(), LoadingActivityNew.class));
                                            }
                                        });
                                    }
                                }
                            }
                        }, R.style.MyDialog);
                        rateAppDialog.setCancelable(false);
                        rateAppDialog.setCanceledOnTouchOutside(false);
                        rateAppDialog.show();
                    } else {
                        // Without the dialog, only a user whose first key is empty sees an
                        // interstitial before NameActivityNew. Otherwise LoadingActivityNew opens
                        // directly, unlike onLater, which shows an ad in both cases.
                        if (SessionApp.getDatabaseInstance().getKeySaveFirst().equals("")) {
                            if (SessionApp.getDatabaseInstance().getKeyAds().equals("")) {
                                AdsMintegral.getShareInstance().showInterstitialAd(new AdsMintegral.AdCloseListener() {
                                    @Override
                                    public void onAdClose() {
                                        SessionApp.getDatabaseInstance().setKeyAds("1");
                                        startActivity(new Intent(MyAppNew.getInstance(), NameActivityNew.class));
                                    }

                                    @Override
                                    public void onAdError() {
                                        startActivity(new Intent(MyAppNew.getInstance(), NameActivityNew.class));
                                    }
                                });
                            } else {
                                AdsApplovin.getShareInstance().showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                    @Override
                                    public void onAdClose() {
                                        SessionApp.getDatabaseInstance().removeKeyAds();
                                        startActivity(new Intent(MyAppNew.getInstance(), NameActivityNew.class));
                                    }
                                });
                            }
                        } else {
                            startActivity(new Intent(MyAppNew.getInstance(), LoadingActivityNew.class));
                        }
                    }
                } else {
                    // Reached when the in-app key is set or DEBUG is not "khong". Here the dialog
                    // needs ADS "co" and a stream key of exactly "1", and Later goes straight to
                    // LoadingActivityNew with no ad.
                    if (MyAppNew.getInstance().ADS.equals("co") && SessionApp.getDatabaseInstance().getKeySaveStream().equals("1")) {
                        DialogMore rateAppDialog = new DialogMore(requireActivity(), new DialogMore.OnRating() {
                            public void onDownloadNow() {
                                SessionApp.getDatabaseInstance().removeKeyStream();
                                SessionApp.getDatabaseInstance().setKeySaveStream("2");
                                try {
                                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                                    intent1.setData(Uri.parse("market://details?id=" + MyAppNew.getInstance().URL));
                                    startActivity(intent1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            public void onLater() {
                                startActivity(new Intent(MyAppNew.getInstance(), LoadingActivityNew.class));
                            }
                        }, R.style.MyDialog);
                        rateAppDialog.setCancelable(false);
                        rateAppDialog.setCanceledOnTouchOutside(false);
                        rateAppDialog.show();
                    } else {
                        // With no dialog and no ads, the first key alone chooses the screen:
                        // NameActivityNew when it is empty, LoadingActivityNew otherwise.
                        if (SessionApp.getDatabaseInstance().getKeySaveFirst().equals("")) {
                            startActivity(new Intent(MyAppNew.getInstance(), NameActivityNew.class));
                        } else {
                            startActivity(new Intent(MyAppNew.getInstance(), LoadingActivityNew.class));
                        }
                    }

                }


            }
        });
        return v;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here, before super, means broadcasts stop reaching the receiver once the
        // view is torn down, so getDatabase cannot touch rcl after that.
        LocalBroadcastManager.getInstance(MyAppNew.getInstance()).unregisterReceiver(receiver);
        super.onDestroyView();
    }

    /**
     * Reads all stories and wires rcl from scratch on each call: a two-column grid manager, the
     * default animator and a new adapter whose callbacks lead to the story, report and call
     * screens. It runs at creation and after each delete.
     */
    private void getDatabase() {
        infoIdols = dbStoryManager.getAllUserStory();
        GridLayoutManager manager = new GridLayoutManager(MyAppNew.getInstance(), 2);
        rcl.setLayoutManager(manager);
        // Tells RecyclerView its own size does not change when items change, so it can skip a
        // relayout of itself on adapter updates.
        rcl.setHasFixedSize(true);
        rcl.setItemAnimator(new DefaultItemAnimator());
        adapter = new StoryAAdapterNew(MyAppNew.getInstance(), infoIdols, new StoryAAdapterNew.OnClickUer() {
            @Override
            public void onCLickItemInfo(int position, InfoUserNew infoUser) {
                // The adapter position goes on to showDetailChat, which passes it as a string
                // extra.
                showDetailChat(infoUser, position);
            }

            @Override
            public void onCLickItemReport(int position, InfoUserNew infoUser) {
                // The report tap opens DetailInfoActivityNew with the whole user object serialized
                // under "value".
                Intent intent = new Intent(MyAppNew.getInstance(), DetailInfoActivityNew.class);
                Bundle nBundle = new Bundle();
                nBundle.putSerializable("value", infoUser);
                intent.putExtras(nBundle);
                startActivity(intent);
            }


            @Override
            public void OnClickCall(InfoUserNew idol) {
                // With an empty in-app key, VoiceCallActivity receives the user under "value" and
                // "call" set to "co". Otherwise LiveActivityNew opens without any user data.
                if (SessionApp.getDatabaseInstance().getKeySaveInApp().equals("")) {
                    Intent i = new Intent(MyAppNew.getInstance(), VoiceCallActivity.class);
                    Bundle b = new Bundle();
                    b.putSerializable("value", idol);
                    b.putString("call", "co");
                    i.putExtras(b);
                    startActivity(i);
                } else {
                    startActivity(new Intent(MyAppNew.getInstance(), LiveActivityNew.class));
                }
            }
        });
        rcl.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Applies the same gate as the call button's first branch, but no interstitials. Every path
     * opens StoryActivityNew with the user under "value" and the position as a string, for example
     * position 3 sent as "3". The one exception is the dialog's Download choice, which opens the
     * store listing instead.
     */
    private void showDetailChat(InfoUserNew infoIdol, int position) {
        if (SessionApp.getDatabaseInstance().getKeySaveInApp().equals("") && MyAppNew.getInstance().DEBUG.equals("khong")) {
            // The dialog shows only when ADS is "co" and the stream key is empty; Download sets
            // the key to "2", so later taps skip the dialog.
            if (MyAppNew.getInstance().ADS.equals("co") && SessionApp.getDatabaseInstance().getKeySaveStream().equals("")) {
                DialogMore rateAppDialog = new DialogMore(requireActivity(), new DialogMore.OnRating() {
                    public void onDownloadNow() {
                        SessionApp.getDatabaseInstance().removeKeyStream();
                        SessionApp.getDatabaseInstance().setKeySaveStream("2");
                        try {
                            Intent intent1 = new Intent(Intent.ACTION_VIEW);
                            intent1.setData(Uri.parse("market://details?id=" + MyAppNew.getInstance().URL));
                            startActivity(intent1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    public void onLater() {
                        Intent intent = new Intent(MyAppNew.getInstance(), StoryActivityNew.class);
                        Bundle nBundle = new Bundle();
                        nBundle.putSerializable("value", infoIdol);
                        intent.putExtras(nBundle);
                        intent.putExtra("position", String.valueOf(position));
                        startActivity(intent);
                    }
                }, R.style.MyDialog);
                rateAppDialog.setCancelable(false);
                rateAppDialog.setCanceledOnTouchOutside(false);
                rateAppDialog.show();
            } else {
                Intent intent = new Intent(MyAppNew.getInstance(), StoryActivityNew.class);
                Bundle nBundle = new Bundle();
                nBundle.putSerializable("value", infoIdol);
                intent.putExtras(nBundle);
                intent.putExtra("position", String.valueOf(position));
                startActivity(intent);
            }
        } else {
            // When the in-app key is set or DEBUG is not "khong", the story opens directly with no
            // dialog.
            Intent intent = new Intent(MyAppNew.getInstance(), StoryActivityNew.class);
            Bundle nBundle = new Bundle();
            nBundle.putSerializable("value", infoIdol);
            intent.putExtras(nBundle);
            intent.putExtra("position", String.valueOf(position));
            startActivity(intent);
        }

    }
}
