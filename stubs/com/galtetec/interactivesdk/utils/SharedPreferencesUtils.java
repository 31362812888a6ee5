// Stand-in for the maker's com.galtetec.interactivesdk library, which can't be had: strings kept
// in the app's SharedPreferences.
package com.galtetec.interactivesdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    private static final String FILE = "interactivesdk";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * The String stored under key, or defaultValue when there is none.
     */
    public static Object getParam(Context context, String key, Object defaultValue) {
        String value = prefs(context).getString(key, null);
        return value != null ? value : defaultValue;
    }

    public static void clearAll(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
