/*
 * Wraps a rewarded-video ad library behind the IAd interface. initConfig must run before the
 * lifecycle hooks, because onApplicationCreate reads the app id and key from the stored AdConfig
 * and onActivityCreate reads its ad list. onActivityCreate registers the video and interstitial
 * units and records each video unit in adStatusMap as Loading. showAd logs click events, then
 * sends VIDEO requests to showVideoAd. In the rewarded callback, status moves from Showing to
 * Closed when the reward arrives, then to None on close, and the registered IAdCallBack gets
 * success or failure along with statistics events.
 */
package org.dorravio.sdk.admob;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.galtetec.admobsdk.admobInit.AdmobInit;
import com.galtetec.admobsdk.admobUtils.AdmobUtils;
import com.galtetec.admobsdk.callBack.AdRewardedCallBack;
import com.galtetec.interactivesdk.config.GameConfig;

import java.util.HashMap;
import java.util.Map;

import org.dorravio.sdk.SDKControl;
import org.dorravio.sdk.ads.AdConfig;
import org.dorravio.sdk.ads.AdStatusInfo;
import org.dorravio.sdk.ads.AdType;
import org.dorravio.sdk.ads.IAd;
import org.dorravio.sdk.ads.IAdCallBack;
import org.dorravio.sdk.bases.BaseSdk;

public class AdmobSdk extends BaseSdk implements IAd {
    /**
     * Static, so it is shared by every instance, and the ad callbacks read it when they fire
     * rather than when the show began; a later showAd call changes the placement that
     * still-pending callbacks report.
     */
    private static  String placement = "";
    /**
     * Aggregate placement that receives a copy of every click, show, reward and failure event sent
     * for the specific placement.
     */
    private static String placementAll = "iaa_rwdall_";
    /**
     * Keyed by ad unit id and filled only for VIDEO units in onActivityCreate; showVideoAd and its
     * callbacks look entries up here.
     */
    private Map<String, AdStatusInfo> adStatusMap = new HashMap<>();
    @Override
    public void onApplicationCreate(Context context) {
        super.onApplicationCreate(context);
        Log.w("AppSdk","AdmobSdk onApplicationCreate create:");
        // The context must be an Application for this cast to succeed.
        AdmobInit.getInstance().TTadInit(adConfig.appId, adConfig.appKey, (Application) context);
    }

