package com.velveren.krishibari.Class;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences: the back-press count that paces the crop screens' interstitial ad.
 */
public class SharedPref {
    private SharedPreferences preferences;

    public SharedPref(Context context) {
        preferences = context.getSharedPreferences("krishibari", Context.MODE_PRIVATE);
    }

    public int getBackTime() {
        return preferences.getInt("back_time", 0);
    }

    public void setBackTime(int backTime) {
        preferences.edit().putInt("back_time", backTime).apply();
    }
}
