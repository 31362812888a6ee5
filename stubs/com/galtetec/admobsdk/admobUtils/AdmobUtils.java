// Stand-in for the maker's ads library (com.galtetec.admobsdk), which can't be had:
// it plays a registered rewarded video at once. A test may make the next one close early or fail.
package com.galtetec.admobsdk.admobUtils;

import android.util.Log;

import com.galtetec.admobsdk.admobInit.AdmobInit;
import com.galtetec.admobsdk.callBack.AdRewardedCallBack;

public class AdmobUtils {
    public enum Outcome { REWARD, CLOSE_EARLY, FAIL }

    private static volatile Outcome next = Outcome.REWARD;

    /**
     * For tests only: how the next rewarded video ends.
     */
    public static void setNextOutcome(Outcome outcome) {
        next = outcome;
    }

    public static boolean queryCashRewardVideoA(String id) {
        return AdmobInit.getInstance().isRewardVideoLoaded(id);
    }

    public static void showRewardedVideoAd(String id, AdRewardedCallBack callBack) {
        Outcome outcome = next;
        next = Outcome.REWARD;
        Log.i(AdmobInit.TAG, "show " + id + " " + outcome);
        if (outcome == Outcome.FAIL) {
            callBack.onAdError("failed to show " + id);
            return;
        }
        callBack.onShow();
        if (outcome == Outcome.REWARD) {
            callBack.onReward();
        }
        callBack.onClose();
    }
}