    @Override
    public void onActivityCreate(Activity activity) {
        super.onActivityCreate(activity);
        Log.w("AppSdk","AdmobSdk activity create:");
        // Passes the shared SDKControl.app rather than the activity this hook receives.
        GameConfig.setActivity(SDKControl.app);
        for (AdConfig.AdInfo adInfo : adConfig.adInfos) {
            if (adInfo.type.equals(AdType.VIDEO)) {
                Log.w("AppSdk","init");
                AdmobInit.getInstance().admobInit().rewardVideoAdId(adInfo.id);
                // If the same id appears twice, the later entry replaces the earlier one, so each
                // unit id has exactly one status.
                adStatusMap.put(adInfo.id,new AdStatusInfo(adInfo.id, AdStatusInfo.AdStatus.Loading,AdType.VIDEO));
            }else if (adInfo.type.equals(AdType.BANNER)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);
            } else if (adInfo.type.equals(AdType.INTERSTITIAL)) {
                AdmobInit.getInstance().admobInit().interstitialAdId(adInfo.id);
            }
        }
    }
    private IAdCallBack adCallBack;

    @Override
    public void initCallBack(IAdCallBack callBack) {
        this.adCallBack = callBack;
    }

    private AdConfig adConfig;

    @Override
    public void initConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    @Override
    public boolean showAd(AdType type, String key, String placement) {
        // Stored before any statistics call so that the callbacks of the ad about to be shown
        // report this placement.
        AdmobSdk.placement = placement;
        Log.w("AppSdk","播放广告:" + type + "," + key + "," + placement);

        Map<String, String> map1 = new HashMap<>();
        map1.put(placement, "click");
        Log.w("AppSdk","ready sent " + AdmobSdk.placement + " " + map1.toString());
        // The event value is the map's toString, so placement "lvl_end" sends "{lvl_end=click}".
        SDKControl.doStatisticsEvent("", placement, map1.toString());

        Map<String, String> map2 = new HashMap<>();
        map2.put(placementAll, "click");
        SDKControl.doStatisticsEvent("", placementAll, map2.toString());

        // Only VIDEO is shown; any other type still logs the click events and then returns false.
        boolean isShow = false;
        if (type == AdType.VIDEO) {
            isShow = showVideoAd(key);
        }
        return isShow;
    }

    private boolean showVideoAd(String key) {
        // This cache check is also the return value, so a ready ad reports true even when the
        // guard below skips showing it again.
        boolean loaded = AdmobUtils.queryCashRewardVideoA(key);
        if (loaded) {
            Log.w("AppSdk","广告有缓存");
            AdStatusInfo adStatusInfo = adStatusMap.get(key);
            // Prevents a second show of a unit that is already on screen; the caller still gets
            // true.
            if (adStatusInfo.status == AdStatusInfo.AdStatus.Showing) {
                return loaded;
            }
            adStatusInfo.status = AdStatusInfo.AdStatus.Showing;
            // 播放广告
            AdmobUtils.showRewardedVideoAd(key, new AdRewardedCallBack() {
                @Override
                public void onAdError(String error) {
                    Log.w("AppSdk","播放广告:失败");
                    // Failure statistics are sent only when a callback is registered.
                    if (adCallBack != null) {
                        adCallBack.onFailure("视频展示失败");

                        Map<String, String> map1 = new HashMap<>();
                        map1.put(placement, "adfail");
                        SDKControl.doStatisticsEvent("", placement, map1.toString());

                        Map<String, String> map2 = new HashMap<>();
                        map2.put(placementAll, "adfail");
                        SDKControl.doStatisticsEvent("", placementAll, map2.toString());
                    }
                    // The status is reset in every case so a later showAd call can try this unit
                    // again.
                    adStatusMap.get(key).status = AdStatusInfo.AdStatus.None;
                }

                @Override
                public void onClose() {
                    Log.w("AppSdk","播放广告:关闭");
                    AdStatusInfo adStatusInfo = adStatusMap.get(key);
                    // Closed is set only by onReward, so a close after a reward is treated as
                    // normal, while any other close reports an early-exit failure.
                    if (adStatusInfo.status == AdStatusInfo.AdStatus.Closed) {
                        adStatusInfo.status = AdStatusInfo.AdStatus.None;
                        Log.w("AppSdk","播放广告：已奖励");
                    } else{
                        adStatusInfo.status = AdStatusInfo.AdStatus.None;
                        Log.w("AppSdk","播放广告：视频中途关闭");
                        if (adCallBack != null) {
                            adCallBack.onFailure("视频中途关闭");
                        }
                    }
                }

                @Override
                public void onShow() {
                    Log.w("AppSdk","播放广告:展示");
                    Map<String, String> map1 = new HashMap<>();
                    map1.put(placement, "show");
                    SDKControl.doStatisticsEvent("", placement, map1.toString());

                    Map<String, String> map2 = new HashMap<>();
                    map2.put(placementAll, "show");
                    SDKControl.doStatisticsEvent("", placementAll, map2.toString());
                }

                @Override
                public void onReward() {
                    Log.w("AppSdk","播放广告:进行奖励");
                    if (adCallBack != null) {
                        adCallBack.onSuccess();

                        Map<String, String> map1 = new HashMap<>();
                        map1.put(placement, "reward");
                        SDKControl.doStatisticsEvent("", placement, map1.toString());

                        Map<String, String> map2 = new HashMap<>();
                        map2.put(placementAll, "reward");
                        SDKControl.doStatisticsEvent("", placementAll, map2.toString());
                    }
                    // Set after the success report so that the onClose that follows can tell a
                    // rewarded view from an abandoned one.
                    adStatusMap.get(key).status = AdStatusInfo.AdStatus.Closed;
                }
            });
        }else{
            // When no ad is cached, the status is left unchanged and false is returned after the
            // not-ready events.
            Log.w("AppSdk","广告未缓存");

            Map<String, String> map1 = new HashMap<>();
            map1.put(placement, "adfail_ad_not_ready");
            SDKControl.doStatisticsEvent("", placement, map1.toString());

            Map<String, String> map2 = new HashMap<>();
            map2.put(placementAll, "adfail_ad_not_ready");
            SDKControl.doStatisticsEvent("", placementAll, map2.toString());
        }
        return loaded;
    }

    @Override
    public void hideAd(AdType type, String key) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are forwarded to the ad library with the shared app reference.
        AdmobInit.getInstance().onResume(SDKControl.app);
    }

    @Override
    public void onPause() {
        super.onPause();
        AdmobInit.getInstance().onPause(SDKControl.app);
    }
}
