/*
 * Drives SDKControl as the host does: before each test a fresh game activity runs its full
 * startup, then each test makes the calls a game script makes. Results are read back mostly from
 * logcat lines captured by ShadowLog, by tag: AppsFlyer for analytics events, Admob and GooglePlay
 * for the ad and billing classes, Unity for answers sent to the game, SDKControl for CLog. Toasts
 * and dialogs are read through Robolectric shadows, and SDKControl's private static fields through
 * reflection. Static state outlives a test, so tests that change it (paying, callbacks) restore it
 * in finally.
 */
package org.dorravio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Looper;
import android.os.Vibrator;

import com.galtetec.admobsdk.admobUtils.AdmobUtils;
import com.galtetec.googleplaysdk.utils.GooglePlayUtils;
import com.unity3d.player.UnityPlayerActivity;

import org.dorravio.sdk.ads.AdConfig;
import org.dorravio.sdk.ads.AdType;
import org.dorravio.sdk.ads.IAd;
import org.dorravio.sdk.ads.IAdCallBack;
import org.dorravio.sdk.bases.BaseSdk;
import org.dorravio.sdk.bases.ILoginCallBack;
import org.dorravio.sdk.controls.SDKController;
import org.dorravio.sdk.pays.IPayCallBack;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Each job as the game runs it: the app created from the manifest and SDKSetting.json, the game
 * activity up, then the calls that the game's scripts make.
 */
@RunWith(RobolectricTestRunner.class)
public class SDKControlTest {
    /**
     * The rewarded-video unit listed in the settings; startup passes it to
     * AdmobInit.rewardVideoAdId, so it counts as loaded, unlike "not-loaded".
     */
    private static final String VIDEO_ID = "ca-app-pub-3940256099942544/5224354917";

    /**
     * Rebuilt before every test; tests drive its lifecycle or read its views through it.
     */
    private ActivityController<UnityPlayerActivity> game;

    @Before
    public void startGame() {
        // setup() runs create, start, resume and visible, so SDKControl's activity hooks have
        // already fired, and the one-second login has been posted, before any test body starts.
        game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    }

    /**
     * Messages logged under the tag, in order; priority is ignored, so the Log.i lines of the
     * library classes and CLog's Log.w lines both count.
     */
    private static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Keeps only AppsflyerInit.event lines, shaped as event <name> <values>; the init, purchase
     * and validate lines drop out.
     */
    private static List<String> eventLines() {
        return log("AppsFlyer").stream().filter(line -> line.startsWith("event ")).collect(Collectors.toList());
    }

    /**
     * Keeps the name alone: "event p1click null".split(" ")[1] gives p1click.
     */
    private static List<String> events() {
        return eventLines().stream().map(line -> line.split(" ")[1]).collect(Collectors.toList());
    }

    /**
     * Reads a private static field of SDKControl; get(null) works only because the field is
     * static.
     */
    private static Object field(String name) throws Exception {
        Field field = SDKControl.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    /**
     * Startup alone must create SdkApplication from the manifest, init analytics with the
     * configured dev key, register both Admob units and forward the game activity's resume;
     * pausing must forward onPause.
     */
    @Test
    public void startLoadsAdaptersFromSettingsAndForwardsGameActivity() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SdkApplication);
        assertTrue(log("AppsFlyer").contains("init YOUR_APPSFLYER_DEV_KEY"));
        List<String> admob = log("Admob");
        assertTrue(admob.contains("rewarded video " + VIDEO_ID));
        assertTrue(admob.contains("interstitial ca-app-pub-3940256099942544/1033173712"));
        assertTrue(admob.contains("onResume"));
        game.pause();
        assertTrue(log("Admob").contains("onPause"));

