/*
 * Shows the stored star users as a two-column grid and keeps it in step with deletions announced
 * from other screens. onCreateView inflates the layout, registers a local receiver for the
 * "blockstar" action and calls getDatabase, which reads every star from DBStarManagerNew and
 * builds a fresh adapter for the RecyclerView. A "blockstar" broadcast carrying an "id" extra
 * deletes that star and runs getDatabase again, so the grid is rebuilt from the database rather
 * than patched in place. Tapping an item opens the detail screen, while the report action either
 * starts a voice call after an interstitial ad or opens the loading screen, depending on the saved
 * in-app key and the DEBUG flag.
 */
package com.renrevan.freecall.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrevan.freecall.InfoUserNew;
import com.renrevan.freecall.MyAppNew;
import com.renrevan.freecall.R;
import com.renrevan.freecall.activitys.DetailInfoActivityNew;
import com.renrevan.freecall.activitys.LoadingActivityNew;
import com.renrevan.freecall.activitys.VoiceCallActivity;
import com.renrevan.freecall.adapter.StarAdapterNew;
import com.renrevan.freecall.ads.AdsApplovin;
import com.renrevan.freecall.ads.AdsMintegral;
import com.renrevan.freecall.ads.AdsPangle;
import com.renrevan.freecall.data.SessionApp;
import com.renrevan.freecall.dbManager.DBStarManagerNew;

import java.util.ArrayList;

public class HotFragment extends Fragment {
    private RecyclerView rcl;
    private View v;
    private InfoUserNew infoUser;
    private DBStarManagerNew dbStarManager;
    private ArrayList<InfoUserNew> infoIdols;
    private StarAdapterNew adapter;
    /**
     * Handles "blockstar" broadcasts on the main thread. An intent that is null or has no "id"
     * extra is ignored, so nothing is deleted or reloaded.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent!=null){
                String id = intent.getStringExtra("id");
                if(id!=null){
                    System.out.println("49385034 "+id);
                    // The row is deleted before the reload so that getDatabase no longer returns
                    // this star.
                    dbStarManager.deleteUserStar(id);
                    getDatabase();
                }

            }

        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_hot, container, false);
        rcl = v.findViewById(R.id.rcl);
        // Registered on the application-wide LocalBroadcastManager, so "blockstar" sent from any
        // screen reaches this list while its view stands; onDestroyView unregisters it.
        LocalBroadcastManager.getInstance(MyAppNew.getInstance()).registerReceiver(receiver,
                new IntentFilter("blockstar"));
        // Must be created before getDatabase runs below; the receiver also relies on it for every
        // later deletion.
        dbStarManager = new DBStarManagerNew(MyAppNew.getInstance());
        infoIdols = new ArrayList<>();
        getDatabase();

        return v;
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view goes away, so a later "blockstar" cannot rebuild a grid
        // whose RecyclerView no longer exists.
        LocalBroadcastManager.getInstance(MyAppNew.getInstance()).unregisterReceiver(receiver);
        super.onDestroyView();
    }

    /**
     * Reloads the full star list and, on every call, replaces the layout manager, item animator
     * and adapter. The old adapter is dropped rather than updated, so each call costs a complete
     * rebind of the grid.
     */
    private void getDatabase(){
        infoIdols = dbStarManager.getAllUserStar();
        GridLayoutManager layoutManager = new GridLayoutManager(MyAppNew.getInstance(),2);
        rcl.setLayoutManager(layoutManager);
        // Tells RecyclerView that its own size does not depend on adapter contents, so item
        // changes do not force a relayout of the list itself.
        rcl.setHasFixedSize(true);
        rcl.setItemAnimator(new DefaultItemAnimator());
        adapter = new StarAdapterNew(MyAppNew.getInstance(), infoIdols, new StarAdapterNew.OnClickUer() {
            @Override
            public void onCLickItemInfo(int pos, InfoUserNew star) {
                showDetailChat(star, pos);
            }

            @Override
            public void onCLickItemReport(int pos, InfoUserNew star) {
                // Ads are shown only when the saved key equals the empty string and DEBUG equals
                // "khong". Any other combination skips the ads entirely and opens
                // LoadingActivityNew.
                if (SessionApp.getDatabaseInstance().getKeySaveInApp().equals("") && MyAppNew.getInstance().DEBUG.equals("khong")){
                    // Try the ad networks in turn, falling back on error
                    AdsPangle.getShareInstance().showInterstitialAd(new AdsPangle.AdCloseListener() {
                        @Override
                        public void onAdClose() {
                            // Starts the voice call with the star as the serializable "value" and
                            // "call" set to "khong". The same intent is built in each network's
                            // close handler, so any change to these extras must be made in all
                            // three places.
                            Intent intent = new Intent(MyAppNew.getInstance(), VoiceCallActivity.class);
                            Bundle b = new Bundle();
                            b.putSerializable("value", star);
                            b.putString("call", "khong");
                            intent.putExtras(b);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdError() {
                            // Reached only when the first network reports an error; closing this
                            // ad leads to the same voice call.
                            AdsMintegral.getShareInstance().showInterstitialAd(new AdsMintegral.AdCloseListener() {
                                @Override
                                public void onAdClose() {
                                    Intent intent = new Intent(MyAppNew.getInstance(), VoiceCallActivity.class);
                                    Bundle b = new Bundle();
                                    b.putSerializable("value", star);
                                    b.putString("call", "khong");
                                    intent.putExtras(b);
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdError() {
                                    // Last network in the chain, tried only after both earlier
                                    // ones have failed.
                                    AdsApplovin.getShareInstance().showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                        @Override
                                        public void onAdClose() {
                                            Intent intent = new Intent(MyAppNew.getInstance(), VoiceCallActivity.class);
                                            Bundle b = new Bundle();
                                            b.putSerializable("value", star);
                                            b.putString("call", "khong");
                                            intent.putExtras(b);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            });
                        }
                    });
                }
                else {
                    startActivity(new Intent(MyAppNew.getInstance(), LoadingActivityNew.class));
                }
            }
        });
        rcl.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * Sends the star as "value", its grid position as a string (for example, position 3 becomes
     * "3") and "key" set to "2".
     */
    private void showDetailChat(InfoUserNew infoUser, int pos){
        Intent intent = new Intent(MyAppNew.getInstance(), DetailInfoActivityNew.class);
        Bundle b = new Bundle();
        b.putSerializable("value", infoUser);
        intent.putExtras(b);
        intent.putExtra("position",String.valueOf(pos));
        intent.putExtra("key","2");
        startActivity(intent);
    }
}
