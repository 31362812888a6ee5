/*
 * Joins the arguments with single spaces into one message under the tag SDKControl, so w("show",
 * "p1", 3) logs show p1 3.
 */
package org.dorravio.sdk.utils;

import android.util.Log;

import org.dorravio.sdk.SDKControl;

/**
 * Debug log: one warning line a call, written only while SDKControl.isDebug is true.
 */
public class CLog {
    private static final String TAG = "SDKControl";

    public static void w(Object... args) {
        if (!SDKControl.isDebug) {
            return;
        }
        StringBuilder line = new StringBuilder();
        // A null varargs array, as in w((Object[]) null), logs an empty line instead of throwing.
        if (args != null) {
            for (Object arg : args) {
                if (line.length() > 0) {
                    line.append(' ');
                }
                // append(Object) writes a null argument as the text null, so w("a", null) logs a
                // null.
                line.append(arg);
            }
        }
        Log.w(TAG, line.toString());
    }
}
