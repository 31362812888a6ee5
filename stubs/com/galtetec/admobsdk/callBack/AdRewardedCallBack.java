// Stand-in for the maker's ads library (com.galtetec.admobsdk), which can't be had.
package com.galtetec.admobsdk.callBack;

public interface AdRewardedCallBack {
    void onAdError(String error);

    void onClose();

    void onShow();

    void onReward();
}
