/*
 * Wraps one SharedPreferences file with a getter and a setter for each of eleven string keys, and
 * a remover for every key except rating. A key that was never set, or was removed, reads back as
 * an empty string. DataAppNew.initData relies on that empty value to decide whether to seed its
 * databases. Setters use apply, which updates memory at once and writes to disk in the background.
 * Removers use commit, which writes to disk before returning.
 */
package com.renrevan.freecall.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide wrapper over the private "freecall" preferences file. Every value is stored as a
 * String. initSharedPreferences must be called before any get, set or remove, or the preferences
 * field is still null.
 */
public class SessionApp {

    /**
     * Name of the preferences file; changing it or any key string below leaves earlier stored
     * values unreadable under the new name.
     */
    private String NAME = "freecall";
    /**
     * Stored under "save_data", while SAVE_NAMES below is "save_name"; getKeyData and getKeyNames
     * therefore read two different keys.
     */
    private String SAVE_NAME = "save_data";
    private String SAVE_INAPP = "save_inapp";
    private String SAVE_RATING = "save_rating";
    private String SAVE_STREAM = "save_stream";
    private String SAVE_FIRST_CALL = "save_firstcall";
    private String SAVE_NAMES = "save_name";
    private String SAVE_AGE = "save_age";
    private String SAVE_GENDER = "save_gender";
    private String SAVE_ADS = "ads";
    private String SAVE_CALL = "call";
    private String SAVE_CHAT = "chatss";

    /**
     * Stays null until initSharedPreferences runs, so any earlier get, set or remove throws
     * NullPointerException.
     */
    private SharedPreferences sharedPreferences;

    private static SessionApp sessionApp;

    /**
     * Private, so getDatabaseInstance is the only way to obtain an instance.
     */
    private SessionApp() {
    }

    /**
     * Synchronized lazy creation, so concurrent first calls share one instance.
     */
    public static synchronized SessionApp getDatabaseInstance() {
        if (sessionApp == null) {
            sessionApp = new SessionApp();
        }
        return sessionApp;
    }

    public void initSharedPreferences(Context con) {
        // MODE_PRIVATE keeps the file readable only by this app; calling this again simply
        // reassigns the field.
        sharedPreferences = con.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply returns before the disk write, so a value set just before the process dies may not
     * survive.
     */
    public void setKeyData(String value) {
        sharedPreferences.edit().putString(SAVE_NAME, value).apply();
    }

    /**
     * Returns "" when nothing is stored, which is how initData tells that the databases have not
     * been seeded.
     */
    public String getKeyData() {
        return sharedPreferences.getString(SAVE_NAME, "");
    }

    /**
     * commit blocks until the removal is written, unlike the apply used by the setters.
     */
    public void removeKeyData() {
        sharedPreferences.edit().remove(SAVE_NAME).commit();
    }


    public void setKeySaveInApp(String value) {
        sharedPreferences.edit().putString(SAVE_INAPP, value).apply();
    }

    public String getKeySaveInApp() {
        return sharedPreferences.getString(SAVE_INAPP, "");
    }

    public void removeKeyInApp() {
        sharedPreferences.edit().remove(SAVE_INAPP).commit();
    }


    public void setKeySaveStream(String value) {
        sharedPreferences.edit().putString(SAVE_STREAM, value).apply();
    }

    public String getKeySaveStream() {
        return sharedPreferences.getString(SAVE_STREAM, "");
    }

    public void removeKeyStream() {
        sharedPreferences.edit().remove(SAVE_STREAM).commit();
    }

    /**
     * Rating has no remover in this class, so it can only be overwritten with another string.
     */
    public void setKeySaveRating(String value) {
        sharedPreferences.edit().putString(SAVE_RATING, value).apply();
    }

    public String getKeySaveRating() {
        return sharedPreferences.getString(SAVE_RATING, "");
    }


    public void setKeySaveFirst(String value) {
        sharedPreferences.edit().putString(SAVE_FIRST_CALL, value).apply();
    }

    public String getKeySaveFirst() {
        return sharedPreferences.getString(SAVE_FIRST_CALL, "");
    }

    public void removeKeyFirst() {
        sharedPreferences.edit().remove(SAVE_FIRST_CALL).commit();
    }



    public void setKeyNames(String value) {
        sharedPreferences.edit().putString(SAVE_NAMES, value).apply();
    }

    public String getKeyNames() {
        return sharedPreferences.getString(SAVE_NAMES, "");
    }

    public void removeKeyNames() {
        sharedPreferences.edit().remove(SAVE_NAMES).commit();
    }


    /**
     * Age is kept as text, so any numeric use needs parsing by the caller.
     */
    public void setKeyAge(String value) {
        sharedPreferences.edit().putString(SAVE_AGE, value).apply();
    }

    public String getKeyAge() {
        return sharedPreferences.getString(SAVE_AGE, "");
    }

    public void removeKeyAge() {
        sharedPreferences.edit().remove(SAVE_AGE).commit();
    }


    public void setKeyGender(String value) {
        sharedPreferences.edit().putString(SAVE_GENDER, value).apply();
    }

    public String getKeyGender() {
        return sharedPreferences.getString(SAVE_GENDER, "");
    }

    public void removeKeyGender() {
        sharedPreferences.edit().remove(SAVE_GENDER).commit();
    }

    public void setKeyAds(String value) {
        sharedPreferences.edit().putString(SAVE_ADS, value).apply();
    }

    public String getKeyAds() {
        return sharedPreferences.getString(SAVE_ADS, "");
    }

    public void removeKeyAds() {
        sharedPreferences.edit().remove(SAVE_ADS).commit();
    }

    public void setKeyCall(String value) {
        sharedPreferences.edit().putString(SAVE_CALL, value).apply();
    }

    public String getKeyCall() {
        return sharedPreferences.getString(SAVE_CALL, "");
    }

    public void removeKeyCall() {
        sharedPreferences.edit().remove(SAVE_CALL).commit();
    }


    public void setKeyChat(String value) {
        sharedPreferences.edit().putString(SAVE_CHAT, value).apply();
    }

    public String getKeyChat() {
        return sharedPreferences.getString(SAVE_CHAT, "");
    }

    public void removeKeyChat() {
        sharedPreferences.edit().remove(SAVE_CHAT).commit();
    }

}
