/*
 * Specializes InfoUserAdapterNew for stored chats by supplying the free-chat row layout and the id
 * of the chat button. It forwards the base adapter's row and button callbacks, with their position
 * and InfoUserNew, to onCLickItemInfo and onCLickItemChat of the listener given at construction.
 */
package com.renrevan.freecall.adapter;

import android.content.Context;

import com.renrevan.freecall.InfoUserNew;
import com.renrevan.freecall.R;

import java.util.ArrayList;

/**
 * A row per stored chat: the row opens her profile, its chat button the chat.
 */
public class ChatsAdapterNew extends InfoUserAdapterNew {
    private final OnClickUer onClickUer;

    public ChatsAdapterNew(Context context, ArrayList<InfoUserNew> list, OnClickUer onClickUer) {
        super(context, list, R.layout.item_free_chat, R.id.chat);
        this.onClickUer = onClickUer;
    }

    @Override
    void onItem(int position, InfoUserNew user) {
        onClickUer.onCLickItemInfo(position, user);
    }

    @Override
    void onButton(int position, InfoUserNew user) {
        onClickUer.onCLickItemChat(position, user);
    }

    public interface OnClickUer {
        void onCLickItemInfo(int pos, InfoUserNew infoUser);

        void onCLickItemChat(int pos, InfoUserNew infoUser);
    }
}
