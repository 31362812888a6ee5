/*
 * Base class for the SDK wrappers, with empty or default lifecycle and action hooks so that
 * subclasses override only the ones they need. getName returns the runtime class's simple name,
 * for example "AdmobSdk" for that subclass. The one-argument onAttachBaseContext passes a null
 * application to the two-argument form, so subclasses that override the latter must handle null.
 */
package org.dorravio.sdk.bases;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import org.dorravio.sdk.configs.BaseConfig;

public class BaseSdk {
    public static final String VERSION = "1.0.0";
    /**
     * Public fields that this class never sets; any code that uses them must assign them first.
     */
    public BaseConfig config;
    public ILoginCallBack iLoginCallBack;
    public String getName() {
        return this.getClass().getSimpleName();
    }

    public void onAttachBaseContext(Context context) {
        onAttachBaseContext(null,context);
    }

    public void onAttachBaseContext(Application application, Context context) {
    }

    public void doLogin() {}

    public void doCustomerService() {}

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean doExit() {
        return false;
    }

    public void onApplicationCreate(Context context) {}

    public void onActivityCreate(Activity activity) {}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}

    public void onNewIntent(Intent intent) {}

    public void onWindowFocusChanged(boolean hasFocus) {}

    public void onBackPressed() {}

    public void onConfigurationChanged(Configuration configuration) {}

    public void onRestart() {}

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDestroy() {}

    public void onTerminate() {}
}
