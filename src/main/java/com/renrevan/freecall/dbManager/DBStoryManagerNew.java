package com.renrevan.freecall.dbManager;

import android.content.Context;

import com.renrevan.freecall.InfoUserNew;

import java.util.ArrayList;

/**
 * The database of the stories of the Stories tab and the profiles.
 */
public class DBStoryManagerNew extends DBInfoUserNew {

    public DBStoryManagerNew(Context context) {
        super(context, "story");
    }

    public void addUserStory(InfoUserNew user) {
        add(user);
    }

    public ArrayList<InfoUserNew> getAllUserStory() {
        return getAll();
    }

    public void deleteUserStory(String id) {
        delete(id);
    }
}
