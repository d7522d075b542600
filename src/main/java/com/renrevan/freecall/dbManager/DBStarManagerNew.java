/*
 * Binds the shared helper to the "star" table and file and exposes add, read-all in id order, and
 * delete by id under star names.
 */
package com.renrevan.freecall.dbManager;

import android.content.Context;

import com.renrevan.freecall.InfoUserNew;

import java.util.ArrayList;

/**
 * The database of the stars of the Hot tab.
 */
public class DBStarManagerNew extends DBInfoUserNew {

    public DBStarManagerNew(Context context) {
        super(context, "star");
    }

    public void addUserStar(InfoUserNew user) {
        add(user);
    }

    public ArrayList<InfoUserNew> getAllUserStar() {
        return getAll();
    }

    public void deleteUserStar(String id) {
        delete(id);
    }
}
