/*
 * Reads and writes single values in one private preferences file of the app, found again on each
 * call through the App instance.
 */
package com.tool.audio.framework.utils.shared_preferences.basse;

import android.content.Context;
import android.content.SharedPreferences;

import com.tool.audio.App;

/**
 * Strings and booleans in the app's default preferences file.
 */
public class BaseLocalStorageManager {

    private static SharedPreferences getPreferences() {
        // App's instance must already exist, or this has no context.
        Context context = App.Companion.getInstance();
        // packageName + "_preferences" is the same file Android's default shared preferences use.
        // apply() writes to disk in the background, but reads in this process see the value at
        // once.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }
}
