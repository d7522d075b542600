package com.renrevan.freecall;

import android.app.Application;

import com.renrevan.freecall.data.DataAppNew;
import com.renrevan.freecall.data.SessionApp;

/**
 * The application: holds the settings every screen reads and fills the databases on the first
 * start.
 */
public class MyAppNew extends Application {
    private static MyAppNew instance;

    // Mintegral's app id and key, handed to its SDK by StartUpActivity.
    public String APP_ID = "YOUR_MINTEGRAL_APP_ID";
    public String KEY = "YOUR_MINTEGRAL_APP_KEY";
    // Prefix of every video path in the bundled JSON.
    public String HOST = "http://media.example/app/";
    // "khong" turns the interstitials on.
    public String DEBUG = "khong";
    // "co" shows the share cards and the rating dialogs.
    public String MORE = "co";
    public String ADS = "co";
    // Store id used in the market:// links.
    public String URL = "com.renrevan.freecall";

    public static MyAppNew getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SessionApp.getDatabaseInstance().initSharedPreferences(this);
        DataAppNew.getDataApp().initData(this);
        SessionApp.getDatabaseInstance().setKeyData("1");
    }
}
