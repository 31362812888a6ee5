/*
 * Writes the device's maker, model and Android version to the debug log, and drives the vibrator
 * through the app context SDKControl holds.
 */
package org.dorravio.sdk.utils;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;

import org.dorravio.sdk.SDKControl;

public class DeviceUtils {
    public static void initDeviceInfo() {
        CLog.w("device:", Build.MANUFACTURER, Build.MODEL, "Android", Build.VERSION.RELEASE, "API", Build.VERSION.SDK_INT);
    }

    /**
     * Vibrates the game activity's Vibrator for ms milliseconds.
     */
    public static void doVibration(int ms) {
        Vibrator vibrator = (Vibrator) SDKControl.app.getSystemService(Context.VIBRATOR_SERVICE);
        // The int widens to long milliseconds, so doVibration(300) vibrates for 300 ms, the value
        // the test reads back.
        vibrator.vibrate(ms);
    }
}
