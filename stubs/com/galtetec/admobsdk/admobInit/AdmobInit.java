// Stand-in for the maker's ads library (com.galtetec.admobsdk), which can't be had:
// no ad network is reached; it registers the ad unit ids that AdmobUtils then counts as loaded.
package com.galtetec.admobsdk.admobInit;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdmobInit {
    public static final String TAG = "Admob";
    private static final AdmobInit INSTANCE = new AdmobInit();
    private final Set<String> rewardVideoIds = ConcurrentHashMap.newKeySet();

    public static AdmobInit getInstance() {
        return INSTANCE;
    }

    public void TTadInit(String appId, String appKey, Application application) {
        Log.i(TAG, "init " + appId);
    }

    /**
     * What the ad unit ids are registered on.
     */
    public AdmobInit admobInit() {
        return this;
    }

    public AdmobInit rewardVideoAdId(String id) {
        Log.i(TAG, "rewarded video " + id);
        rewardVideoIds.add(id);
        return this;
    }

    public AdmobInit interstitialAdId(String id) {
        Log.i(TAG, "interstitial " + id);
        return this;
    }

    public boolean isRewardVideoLoaded(String id) {
        return id != null && rewardVideoIds.contains(id);
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }
}
