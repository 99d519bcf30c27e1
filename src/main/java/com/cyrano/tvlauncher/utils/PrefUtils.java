/*
 * Reads an int setting from the app's default preferences, and returns defValue when the key is
 * absent.
 */
package com.cyrano.tvlauncher.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the app's settings from its default SharedPreferences.
 */
public class PrefUtils {
    public static int getInt(Context context, String key, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
    }
}
