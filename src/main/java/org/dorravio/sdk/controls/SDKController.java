/*
 * Offers a deprecated set of static entry points for game code covering ads, payments, login,
 * statistics, vibration and activity lifecycle events. Only two calls reach other code: the
 * two-argument showAd passes its type and id straight to SDKControl.showAd, and getVibrations
 * hands its duration to DeviceUtils.doVibration. The feature queries answer with constants, so a
 * caller's checks resolve the same way on every run. The class has no fields, so its methods share
 * no state and need no call order.
 */
package org.dorravio.sdk.controls;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.util.Log;

import org.dorravio.sdk.SDKControl;
import org.dorravio.sdk.ads.AdConfig;
import org.dorravio.sdk.configs.SdkConfig;
import org.dorravio.sdk.utils.DeviceUtils;

@Deprecated
public class SDKController {


    private static SdkConfig getConfig(Context context) {
        return null;
    }


    /**
     * 显示广告接口
     * @param type
     * @param id
     */
    public static void showAd(final String type, final String id) {
        // The call is forwarded as is, with no check on type or id, so SDKControl.showAd sees
        // exactly what the caller passed, null included.
        SDKControl.showAd(type, id);
    }
    public static void showAd(String type, String id ,String eventName) {
    }

    public static void hideAd(String type, String id) {

    }

    public static String privacy() {
        return "";
    }

    public static AdConfig getAdConfig(String type) {
        return null;
    }

    /**
     * Fixed answer: the FPS, screen video and banner checks report enabled, while isVideo and
     * isInterstitial below log a line and report disabled.
     */
    public static boolean isFPS() {
        return true;
    }

    public static boolean isScreenVideo() {
        return true;
    }

    public static boolean isVideo() {
        Log.w("","isVideo====");
        return false;
    }

    public static boolean isInterstitial() {
        Log.w("","isInterstitial====");
        return false;
    }

    public static boolean isBanner() {

        return true;
    }


    public static void jumpShop(String str) {

    }

    public static void jumpWebView(String str) {

    }

    public static void invitationFriend(String str) {

    }

    public static void share(String str) {

    }

    public static void trackStatistics(String str) {
    }

    public static void adjustStatistics(String str) {
    }

    //--FB 上报
    public static void fBStatistics(int time, String eventName, String var1, String var2, String var3) {

    }

    //穿山甲
    public static void pangolinStatistics(String i, String m, String n) {
    }

    //友盟
    public static void uMStatistics(int time, String eventName) {
    }

    //Firebase
    public static void firebaseStatistics(int time, String eventName, String var1, String var2, String var3) {

    }

    public static void uMPlayerLevel(int time) {

    }

    public static void uMStartLevel(String eventName) {

    }


    public static void doStatistics(String category, String name, String content) {
        // Only category reaches the log, and calling toString on it means a null category throws
        // NullPointerException before anything is written.
        Log.w("App","---->doStatistics"+category.toString());
    }

    public static void jumpApk(final String url, final String appPkn) {

    }

    public static void doExit() {

    }

    public static String getAppVersion() {
        return "";
    }

    public static boolean isExit() {
        // Constant false, so a caller that checks this before exiting never takes its exit path.
        return false;
    }

    public static void loginOut(String app) {
    }



    /**
     * 震动
     *
     * @param duration 震动时长
     * @param repeat   未使用
     */
    public static void getVibrations(int duration, boolean repeat) {
        // Only duration is passed on, so two calls that differ only in repeat produce the same
        // vibration.
        DeviceUtils.doVibration(duration);
    }

    public static void pay(final String orderId, final int price) {

    }

    public static void login(String content) {


    }


    public static void redeemCode(final String cdkeyValue) {
    }

    /**
     * Network, pay and redeem-code checks are constants: getIsNetwork and isPay report true and
     * CDKEYBool false, regardless of device state.
     */
    public static boolean getIsNetwork() {
        return true;
    }

    /**
     * 是否支付
     */
    public static boolean isPay() {

        return true;
    }

    /**
     * 是否开启兑换码功能
     */
    public static boolean CDKEYBool() {

        return false;
    }

    public static void getOrderDetail() {

    }

    public static void doNewIntent(Intent paramIntent) {
    }

    public static void doStart() {
    }

    public static void doRestart() {

    }

    public static void doStop() {

    }

    public static void doPause() {

    }

    public static void doResume() {
    }

    public static void doDestroy() {

    }

    public static void doOnConfigurationChanged(Configuration newConfig) {
    }

    public static void doActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void doRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public static void doOnLowMemory() {
    }


    public static void doOnTerminate() {

    }


    public static void doOnTrimMemory() {

    }


    public static void doRegisterReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {

    }
}
