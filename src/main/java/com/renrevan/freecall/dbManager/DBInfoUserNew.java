/*
 * SQLiteOpenHelper over one table named by the subclass, stored in a file with that name plus .db.
 * add writes a user's six text fields and lets SQLite assign the id. getAll reads every row in id
 * order back into InfoUserNew objects, and delete removes a row by id.
 */
package com.renrevan.freecall.dbManager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renrevan.freecall.InfoUserNew;

import java.util.ArrayList;

/**
 * One SQLite database of InfoUserNew rows; each manager keeps its own file and table.
 */
abstract class DBInfoUserNew extends SQLiteOpenHelper {
    private final String table;

    DBInfoUserNew(Context context, String table) {
        // Version 1: onCreate runs the first time a given file is opened, and onUpgrade would only
        // run if this number were raised.
        super(context, table + ".db", null, 1);
        this.table = table;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps deleted ids from being reused, so an id kept elsewhere can't later
        // point at a new row.
        db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                + " country TEXT, urlImage TEXT, urlVideo TEXT, year TEXT, gender TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    void add(InfoUserNew user) {
        ContentValues values = new ContentValues();
        values.put("name", user.getName());
        values.put("country", user.getCountry());
        values.put("urlImage", user.getUrlImage());
        values.put("urlVideo", user.getUrlVideo());
        values.put("year", user.getYear());
        values.put("gender", user.getGender());
        getWritableDatabase().insert(table, null, values);
    }

    ArrayList<InfoUserNew> getAll() {
        ArrayList<InfoUserNew> list = new ArrayList<>();
        // Ordered by id, which with AUTOINCREMENT is insertion order; try-with-resources closes
        // the cursor even if a column lookup throws.
        try (Cursor c = getReadableDatabase().query(table, null, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                InfoUserNew user = new InfoUserNew();
                user.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                user.setName(c.getString(c.getColumnIndexOrThrow("name")));
                user.setCountry(c.getString(c.getColumnIndexOrThrow("country")));
                user.setUrlImage(c.getString(c.getColumnIndexOrThrow("urlImage")));
                user.setUrlVideo(c.getString(c.getColumnIndexOrThrow("urlVideo")));
                user.setYear(c.getString(c.getColumnIndexOrThrow("year")));
                user.setGender(c.getString(c.getColumnIndexOrThrow("gender")));
                list.add(user);
            }
        }
        return list;
    }

    /** Deletes the row whose id the "block..." broadcasts carry as text. */
    void delete(String id) {
        // The id is bound as an argument; an id that matches no row deletes nothing.
        getWritableDatabase().delete(table, "id = ?", new String[]{id});
    }
}
