/*
 * Seeds four local databases from one bundled JSON asset and can return that data as lists.
 * initData stores the context, creates the four database managers and, while SessionApp's key data
 * is still empty, runs the four get methods. Each get method re-reads and re-parses the whole
 * asset, builds InfoUserNew entries from one named array, and inserts every entry into its manager
 * while also returning it. Because every call inserts again, repeated calls add the same entries
 * again. A JSONException is printed, and whatever was built before it is still returned.
 */
package com.renrevan.freecall.data;

import android.content.Context;

import com.renrevan.freecall.InfoUserNew;
import com.renrevan.freecall.MyAppNew;
import com.renrevan.freecall.dbManager.DBChatManagerNew;
import com.renrevan.freecall.dbManager.DBManagerNew;
import com.renrevan.freecall.dbManager.DBStarManagerNew;
import com.renrevan.freecall.dbManager.DBStoryManagerNew;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataAppNew {
    private static DataAppNew dataApp;

    private DBManagerNew dbManager;
    private DBStoryManagerNew dbStoryManager;
    private DBStarManagerNew dbStarManager;
    private DBChatManagerNew dbChatManager;
    /**
     * Static so that the static loadJSONFromAsset can open assets; it is set only by initData, so
     * initData must run before any get method or asset read.
     */
    static Context context;

    /**
     * Lazily creates the single instance; synchronized so that two threads making the first call
     * together cannot create two instances.
     */
    public static synchronized DataAppNew getDataApp(){
        if (dataApp == null){
            dataApp = new DataAppNew();
        }
        return dataApp;
    }

    /**
     * SessionApp.initSharedPreferences must already have run, since the check below reads its
     * SharedPreferences.
     */
    public void initData(Context ctd){
        context = ctd;
        dbManager = new DBManagerNew(ctd);
        dbChatManager = new DBChatManagerNew(ctd);
        dbStarManager = new DBStarManagerNew(ctd);
        dbStoryManager = new DBStoryManagerNew(ctd);
        // Fill the databases from the bundled JSON only when no data has been saved yet
        if (SessionApp.getDatabaseInstance().getKeyData().equals("")){
            getLiveIdol();
            getChatIdols();
            getStoryIdol();
            getStarIdol();
        }
    }


    /**
     * Reads the "live" array, copying name, country and image, leaving year empty and fixing
     * gender to Female, then adds each entry to the list and to dbManager. A missing key throws
     * JSONException and stops the loop, but earlier entries stay both in the list and in the
     * database.
     */
    public ArrayList<InfoUserNew> getLiveIdol(){
        ArrayList<InfoUserNew> listD = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset());
            JSONArray jsonArray = obj.getJSONArray("live");
            for (int i = 0; i < jsonArray.length(); i++) {
                InfoUserNew iun = new InfoUserNew();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String nameIdol = jsonObject.getString("nameIdol");
                String countryIdol = jsonObject.getString("countryIdol");
                String imageIdol = jsonObject.getString("imageIdol");
                String videoIdol = jsonObject.getString("videoIdol");
                System.out.println("498604654"+nameIdol);
                iun.setCountry(countryIdol);
                iun.setName(nameIdol);
                iun.setUrlImage(imageIdol);
                // Plain string concatenation adds no separator, so HOST and videoIdol must join
                // correctly as stored.
                iun.setUrlVideo(MyAppNew.getInstance().HOST + videoIdol);
                iun.setYear("");
                iun.setGender("Female");

                listD.add(iun);
                dbManager.addUserLive(iun);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return listD;
    }

    /**
     * Works like getLiveIdol on the "star" array, except that age and gender come from each
     * entry's ageIdol and genderIdol, and rows go to dbStarManager.
     */
    public ArrayList<InfoUserNew> getStarIdol(){
        ArrayList<InfoUserNew> listD = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset());
            JSONArray jsonArray = obj.getJSONArray("star");
            for (int i = 0; i < jsonArray.length(); i++) {
                InfoUserNew iun = new InfoUserNew();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String nameIdol = jsonObject.getString("nameIdol");
                String ageIdol = jsonObject.getString("ageIdol");
                String countryIdol = jsonObject.getString("countryIdol");
                String imageIdol = jsonObject.getString("imageIdol");
                String videoIdol = jsonObject.getString("videoIdol");
                String genderIdol = jsonObject.getString("genderIdol");
                System.out.println("498604654"+nameIdol);
                iun.setCountry(countryIdol);
                iun.setName(nameIdol);
                iun.setUrlImage(imageIdol);
                iun.setUrlVideo(MyAppNew.getInstance().HOST +videoIdol);
                iun.setYear(ageIdol);
                iun.setGender(genderIdol);

                listD.add(iun);
                dbStarManager.addUserStar(iun);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return listD;
    }

    /**
     * Reads the same keys as getStarIdol but from the "story" array, and stores each entry through
     * dbStoryManager.
     */
    public ArrayList<InfoUserNew> getStoryIdol(){
        ArrayList<InfoUserNew> listD = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset());
            JSONArray jsonArray = obj.getJSONArray("story");
            for (int i = 0; i < jsonArray.length(); i++) {
                InfoUserNew iun = new InfoUserNew();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String nameIdol = jsonObject.getString("nameIdol");
                String ageIdol = jsonObject.getString("ageIdol");
                String countryIdol = jsonObject.getString("countryIdol");
                String imageIdol = jsonObject.getString("imageIdol");
                String videoIdol = jsonObject.getString("videoIdol");
                String genderIdol = jsonObject.getString("genderIdol");
                System.out.println("498604654"+nameIdol);
                iun.setCountry(countryIdol);
                iun.setName(nameIdol);
                iun.setUrlImage(imageIdol);
                iun.setUrlVideo(MyAppNew.getInstance().HOST +videoIdol);
                iun.setYear(ageIdol);
                iun.setGender(genderIdol);

                listD.add(iun);
                dbStoryManager.addUserStory(iun);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return listD;
    }

    /**
     * Reads the "videochat" array, where only name, image and video are taken; country and year
     * are set empty, gender is Female, and rows go to dbChatManager.
     */
    public ArrayList<InfoUserNew> getChatIdols(){
        ArrayList<InfoUserNew> listD = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset());
            JSONArray jsonArray = obj.getJSONArray("videochat");
            for (int i = 0; i < jsonArray.length(); i++) {
                InfoUserNew iun = new InfoUserNew();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String nameIdol = jsonObject.getString("nameIdol");
                String imageIdol = jsonObject.getString("imageIdol");
                String videoIdol = jsonObject.getString("videoIdol");
                iun.setCountry("");
                iun.setName(nameIdol);
                iun.setUrlImage(imageIdol);
                iun.setUrlVideo(MyAppNew.getInstance().HOST + videoIdol);
                iun.setYear("");
                iun.setGender("Female");

                listD.add(iun);
                dbChatManager.addUserChat(iun);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return listD;
    }


    /**
     * Opens the asset through the static context and sizes the buffer from available(), filling it
     * with a single read before decoding as UTF-8. When opening or reading throws IOException, the
     * trace is printed and null is returned.
     */
    public static String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = context.getAssets().open("livechatvideocall.json");

            int size = is.available();

            byte[] buffer = new byte[size];
            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }
}