        // without SDKSetting.json, or without meta-data, the app still starts
        Application app = RuntimeEnvironment.getApplication();
        // This asset manager has no SDKSetting.json; the check passes as long as
        // onAttachBaseContext returns without throwing.
        SDKControl.onAttachBaseContext(app, new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() { return Resources.getSystem().getAssets(); }
        });
        // Clears the manifest meta-data, so the next call meets a null Bundle.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
        SDKControl.onAttachBaseContext(app, app);
    }

    /**
     * With the default REWARD outcome, a loaded video answers Unity true once, and each step is
     * reported twice: once with the placement as prefix, once as iaa_rwdall_.
     */
    @Test
    public void rewardedVideoRewardsAndReportsEachStep() {
        SDKControl.showAd("video", VIDEO_ID, "p1");
        // The answer to the game shows up as one Unity-tagged line: the receiving object, the
        // callback and its argument.
        assertEquals(Arrays.asList("SDKControl OnAdCallBack true"), log("Unity"));
        assertEquals(Arrays.asList("p1click", "iaa_rwdall_click", "p1show", "iaa_rwdall_show",
                "p1reward", "iaa_rwdall_reward"), events());

        // the older facade gives no placement, and the video still rewards
        ShadowLog.reset();
        SDKController.showAd("video", VIDEO_ID);
        // The reset before this call leaves only the facade's answer in the Unity log.
        assertEquals(Arrays.asList("SDKControl OnAdCallBack true"), log("Unity"));
    }

    /**
     * Three failures: an unregistered unit stops after the click, with ad_not_ready suffixes and a
     * toast; CLOSE_EARLY skips onReward; FAIL calls onAdError and answers Unity false.
     */
    @Test
    public void rewardedVideoFailsWhenNotLoadedClosedEarlyOrBroken() {
        // not-loaded was never registered, so AdmobUtils reports it unloaded, and no show or
        // reward events follow the click.
        SDKControl.showAd("video", "not-loaded", "p1");
        assertEquals(Arrays.asList("p1click", "iaa_rwdall_click", "p1adfail_ad_not_ready",
                "iaa_rwdall_adfail_ad_not_ready"), events());
        assertEquals("广告加载中, 请稍后再试", ShadowToast.getTextOfLatestToast());

        // The outcome covers one show only, because showRewardedVideoAd resets it to REWARD; that
        // is why the last show in this test rewards.
        AdmobUtils.setNextOutcome(AdmobUtils.Outcome.CLOSE_EARLY);
        SDKControl.showAd("video", VIDEO_ID, "p1");
        assertEquals("视频中途关闭", ShadowToast.getTextOfLatestToast());

        // Clears earlier lines, so the event and Unity checks below cover only the FAIL show.
        ShadowLog.reset();
        AdmobUtils.setNextOutcome(AdmobUtils.Outcome.FAIL);
        SDKControl.showAd("video", VIDEO_ID, "p1");
        assertEquals("视频展示失败", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("p1click", "iaa_rwdall_click", "p1adfail", "iaa_rwdall_adfail"), events());
        assertEquals(Arrays.asList("SDKControl OnAdCallBack false"), log("Unity"));

        // a failed video can be shown again
        SDKControl.showAd("video", VIDEO_ID, "p1");
        // contains rather than equals, because the log still holds the FAIL show's false.
        assertTrue(log("Unity").contains("SDKControl OnAdCallBack true"));
    }

    /**
     * GooglePlayUtils starts unpaid, so googlePlay calls fail: Unity hears false and the toast
     * reads buy fail.
     */
    @Test
    public void purchaseFailsWhileUnpaid() {
        SDKControl.doPay(1);
        assertEquals(Arrays.asList("SDKControl OnPayCallBack false"), log("Unity"));
        assertEquals("buy fail", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidPurchaseIsConsumedAndReported() {
        // paying is static; the finally restores it even if doPay throws, so every other test
        // stays unpaid.
        GooglePlayUtils.setPaying(true);
        try {
            SDKControl.doPay(1);
        } finally {
            GooglePlayUtils.setPaying(false);
        }
        assertEquals(Arrays.asList("SDKControl OnPayCallBack true"), log("Unity"));
        // GooglePlayUtils logs consumed only for a token it issued and hasn't yet consumed, so
        // this proves the purchase's own token was consumed.
        assertTrue(log("GooglePlay").stream().anyMatch(line -> line.startsWith("consumed ")));
        // Exactly these two events: AppsflyerInit.playValidation always fails, and here that
        // failure adds no event.
        assertEquals(Arrays.asList("iap_diamondpackage1_succeed", "af_purchase"), events());
        // The validate line carries 0.99 USD and the product id that shop index 1 maps to.
        assertTrue(log("AppsFlyer").stream().anyMatch(line -> line.startsWith(
                "validate 0.99 USD {af_content_id=com.galtetec.catdr.en.diamondpack1}")));
    }

    /**
     * Level states map to act_stage_<level>: Finish, Start, Fail and GiveUp give pass, enter,
     * failed and giveup, and an unknown state gives an empty value; an event whose JSON holds its
     * own name as a key has that value appended.
     */
    @Test
    public void statisticsNameLevelsAndEvents() {
        SDKControl.doStatisticsLevel("3", "Finish");
        SDKControl.doStatisticsLevel("3", "Start");
        SDKControl.doStatisticsLevel("3", "Fail");
        SDKControl.doStatisticsLevel("3", "GiveUp");
        SDKControl.doStatisticsLevel("3", "Other");
        // The payload's lvl value 5 comes back as 5.0, so the name becomes lvl5.0 and no values
        // map is sent.
        SDKControl.doStatisticsEvent("", "lvl", "{\"lvl\":5}");
        SDKControl.doStatisticsEvent("", "tutorial_done", "");
        // This payload has no lvl key, so the name stays lvl.
        SDKControl.doStatisticsEvent("", "lvl", "{\"other\":5}");
        // The generic entry takes the StatisticsType name first and reaches the same level
        // mapping.
        SDKControl.doStatistics("Level", "4", "Fail");
        assertEquals(Arrays.asList("event act_stage_3 {act_stage_3=pass}", "event act_stage_3 {act_stage_3=enter}",
                "event act_stage_3 {act_stage_3=failed}", "event act_stage_3 {act_stage_3=giveup}",
                "event act_stage_3 {act_stage_3=}", "event lvl5.0 null", "event tutorial_done null", "event lvl null",
                "event act_stage_4 {act_stage_4=failed}"), eventLines());
    }

    /**
     * doExit shows a confirm dialog; cancelling sends OnExitCancelCallBack to Unity and keeps the
     * activity, while confirming finishes it.
     */
    @Test
    public void exitAsksAndCancelTellsUnity() {
        SDKControl.doExit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出程序", shadowOf(dialog).getTitle());
        assertEquals("是否退出程序", shadowOf(dialog).getMessage());
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Button clicks reach their listener through a main-thread Handler, so nothing happens
        // until the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        // The trailing space is the empty argument after the callback name.
        assertEquals(Arrays.asList("SDKControl OnExitCancelCallBack "), log("Unity"));
        assertFalse(game.get().isFinishing());

        SDKControl.doExit();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.get().isFinishing());
    }

    /**
     * Creating the game activity posts a login one second ahead; doLogin runs the same login at
     * once, so each run logs faceLogin one more time.
     */
    @Test
    public void loginReachesAdaptersAndRunsOneSecondAfterCreate() {
        // setup() doesn't advance the clock, so the posted login hasn't run yet.
        assertFalse(log("SDKControl").contains("faceLogin"));
        // Moves the paused main looper's clock by one second, which runs the posted login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, log("SDKControl").stream().filter("faceLogin"::equals).count());
        SDKControl.doLogin();
        assertEquals(2, log("SDKControl").stream().filter("faceLogin"::equals).count());
    }

    @Test
    public void gameConfigsAndAppInfoComeFromTheApp() throws Exception {
        // The expected text is read from the source tree, relative to the directory the test runs
        // in, so the asset must come back unchanged.
        assertEquals(new String(Files.readAllBytes(Paths.get("src/main/assets/GameConfigs.json")),
                StandardCharsets.UTF_8), SDKControl.getGameConfigs());
        assertEquals("Back end", SDKControl.getAppName());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), SDKControl.getPackageName());
        Activity activity = game.get();
        assertNotNull(SDKControl.getRooViewGroup());
        // The root view group and the banner view group are both the activity's content frame.
        assertSame(activity.findViewById(android.R.id.content), SDKControl.getRooViewGroup());
        assertSame(activity.findViewById(android.R.id.content), SDKControl.getBannerViewGrop());
    }

    @Test
    public void vibrateForTheGivenTime() {
        // The vibrator is then fetched from the game activity, which shows that the 300 ms went to
        // that device service.
        SDKController.getVibrations(300, false);
        Vibrator vibrator = (Vibrator) game.get().getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
    }

    /**
     * Callbacks set through the three init methods take over from the ones that answer Unity:
     * nothing reaches the Unity log, and every loaded adapter holds the given login callback.
     */
    @Test
    public void givenCallbacksReplaceTheUnityOnesForLoadedAdapters() throws Exception {
        // The callbacks that answer Unity are saved first, so the finally can put them back for
        // later tests.
        IAdCallBack unityAd = (IAdCallBack) field("iAdCallBack");
        IPayCallBack unityPay = (IPayCallBack) field("iPayCallBack");
        ILoginCallBack unityLogin = (ILoginCallBack) field("iLoginCallBack");
        List<String> results = new ArrayList<>();
        ILoginCallBack login = new ILoginCallBack() {
            public void ooSuccess() { results.add("login"); }
            public void onFailure() { results.add("login failed"); }
        };
        try {
            SDKControl.initAdCallBack(new IAdCallBack() {
                public void onSuccess() { results.add("ad"); }
                public void onFailure(String message) { results.add("ad failed"); }
                public void onFailure(String message, boolean showToast) { results.add("ad failed"); }
            });
            SDKControl.initPayCallBack(new IPayCallBack() {
                public void onSuccess(int payId) { results.add("pay " + payId); }
                public void onFailure(int payId, String message) { results.add("pay failed " + payId + " " + message); }
                public void onReissue(int payId) { results.add("reissue " + payId); }
            });
            SDKControl.initLoginCallBack(login);
            SDKControl.showAd("video", VIDEO_ID, "p1");
            SDKControl.doPay(2);
            // The ad callback hears success; the pay callback gets id 2 and the message buy fail,
            // since billing is unpaid.
            assertEquals(Arrays.asList("ad", "pay failed 2 buy fail"), results);
            assertTrue(log("Unity").isEmpty());
            // baseSdks holds SDKControl's loaded adapters; each must hold this very login object.
            for (Object sdk : (List<?>) field("baseSdks")) {
                assertSame(login, ((BaseSdk) sdk).iLoginCallBack);
            }
        } finally {
            SDKControl.initAdCallBack(unityAd);
            SDKControl.initPayCallBack(unityPay);
            SDKControl.initLoginCallBack(unityLogin);
        }
    }

    /**
     * An adapter that notes every hook SDKControl forwards to it.
     */
    static class RecordingSdk extends BaseSdk implements IAd {
        /**
         * Each hook appends in call order, so the list shows both which hooks were forwarded and
         * in what order.
         */
        final List<String> calls = new ArrayList<>();
        public void initCallBack(IAdCallBack callBack) {}
        public void initConfig(AdConfig adConfig) {}
        public boolean showAd(AdType type, String key, String placement) { return false; }
        public void hideAd(AdType type, String key) { calls.add("hideAd " + type); }
        public void doCustomerService() { calls.add("customerService"); }
        public void onActivityCreate(Activity activity) { calls.add("create"); }
        public void onStart() { calls.add("start"); }
        public void onResume() { calls.add("resume"); }
        public void onPause() { calls.add("pause"); }
        public void onStop() { calls.add("stop"); }
        public void onDestroy() { calls.add("destroy"); }
        public void onNewIntent(Intent intent) { calls.add("newIntent"); }
        public void onRestart() { calls.add("restart"); }
        public void onActivityResult(int requestCode, int resultCode, Intent data) { calls.add("result " + requestCode); }
        public void onWindowFocusChanged(boolean hasFocus) { calls.add("focus " + hasFocus); }
        public void onBackPressed() { calls.add("back"); }
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { calls.add("permissions " + requestCode); }
        public void onConfigurationChanged(Configuration configuration) { calls.add("configuration"); }
        public void onTerminate() { calls.add("terminate"); }
    }

    /**
     * The recorder joins SDKControl's adapter and ad lists directly, so it needs no settings
     * entry; then a plain activity and a second game activity run, and each static forwarder is
     * called once.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void lifecycleAndForwardersReachEveryAdapter() throws Exception {
        RecordingSdk recorder = new RecordingSdk();
        ((List<BaseSdk>) field("baseSdks")).add(recorder);
        ((List<IAd>) field("iAds")).add(recorder);
        // Runs a full lifecycle, create through destroy, on an activity that isn't the game's.
        Robolectric.buildActivity(Activity.class).setup().destroy();
        assertTrue("only the game activity is forwarded", recorder.calls.isEmpty());

        // This activity's create, start and resume become the first three entries.
        ActivityController<UnityPlayerActivity> second = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        SDKControl.onNewIntent(new Intent());
        SDKControl.onRestart();
        SDKControl.onActivityResult(7, Activity.RESULT_OK, null);
        SDKControl.onWindowFocusChanged(true);
        SDKControl.onBackPressed();
        SDKControl.onRequestPermissionsResult(8, new String[0], new int[0]);
        SDKControl.onConfigurationChanged(new Configuration());
        SDKControl.hideAd("BANNER");
        SDKControl.doCustomerService();
        // These come after the forwarders, so pause, stop and destroy fall near the end of the
        // list, just before terminate.
        second.pause().stop().destroy();
        SDKControl.onTerminate();
        assertEquals(Arrays.asList("create", "start", "resume", "newIntent", "restart", "result 7", "focus true",
                "back", "permissions 8", "configuration", "hideAd BANNER", "customerService", "pause", "stop",
                "destroy", "terminate"), recorder.calls);
    }
}
