package com.soldaro.muvilive;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * <p>
 * PrefManager keeps the login state and the auth key in the app's SharedPreferences
 * </p>
 */
public class PrefManager {

    private static final String PREF_NAME = "muvi_live_preference";
    private final SharedPreferences preferences;

    private PrefManager(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call wraps the same preference file, so values written through one instance are read
     * through any other.
     */
    public static PrefManager getInstance(Context context) {
        return new PrefManager(context);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
