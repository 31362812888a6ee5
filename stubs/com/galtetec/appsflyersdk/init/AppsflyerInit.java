// Stand-in for the maker's analytics library (com.galtetec.appsflyersdk), which can't be had:
// no analytics server is here, so it logs under the tag "AppsFlyer" what would be sent.
package com.galtetec.appsflyersdk.init;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.galtetec.appsflyersdk.callback.PlayCallback;

import java.util.Map;

public class AppsflyerInit {
    private static final String TAG = "AppsFlyer";
    private static final AppsflyerInit INSTANCE = new AppsflyerInit();

    public static AppsflyerInit getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String devKey) {
        Log.i(TAG, "init " + devKey);
    }

    public void event(Activity activity, Map<String, Object> values, String name) {
        Log.i(TAG, "event " + name + " " + values);
    }

    public void purchase(Activity activity, float revenue, String contentType, String contentId, String currency) {
        Log.i(TAG, "purchase " + contentId + " " + revenue + " " + currency + " " + contentType);
    }

    /**
     * No validation server can be reached here, so this always answers onValidateInAppFailure.
     */
    public void playValidation(Activity activity, String publicKey, String signature, String purchaseData,
                               String price, String currency, Map<String, String> additionalParameters,
                               PlayCallback callback) {
        Log.i(TAG, "validate " + price + " " + currency + " " + additionalParameters + " " + purchaseData);
        callback.onValidateInAppFailure("no validation server");
    }
}
