/*
 * Provides an init hook that takes a Context and has an empty body.
 */
package com.zenbevio.jx;

import android.content.Context;

public class AppExit {
    public static void init(Context context) {
    }
}
