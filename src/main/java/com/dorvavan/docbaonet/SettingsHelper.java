/*
 * A static helper that reads string settings from the app's default shared preferences and keeps
 * no state of its own.
 */
package com.dorvavan.docbaonet;

import android.content.Context;
import android.preference.PreferenceManager;

public class SettingsHelper {

    // Reads a setting from the app's default preferences, "" when it is not set
    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }
}
