/*
 * Builds a chat list screen whose rows arrive one at a time on delayed timers. onCreateView fills
 * five parallel placeholder lists, then loads up to ten randomly chosen chatbot profiles, either
 * from the JSON cached in the "messenger_chats" preferences or once from Firebase.
 * sendDataToRecyclerview restores the rows already shown, or starts empty, and then schedules the
 * remaining rows on the fragment's handler. Each row is inserted at the top, saved, and may play a
 * sound. The static userList, userListTemp and adapter are shared with other code, so whichever
 * fragment instance ran last owns them. The four tappable areas all lead to showLive, which picks
 * the next screen from SessionApp flags.
 */
package com.renrevan.freecall.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrevan.freecall.MyAppNew;
import com.renrevan.freecall.R;
import com.renrevan.freecall.activitys.LiveChatItem_ModelClass;
import com.renrevan.freecall.activitys.LoadingActivityNew;
import com.renrevan.freecall.activitys.NameActivityNew;
import com.renrevan.freecall.activitys.UserBotMsg;
import com.renrevan.freecall.activitys.UserQuestionWithAns;
import com.renrevan.freecall.data.SessionApp;
import com.google.common.reflect.TypeToken;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class RoomFragment extends Fragment {
    LinearLayoutManager layoutManager;
    RecyclerView recyclerview;
    private View v;
    Animation blink_anim;

    ArrayList<String> placeholderNames = new ArrayList<>();
    ArrayList<String> name = new ArrayList<String>();
    ArrayList<String> userName = new ArrayList<String>();
    ArrayList<String> image = new ArrayList<String>();
    ArrayList<String> avatarUrl = new ArrayList<String>();
    ArrayList<String> userBotMsgs = new ArrayList<String>();
    /**
     * Up to ten chatbot profiles, shuffled, from Firebase or from the preference key
     * "userList_Firebase_Chatbots". It is the full queue that rows are taken from.
     */
    public static ArrayList<LiveChatItem_ModelClass> userList;
    /**
     * Rows currently shown, newest at index 0. The adapter holds this list, and it is saved to
     * "userListTemp_Guest" after every insert.
     */
    public static ArrayList<LiveChatItem_ModelClass> userListTemp;

    /**
     * Set in sendDataToRecyclerview. playSentAudio reads its context, so it must not be called
     * before a list has been shown.
     */
    public static MessengeItemsAdapter adapter;
    public static String currentActiveUser = "";

    private Dialog alertNotificationDialog;
    private static final long AUTO_DISMISS_DELAY = 4000; // 4 seconds in milliseconds

    public static int count= 0;
    // Holds the delayed inserts of this view, so that onDestroyView can cancel them.
    private final Handler handler = new Handler();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_room, container, false);

        // The placeholder lists must be filled before any timer fires, because the no-saved-data
        // branch reads indices 0 to 9 from them.
        addData();
        setRecyclerView();

        // All four areas behave the same; each one calls showLive.
        v.findViewById(R.id.ln).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLive();
            }
        });
        v.findViewById(R.id.ln1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLive();
            }
        });
        v.findViewById(R.id.ln2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLive();
            }
        });
        v.findViewById(R.id.ln3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLive();
            }
        });


        return v;
    }

    private void showLive() {
        // An empty first-save key sends the user to NameActivityNew. Every other path opens
        // LoadingActivityNew.
        if (SessionApp.getDatabaseInstance().getKeySaveFirst().equals("")) {
            Intent intent = new Intent(MyAppNew.getInstance(), NameActivityNew.class);
            startActivity(intent);
        } else {
            // Every branch below starts the same activity. The only difference is one side effect:
            // the stream key is set to "1", but only when the in-app key is empty, DEBUG is
            // "khong", ADS is "co" and the stream key is still empty.
            if (!SessionApp.getDatabaseInstance().getKeySaveInApp().equals(""))

                startActivity(new Intent(MyAppNew.getInstance(), LoadingActivityNew.class));
            else if (MyAppNew.getInstance().DEBUG.equals("khong")) {
                if (MyAppNew.getInstance().ADS.equals("co")) {
                    if (SessionApp.getDatabaseInstance().getKeySaveStream().equals("")) {
                        SessionApp.getDatabaseInstance().setKeySaveStream("1");
                        startActivity(new Intent(MyAppNew.getInstance(), LoadingActivityNew.class));

                    } else if (SessionApp.getDatabaseInstance().getKeySaveStream().equals("1")) {
                        startActivity(new Intent(MyAppNew.getInstance(), LoadingActivityNew.class));
                    } else {
                        startActivity(new Intent(MyAppNew.getInstance(), LoadingActivityNew.class));
                    }
                } else {
                    startActivity(new Intent(MyAppNew.getInstance(), LoadingActivityNew.class));
                }
            } else {
                startActivity(new Intent(MyAppNew.getInstance(), LoadingActivityNew.class));
            }
        }

    }

    private void setup_CustomerCare_Chat() {
        TextView userNameLabel = v.findViewById(R.id.userName);
        TextView lastMessageLabel = v.findViewById(R.id.lastMessage);
        TextView messageTimeLabel = v.findViewById(R.id.messageTime);
        TextView messageCountLabel = v.findViewById(R.id.messageCount);
        LinearLayout chatItemClick = v.findViewById(R.id.chatItemClick);

        // Get the current date
        Date currentDate = new Date();
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        String messageTime = timeFormat.format(currentDate);
    }

    private void setRecyclerView() {
        recyclerview = v.findViewById(R.id.recyclerview);
        loadChatBot_firebase();
    }

    /**
     * A cached profile list skips the network entirely. Only the first run, or a run with cleared
     * preferences, reads Firebase.
     */
    private void loadChatBot_firebase() {
        if (save_retreive_Chatbots_insharedPrefrence("retreive")) {
            sendDataToRecyclerview();
        } else {
            userList = new ArrayList<>();
            // The thread only registers a single-value listener. The snapshot is handled in the
            // listener callback, and the UI work is posted back through runOnUiThread.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    DatabaseReference usersRef = FirebaseDatabase.getInstance().getReference("Chatbots_Censored/chatbots_censored");

                    usersRef.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // Each child of the node becomes one profile. Its images are read in
                            // the order stored, so positions in the list match the indices used by
                            // image replies below.
                            for (DataSnapshot userSnapshot : dataSnapshot.getChildren()) {
                                String name = (String) userSnapshot.child("name").getValue();
                                String username = (String) userSnapshot.child("username").getValue();
                                ArrayList<String> images = new ArrayList<String>();
                                for (DataSnapshot imageSnapshot : userSnapshot.child("images").getChildren()) {
                                    String image = imageSnapshot.getValue(String.class);
                                    images.add(image);
                                }
                                String profileImage = (String) userSnapshot.child("profileImage").getValue();
                                // The Boolean is unboxed into a primitive, so every profile must
                                // have a containsQuestion value. Otherwise a NullPointerException
                                // ends the loop and nothing is shown.
                                boolean containsQuestion = userSnapshot.child("containsQuestion").getValue(Boolean.class);
                                String recommendationType = (String) userSnapshot.child("recommendationType").getValue();
                                UserQuestionWithAns questionWithAns = null;
                                if (containsQuestion) {
                                    String action = (String) userSnapshot.child("questionWithAns").child("action").getValue();
                                    String dateTime = (String) userSnapshot.child("questionWithAns").child("dateTime").getValue();
                                    String question = (String) userSnapshot.child("questionWithAns").child("question").getValue();
                                    String reply = (String) userSnapshot.child("questionWithAns").child("reply").getValue();
                                    // read and sent come back from Firebase as Long and are
                                    // narrowed to int. Both fields must be present for a profile
                                    // with a question.
                                    int read = ((Long) userSnapshot.child("questionWithAns").child("read").getValue()).intValue();
                                    int sent = ((Long) userSnapshot.child("questionWithAns").child("sent").getValue()).intValue();
                                    ArrayList<String> answers = new ArrayList<>();
                                    for (DataSnapshot answersSnapshot : userSnapshot.child("questionWithAns").child("answers").getChildren()) {
                                        String answer = answersSnapshot.getValue(String.class);
                                        if (answer != null) {
                                            answers.add(answer);
                                        }
                                    }

                                    // Replies are mapped straight to UserBotMsg. A child that
                                    // cannot be mapped yields null, and the mime-type check
                                    // further down will then fail on it.
                                    ArrayList<UserBotMsg> replyToUser = new ArrayList<>();
                                    for (DataSnapshot replyToUserSnapshot : userSnapshot.child("questionWithAns").child("replyToUser").getChildren()) {
                                        UserBotMsg userBotMsg = replyToUserSnapshot.getValue(UserBotMsg.class);
                                        replyToUser.add(userBotMsg);
                                    }
                                    questionWithAns = new UserQuestionWithAns(question, answers, dateTime, action, read, sent, reply, replyToUser);
                                }

                                // This pass runs only when a question was built, so
                                // questionWithAns is never null inside it.
                                if (containsQuestion) {
                                    for (int i = 0; i < questionWithAns.getReplyToUser().size(); i++) {
                                        UserBotMsg ub = questionWithAns.getReplyToUser().get(i);
                                        if (ub.getMimeType().equals("mimeType/image")) {
                                            // For an image reply, extraMsg holds an index into
                                            // this profile's images. For example, "2" becomes the
                                            // base string followed by images.get(2). A non-numeric
                                            // value throws NumberFormatException, and an index
                                            // past the list end throws IndexOutOfBoundsException.
                                            int imageIndex = Integer.parseInt(ub.getExtraMsg());
                                            questionWithAns.getReplyToUser().get(i).setExtraMsg("http://media.example/app/image_chats/21.jpg" + images.get(imageIndex));
                                        }
                                    }
                                }

                                userList.add(new LiveChatItem_ModelClass(
                                        name, username, profileImage,
                                        images, containsQuestion, recommendationType, "userBotMsgList", questionWithAns
                                ));
                            }
                            // The whole list is shuffled and then cut to at most ten entries. For
                            // example, 25 profiles become 10 random ones, while 4 profiles stay 4.
                            // The copy detaches the result from the larger list.
                            Collections.shuffle(userList);
                            int numberToSelect = Math.min(userList.size(), 10);
                            userList = new ArrayList<>(userList.subList(0, numberToSelect));

                            // requireActivity throws when the fragment is no longer attached. The
                            // catch then only prints the error, so the list is neither saved nor
                            // shown, and the next visit reads Firebase again.
                            try {
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        save_retreive_Chatbots_insharedPrefrence("save");
                                        sendDataToRecyclerview();
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        // On a cancelled read, userList stays empty and nothing is shown.
                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                        }
                    });
                }
            });
            thread.start();
        }
    }


    /**
     * Acts as one method with two modes. "save" writes userList as JSON and always returns true.
     * Any other string reads the JSON back into userList and returns false only when nothing was
     * stored.
     */
    private boolean save_retreive_Chatbots_insharedPrefrence(String mode) {
        SharedPreferences sharedPreference = MyAppNew.getInstance().getSharedPreferences("messenger_chats", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreference.edit();
        if (mode.equals("save")) {
            Gson gson = new Gson();
            String json = gson.toJson(userList);
            editor.putString("userList_Firebase_Chatbots", json);
            editor.apply();
            return true;
        } else {
            // Retrieve the JSON string from SharedPreferences
            String json = sharedPreference.getString("userList_Firebase_Chatbots", null);
            // Convert the JSON string back to ArrayList<LiveChatItem_ModelClass>
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<LiveChatItem_ModelClass>>() {
            }.getType();
            // A missing key means no profiles were cached yet. userList is then left unchanged for
            // the caller to fill.
            if (json == null) {
                return false;
            } else {
                userList = gson.fromJson(json, type);
                return true;
            }
        }
    }

    /**
     * Fills five lists that are read by the same index. Entry i of name, userName, avatarUrl and
     * userBotMsgs together forms placeholder chat i. All four need at least ten entries for the
     * ten timers.
     */
    private void addData() {
        name.add("Linda_Cute");
        name.add("Eva");
        name.add("Amourr");
        name.add("Vaklka");
        name.add("Megan");
        name.add("Lili");
        name.add("ShaMark");
        name.add("LadienKaa96");
        name.add("Parker_Abby");
        name.add("Kitty");
        userName.add("Blondie");
        userName.add("Mask");
        userName.add("Lammer");
        userName.add("Anna");
        userName.add("Cocuk");
        userName.add("Lisa");
        userName.add("Hanna");
        userName.add("Beeshar");
        userName.add("Lucas");
        userName.add("Denkmer");

        // All placeholder chats share this one image list, rather than each getting its own entry.
        image.add("http://media.example/app/image_video_live/" + 40 + ".jpg");
        image.add("http://media.example/app/image_video_live/" + 41 + ".jpg");
        image.add("http://media.example/app/image_video_live/" + 42 + ".jpg");
        image.add("http://media.example/app/image_video_live/" + 43 + ".jpg");
        image.add("http://media.example/app/image_video_live/" + 44 + ".jpg");
        image.add("http://media.example/app/image_video_live/" + 45 + ".jpg");
        image.add("http://media.example/app/image_video_live/" + 46 + ".jpg");
        image.add("http://media.example/app/image_video_live/" + 47 + ".jpg");
        image.add("http://media.example/app/image_video_live/" + 48 + ".jpg");
        image.add("http://media.example/app/image_video_live/" + 49 + ".jpg");

        avatarUrl.add("http://media.example/app/image_video_live/" + 1 + ".jpg");
        avatarUrl.add("http://media.example/app/image_video_live/" + 2 + ".jpg");
        avatarUrl.add("http://media.example/app/image_video_live/" + 3 + ".jpg");
        avatarUrl.add("http://media.example/app/image_video_live/" + 4 + ".jpg");
        avatarUrl.add("http://media.example/app/image_video_live/" + 5 + ".jpg");
        avatarUrl.add("http://media.example/app/image_video_live/" + 6 + ".jpg");
        avatarUrl.add("http://media.example/app/image_video_live/" + 7 + ".jpg");
        avatarUrl.add("http://media.example/app/image_video_live/" + 8 + ".jpg");
        avatarUrl.add("http://media.example/app/image_video_live/" + 9 + ".jpg");
        avatarUrl.add("http://media.example/app/image_video_live/" + 10 + ".jpg");

        userBotMsgs.add("Video call me\uD83D\uDC91");
        userBotMsgs.add("Please call me. im lonely\uD83D\uDC8B\uD83D\uDE18");
        userBotMsgs.add("I promise you will have good time❤️");
        userBotMsgs.add("You are just ignoring me");
        userBotMsgs.add("Show me your face handsome\uD83D\uDE1C");
        userBotMsgs.add("Hey im sitting idle, video call?\uD83D\uDE00");
        userBotMsgs.add("Want to be silly with me???");
        userBotMsgs.add("Send me video call request\uD83D\uDC42");
        userBotMsgs.add("[Image]");
        userBotMsgs.add("Why you are not reply?");
    }

    private void sendDataToRecyclerview() {
        // A fresh empty list is bound first. retreive_sharedPreferences may then replace the
        // static field with a new list object, and the adapter would otherwise keep pointing at
        // the empty one.
        userListTemp = new ArrayList<>();
        layoutManager = new LinearLayoutManager(MyAppNew.getInstance());
        recyclerview.setLayoutManager(layoutManager);
        // The previous static adapter is passed into the new one. The field is then overwritten,
        // so later code sees only the newest adapter.
        adapter = new MessengeItemsAdapter(userListTemp, requireActivity(), adapter, recyclerview);
        recyclerview.setAdapter(adapter);

        boolean tempDataFound = retreive_sharedPreferences(MyAppNew.getInstance());

        if (tempDataFound) {
            // The adapter is rebuilt here so that it wraps the restored list that now sits in
            // userListTemp.
            adapter = new MessengeItemsAdapter(userListTemp, requireActivity(), adapter, recyclerview);
            recyclerview.setAdapter(adapter);

            // Each remaining chat is added one slot (3 minutes) after the previous one
            int delayIndex = 0;
            // Resumes at the count of rows already saved, on the assumption that those rows were
            // the first entries of userList. For example, 4 saved rows and 10 profiles post
            // indices 4 to 9 at 0, 3, 6, 9, 12 and 15 minutes. When the saved count reaches the
            // profile count, nothing is posted.
            for(int i = userListTemp.size(); i<userList.size(); i++){
                    int delayMillis = 180000 * delayIndex;
                    delayIndex++;
                    final int finalI = i;
                    // The handler uses the main thread's looper, so the runnable may touch the
                    // adapter.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Inserting at index 0 together with notifyItemInserted(0) puts the
                            // newest chat at the top without redrawing the whole list.
                            userListTemp.add(0, userList.get(finalI));
                            // Saving after each insert lets a later visit resume from the right
                            // index, even when the remaining timers are cancelled in
                            // onDestroyView.
                            save_sharedPreferences(MyAppNew.getInstance());
                            adapter.notifyItemInserted(0);
                            // The sound plays only while the activity whose class name matches the
                            // string is in front. A null name, or any other activity, stays
                            // silent.
                            String currentlyRunningActivity = MessengeItemsAdapter.getCurrentlyRunningActivity(MyAppNew.getInstance());
                            if (currentlyRunningActivity != null && currentlyRunningActivity.equals("com.renrevan.freecall.NewMainActivity")) {
                                playSentAudio();
                            }
                        }
                    }, delayMillis);

            }

        } else {
            // With nothing saved, the ten placeholders are posted 20 seconds apart, at 0, 20 and
            // so on up to 180 seconds. Each one lands at the top, so the last posted shows first.
            for (int i = 0; i < 10; i++) {
                int delayMillis = 20000 * i;
                final int finalI = i;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Placeholder rows carry the message text in place of a question object,
                        // which is why the last argument is null.
                        userListTemp.add(0, new LiveChatItem_ModelClass(name.get(finalI),
                                userName.get(finalI),
                                avatarUrl.get(finalI),
                                image, true, "Recommended",
                                userBotMsgs.get(finalI), null));
                        // Once a placeholder is saved, the next visit takes the restored branch,
                        // which then continues with userList from the saved count.
                        save_sharedPreferences(MyAppNew.getInstance());
                        adapter.notifyItemInserted(0);
                        String currentlyRunningActivity = MessengeItemsAdapter.getCurrentlyRunningActivity(MyAppNew.getInstance());
                        if (currentlyRunningActivity != null && currentlyRunningActivity.equals("com.renrevan.freecall.NewMainActivity")) {
                            playSentAudio();
                        }
                    }
                }, delayMillis);
            }
        }


    }

    /**
     * Cancels the inserts still pending. The next view posts the chats not yet saved again.
     */
    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * MediaPlayer.create returns null when the sound cannot be prepared. In that case nothing
     * plays. The player is released once the sound has played.
     */
    public static void playSentAudio() {
        // Needs adapter to have been set, and uses the context that the adapter holds.
        MediaPlayer msgSent = MediaPlayer.create(adapter.context, R.raw.sms);
        if (msgSent != null) {
            msgSent.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            msgSent.start();
        }
    }

    /**
     * Saves the chats on screen, so that a later visit goes on from them.
     */
    public static void save_sharedPreferences(Context context) {
        SharedPreferences sharedPreference = context.getSharedPreferences("messenger_chats", Context.MODE_PRIVATE);
        sharedPreference.edit().putString("userListTemp_Guest", new Gson().toJson(userListTemp)).apply();
    }

    /**
     * Replaces the static userListTemp with the saved rows and returns true. It returns false and
     * leaves the list untouched when nothing has been saved yet.
     */
    public static boolean retreive_sharedPreferences(Context context) {
        SharedPreferences sharedPreference = context.getSharedPreferences("messenger_chats", Context.MODE_PRIVATE);

        // Retrieve the JSON string from SharedPreferences
        String json = sharedPreference.getString("userListTemp_Guest", null);

        // Convert the JSON string back to ArrayList<LiveChatItem_ModelClass>
        Gson gson = new Gson();

        Type type = new TypeToken<ArrayList<LiveChatItem_ModelClass>>() {
        }.getType();
        if (json == null) {
            return false;
        } else {
            // The result is a new list object, so any adapter built before this call no longer
            // sees userListTemp.
            userListTemp = gson.fromJson(json, type);
            Log.d("ASdfsdfa", "retreive_sharedPreferences: "+userListTemp.size());
            return true;
        }
    }

}
