/*
 * Binds chat-list rows from a list of LiveChatItem_ModelClass and opens the chat screen when a row
 * is tapped. onCreateViewHolder inflates item_chats into a UserItem_Viewholder. onBindViewHolder
 * then fills in the name, the recommendation type, the last bot message, the current clock time
 * and a profile image loaded with Picasso. A tap hides the unread count after half a second, saves
 * the row's username in the "UserInfo" preferences and starts ChatActivity with an InfoGirls built
 * from the row. The list is kept by reference, so a caller that changes it must notify the adapter
 * itself.
 */
package com.renrevan.freecall.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renrevan.freecall.MyAppNew;
import com.renrevan.freecall.R;
import com.renrevan.freecall.activitys.ChatActivity;
import com.renrevan.freecall.activitys.InfoGirls;
import com.renrevan.freecall.activitys.LiveChatItem_ModelClass;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

class MessengeItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<LiveChatItem_ModelClass> userList;
    MessengeItemsAdapter adapter;

    private HashMap<String, Handler> itemHandlers = new HashMap<>();

    RecyclerView recyclerview;



    /**
     * Stores the caller's list as given, without copying it, so later changes to that list show up
     * at the next bind.
     */
    public MessengeItemsAdapter(ArrayList<LiveChatItem_ModelClass> userList, Context context, MessengeItemsAdapter adapter, RecyclerView recyclerview) {
        this.userList = userList;
        this.context = context;
        this.adapter = adapter;
        this.recyclerview = recyclerview;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chats, parent, false);
        return new UserItem_Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only UserItem_Viewholder, whatever the
        // view type.
        UserItem_Viewholder userItem_viewholder = (UserItem_Viewholder) holder;
        LiveChatItem_ModelClass modelClass = userList.get(position);
        userItem_viewholder.userName.setText(modelClass.getName());
        userItem_viewholder.recommendationType.setText(modelClass.getRecommendationType());

        // Formats the device clock at bind time, not a time stored in the model. For example,
        // binding at 2:05 pm shows "14:05", and the value is refreshed each time the row scrolls
        // back into view.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        Date currentTime = new Date();
        String formattedTime = timeFormat.format(currentTime);
        userItem_viewholder.messageTime.setText(formattedTime);
        userItem_viewholder.lastMessage.setText(modelClass.getUserBotMsg());

        Picasso.get().load(modelClass.getProfileImage()).into(userItem_viewholder.profileUrl);

        // The listener is set again on every bind, so a recycled row always acts on the item it
        // was bound to most recently.
        userItem_viewholder.chatItemClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Handler is created on the click's thread, which is the main thread, so the
                // unread count is hidden there 500 ms later.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        userItem_viewholder.messageCount.setVisibility(View.GONE);
                    }
                }, 500);

                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the username can already be read when ChatActivity starts.
                SharedPreferences preferences = MyAppNew.getInstance().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("userName", modelClass.getUsername());
                editor.apply();

                // The row's bot message is stored in the flag field of InfoGirls.
                InfoGirls infoGirls = new InfoGirls();
                infoGirls.setName(modelClass.getName());
                infoGirls.setUrlImage(modelClass.getProfileImage());
                infoGirls.setFlag(modelClass.getUserBotMsg());

                Intent intent = new Intent(context, ChatActivity.class);

                Bundle b = new Bundle();
                b.putSerializable( "value", infoGirls); // Add the Serializable object
                // ChatActivity receives "key" as "co" alongside the serialized InfoGirls.
                b.putString("key", "co");

                intent.putExtras(b);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // userList must not be null; an empty list simply shows no rows.
        return userList.size();
    }

    /**
     * Returns the class name of the top activity in the most recent task, but only if that
     * activity belongs to this app's package. Returns null otherwise, and also when no task info
     * or no top activity is available.
     */
    public static String getCurrentlyRunningActivity(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String currentPackage = context.getPackageName();

        List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);

        if (runningTaskInfo != null && runningTaskInfo.size() > 0) {
            ActivityManager.RunningTaskInfo foregroundTaskInfo = runningTaskInfo.get(0);

            if (foregroundTaskInfo.topActivity != null) {
                if (foregroundTaskInfo.topActivity.getPackageName().equals(currentPackage)) {
                    return foregroundTaskInfo.topActivity.getClassName();
                }
            }
        }

        return null;
    }

    /**
     * Looks up each row view once, when the holder is created, so that binding does not repeat the
     * findViewById calls.
     */
    public static class UserItem_Viewholder extends RecyclerView.ViewHolder{
        TextView userName, recommendationType, lastMessage, messageTime, messageCount;
        CircleImageView profileUrl;
        FrameLayout chatItemClick;
        CardView recommendationTypeCardview;

        private Handler handler;
        public UserItem_Viewholder(@NonNull View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.userName);
            recommendationType = itemView.findViewById(R.id.recommendationType);
            lastMessage = itemView.findViewById(R.id.lastMessage);
            messageTime = itemView.findViewById(R.id.messageTime);
            messageCount = itemView.findViewById(R.id.messageCount);
            profileUrl = itemView.findViewById(R.id.profileUrl);
            chatItemClick = itemView.findViewById(R.id.chatItemClick);
            recommendationTypeCardview = itemView.findViewById(R.id.recommendationTypeCardview);
        }
    }
}
