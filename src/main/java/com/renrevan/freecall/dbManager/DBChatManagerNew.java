/*
 * Binds the shared helper to a table and file named "chat" and exposes its add, read-all and
 * delete under chat names; rows come back in id order.
 */
package com.renrevan.freecall.dbManager;

import android.content.Context;

import com.renrevan.freecall.InfoUserNew;

import java.util.ArrayList;

/**
 * The database of the stored chats ChatsActivityNew lists.
 */
public class DBChatManagerNew extends DBInfoUserNew {

    public DBChatManagerNew(Context context) {
        super(context, "chat");
    }

    public void addUserChat(InfoUserNew user) {
        add(user);
    }

    public ArrayList<InfoUserNew> getAllUserChat() {
        return getAll();
    }

    public void deleteUserChat(String id) {
        delete(id);
    }
}
