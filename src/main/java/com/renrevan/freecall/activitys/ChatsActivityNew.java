/*
 * Lists the stored user chats in a RecyclerView and lets the user open a user's details or a chat
 * with them. setUpAdapter reads every chat from DBChatManagerNew, builds a new ChatsAdapterNew
 * whose click callbacks start DetailInfoActivityNew or ChatActivity, and shows a waiting dialog
 * for 3000 ms. A chat click may first go through a chain of interstitial ads; a flag in
 * SessionApp, which the chain sets and clears, picks which network is tried first. A local
 * "blockchat" broadcast deletes one chat and calls setUpAdapter again, so the list, adapter and
 * dialog are rebuilt each time. The receiver is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.renrevan.freecall.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrevan.freecall.InfoUserNew;
import com.renrevan.freecall.MyAppNew;
import com.renrevan.freecall.R;
import com.renrevan.freecall.adapter.ChatsAdapterNew;
import com.renrevan.freecall.adapter.RecyclerViewUtils;
import com.renrevan.freecall.ads.AdsApplovin;
import com.renrevan.freecall.ads.AdsMintegral;
import com.renrevan.freecall.ads.AdsPangle;
import com.renrevan.freecall.data.SessionApp;
import com.renrevan.freecall.dbManager.DBChatManagerNew;
import com.renrevan.freecall.dialog.DialogWaiting;

import java.util.ArrayList;

public class ChatsActivityNew extends AppCompatActivity {
    private RecyclerView recyclerView;
    private ChatsAdapterNew adapter;
    /**
     * setUpAdapter replaces this with the result of getAllUserChat on every call, so the empty
     * list made in onCreate is discarded by the first call.
     */
    private ArrayList<InfoUserNew> mList;
    /**
     * setUpAdapter, its delayed dismiss task and onDestroy share this field; it holds the dialog
     * from the latest setUpAdapter call until onDestroy nulls it.
     */
    DialogWaiting waitingDialog;
    private DBChatManagerNew dbChatManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chats);


        // This registration is paired with unregisterReceiver in onDestroy on the same receiver
        // object. Without that pairing the broadcast manager would keep a reference to this
        // activity after it is destroyed.
        LocalBroadcastManager.getInstance(MyAppNew.getInstance()).registerReceiver(receiver,
                new IntentFilter("blockchat"));


        recyclerView = findViewById(R.id.mRecycleView);
        mList = new ArrayList<>();
        // It must exist before setUpAdapter runs, because the chats are read through it. A handled
        // "blockchat" broadcast also deletes through it.
        dbChatManager = new DBChatManagerNew(this);
        setUpAdapter();

    }

    /**
     * Reloads every chat from the database, attaches a new adapter over that list and shows a
     * waiting dialog. It runs once from onCreate and again after each block, and each call
     * replaces the previous adapter and dialog instead of adding to them.
     */
    private void setUpAdapter() {
        mList = dbChatManager.getAllUserChat();
        System.out.println("49374 " + mList.size());
        RecyclerViewUtils.Create().setUpVertical(this, recyclerView);
        // Neither callback uses pos; both act only on the InfoUserNew handed over by
        // ChatsAdapterNew.
        adapter = new ChatsAdapterNew(this, mList, new ChatsAdapterNew.OnClickUer() {
            @Override
            public void onCLickItemInfo(int pos, InfoUserNew infoUser) {
                // Opens the details screen with the clicked InfoUserNew as a Serializable under
                // "value" and the string "1" under "key". putExtra after putExtras adds to the
                // same extras and does not replace them.
                Intent intent;
                intent = new Intent(ChatsActivityNew.this, DetailInfoActivityNew.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("value", infoUser);
                intent.putExtras(bundle);
                intent.putExtra("key", "1");
                startActivity(intent);

            }

            @Override
            public void onCLickItemChat(int pos, InfoUserNew infoUser) {
                // Ads come before the chat only when getKeySaveInApp is empty and DEBUG equals
                // "khong". In every other case the outer else branch opens the chat at once.
                if (SessionApp.getDatabaseInstance().getKeySaveInApp().equals("") && MyAppNew.getInstance().DEBUG.equals("khong")) {
                    // getKeyAds picks the chain. When it is empty the order is Mintegral, then
                    // Pangle on error, then AppLovin; otherwise it is Pangle, then AppLovin.
                    // Trace: the key is empty and Mintegral closes, so the key becomes "1". The
                    // next click takes the Pangle chain, whose close removes the key, so the click
                    // after that starts with Mintegral again. If Mintegral errors, the key stays
                    // empty.
                    if (SessionApp.getDatabaseInstance().getKeyAds().equals("")) {
                        AdsMintegral.getShareInstance(). showInterstitialAd(new AdsMintegral.AdCloseListener() {
                            @Override
                            public void onAdClose() {
                                SessionApp.getDatabaseInstance().setKeyAds("1");
                                // The chat screen gets an InfoGirls built from the clicked user,
                                // not the InfoUserNew. Only name and image carry over, and every
                                // path sets the same fixed flag text.
                                InfoGirls item = new InfoGirls();
                                item.setName(infoUser.getName());
                                item.setUrlImage(infoUser.getUrlImage());
                                item.setFlag("I will respond soon!!!");
                                Intent intent = new Intent(ChatsActivityNew.this, ChatActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("value", item);
                                // Unlike the details intent, "key" is "co" here and goes inside
                                // the bundle.
                                bundle.putString("key", "co");
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdError() {
                                // This Pangle fallback opens the chat on close but leaves the ads
                                // key unset, so the next click still starts with Mintegral.
                                AdsPangle.getShareInstance(). showInterstitialAd(new AdsPangle.AdCloseListener() {
                                    @Override
                                    public void onAdClose() {
                                        InfoGirls item = new InfoGirls();
                                        item.setName(infoUser.getName());
                                        item.setUrlImage(infoUser.getUrlImage());
                                        item.setFlag("I will respond soon!!!");
                                        Intent intent = new Intent(ChatsActivityNew.this, ChatActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("value", item);
                                        bundle.putString("key", "co");
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onAdError() {
                                        // This is the last fallback. Its listener overrides only
                                        // onAdClose, which opens the chat.
                                        AdsApplovin.getShareInstance().showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                            @Override
                                            public void onAdClose() {
                                                InfoGirls item = new InfoGirls();
                                                item.setName(infoUser.getName());
                                                item.setUrlImage(infoUser.getUrlImage());
                                                item.setFlag("I will respond soon!!!");
                                                Intent intent = new Intent(ChatsActivityNew.this, ChatActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("value", item);
                                                bundle.putString("key", "co");
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                });

                            }
                        });
                    } else {
                        // The key is already set, so Pangle goes first with AppLovin as its
                        // fallback.
                        AdsPangle.getShareInstance().showInterstitialAd(new AdsPangle.AdCloseListener() {
                            @Override
                            public void onAdClose() {
                                // Clearing the key sends the next click back to the
                                // Mintegral-first chain. The AppLovin close below clears it as
                                // well.
                                SessionApp.getDatabaseInstance().removeKeyAds();
                                InfoGirls item = new InfoGirls();
                                item.setName(infoUser.getName());
                                item.setUrlImage(infoUser.getUrlImage());
                                item.setFlag("I will respond soon!!!");
                                Intent intent = new Intent(ChatsActivityNew.this, ChatActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("value", item);
                                bundle.putString("key", "co");
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdError() {
                                AdsApplovin.getShareInstance().showInterstitialAd(new AdsApplovin.AdCloseListener() {
                                    @Override
                                    public void onAdClose() {
                                        SessionApp.getDatabaseInstance().removeKeyAds();
                                        InfoGirls item = new InfoGirls();
                                        item.setName(infoUser.getName());
                                        item.setUrlImage(infoUser.getUrlImage());
                                        item.setFlag("I will respond soon!!!");
                                        Intent intent = new Intent(ChatsActivityNew.this, ChatActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("value", item);
                                        bundle.putString("key", "co");
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                            }
                        });
                    }
                } else {
                    // This is the no-ad path: the same InfoGirls and extras as the ad paths,
                    // started immediately.
                    InfoGirls item = new InfoGirls();
                    item.setName(infoUser.getName());
                    item.setUrlImage(infoUser.getUrlImage());
                    item.setFlag("I will respond soon!!!");
                    Intent intent = new Intent(ChatsActivityNew.this, ChatActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("value", item);
                    bundle.putString("key", "co");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
        // A new adapter is attached on each call, so the rows shown match the latest
        // getAllUserChat result.
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Each setUpAdapter call shows a new waiting dialog, including each reload after a block.
        // The delayed task closes it after 3000 ms. One still showing from an earlier call is
        // closed first.
        if (waitingDialog != null && waitingDialog.isShowing())
            waitingDialog.dismiss();
        waitingDialog = new DialogWaiting(this);
        waitingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // onDestroy sets waitingDialog to null when it dismisses the dialog. A delayed task
                // that runs later then does nothing.
                if (waitingDialog != null && waitingDialog.isShowing())
                    waitingDialog.dismiss();
            }
        }, 3000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(MyAppNew.getInstance()).unregisterReceiver(receiver);

        // The dialog belongs to this activity's window, so it is closed before the activity goes
        // away.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
    }

    // Removes the chat of a blocked user and reloads the list.
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // The "id" extra carries the blocked user's row id, passed to deleteUserChat. A
                // broadcast without it is ignored.
                String id = intent.getStringExtra("id");
                if (id != null) {
                    System.out.println("49385034 " + id);
                    // The delete runs before the reload because setUpAdapter reads getAllUserChat,
                    // so the blocked chat is already missing from the new list.
                    dbChatManager.deleteUserChat(id);
                    setUpAdapter();

                }

            }
        }
    };
}
