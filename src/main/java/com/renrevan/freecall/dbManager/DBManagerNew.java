/*
 * Binds the shared helper to the "live" table and file and offers only adding users and reading
 * all of them, with no delete.
 */
package com.renrevan.freecall.dbManager;

import android.content.Context;

import com.renrevan.freecall.InfoUserNew;

import java.util.ArrayList;

/**
 * The database of the live users LiveActivityNew picks from.
 */
public class DBManagerNew extends DBInfoUserNew {

    public DBManagerNew(Context context) {
        super(context, "live");
    }

    public void addUserLive(InfoUserNew user) {
        add(user);
    }

    public ArrayList<InfoUserNew> getAllUserLive() {
        return getAll();
    }
}
