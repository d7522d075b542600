package com.renrevan.freecall.adapter;

import android.content.Context;
import android.view.View;

import com.renrevan.freecall.InfoUserNew;
import com.renrevan.freecall.R;

import java.util.ArrayList;

/**
 * A row per stored chat: the picture opens the profile, the chat button the chat.
 */
public class ChatsAdapterNew extends InfoUserAdapterNew {
    private final OnClickUer onClickUer;

    public ChatsAdapterNew(Context context, ArrayList<InfoUserNew> list, OnClickUer onClickUer) {
        super(context, list, R.layout.item_free_chat);
        this.onClickUer = onClickUer;
    }

    @Override
    void bind(View item, int position, InfoUserNew user) {
        item.findViewById(R.id.thumb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickUer.onCLickItemInfo(position, user);
            }
        });
        item.findViewById(R.id.chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickUer.onCLickItemChat(position, user);
            }
        });
    }

    public interface OnClickUer {
        void onCLickItemInfo(int pos, InfoUserNew infoUser);

        void onCLickItemChat(int pos, InfoUserNew infoUser);
    }
}
