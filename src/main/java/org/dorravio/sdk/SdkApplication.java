/*
 * Hands the application lifecycle to SDKControl: attachBaseContext loads the configured SDKs
 * before onCreate registers the activity callbacks, and termination and configuration changes are
 * forwarded. onLowMemory only calls the superclass.
 */
package org.dorravio.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

public class SdkApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        SDKControl.onApplicationCreate(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so the SDK lists exist when onApplicationCreate iterates them.
        SDKControl.onAttachBaseContext(this, base);
        MultiDex.install(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        SDKControl.onTerminate();
    }



    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SDKControl.onConfigurationChanged(newConfig);
    }
}
