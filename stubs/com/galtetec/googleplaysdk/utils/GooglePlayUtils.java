// Stand-in for the maker's Google Play billing library (com.galtetec.googleplaysdk), which can't be had:
// no store is here, so a purchase answers unpaid unless a test's own call switches it to pay.
package com.galtetec.googleplaysdk.utils;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.galtetec.googleplaysdk.callback.ConsumptionInterface;
import com.galtetec.googleplaysdk.callback.PlayInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class GooglePlayUtils {
    public static final String INAPP = "inapp";
    public static final String SUBS = "subs";
    public static final String SpKey = "googlePlayJson";
    /**
     * The billing response code for "billing unavailable".
     */
    private static final int BILLING_UNAVAILABLE = 3;
    private static final String TAG = "GooglePlay";
    private static final Set<String> issuedTokens = ConcurrentHashMap.newKeySet();
    private static volatile boolean paying = false;

    /**
     * For tests only: whether the next purchases are paid.
     */
    public static void setPaying(boolean paying) {
        GooglePlayUtils.paying = paying;
    }

    public static void googlePlay(Activity activity, String sku, String type, PlayInterface playInterface, Object options) {
        Log.i(TAG, "purchase " + sku + " (" + type + ")");
        if (!paying) {
            playInterface.fail(BILLING_UNAVAILABLE, "billing unavailable: no store on this device");
            return;
        }
        String token = UUID.randomUUID().toString();
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA." + System.currentTimeMillis())
                    .put("packageName", activity.getPackageName())
                    .put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", token);
            Purchase purchase = new Purchase(json.toString(), "");
            issuedTokens.add(token);
            playInterface.succ(purchase);
        } catch (JSONException e) {
            playInterface.fail(BILLING_UNAVAILABLE, e.toString());
        }
    }

    /**
     * Consumes a purchase that this class issued; each token once.
     */
    public static void consumption(String token, ConsumptionInterface consumptionInterface) {
        if (token != null && issuedTokens.remove(token)) {
            Log.i(TAG, "consumed " + token);
            consumptionInterface.successful();
        } else {
            Log.i(TAG, "unknown token " + token);
            consumptionInterface.onError("unknown purchase token");
        }
    }
}
