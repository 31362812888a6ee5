// Stand-in for the maker's com.galtetec.interactivesdk library, which can't be had: holds the
// game activity.
package com.galtetec.interactivesdk.config;

import android.app.Activity;

public class GameConfig {
    private static Activity activity;

    public static void setActivity(Activity activity) {
        GameConfig.activity = activity;
    }

    public static Activity getActivity() {
        return activity;
    }
}
