/*
 * Acts as a static hub that loads plugin SDKs listed in the SDKSetting.json asset, forwards
 * application and activity lifecycle events to them, and routes game requests for ads, payments,
 * login, exit, statistics and customer service to them on the UI thread. onAttachBaseContext must
 * run first: it builds the SDK lists and creates each configured SDK class by reflection.
 * onApplicationCreate then registers activity callbacks, which react only to the activity whose
 * simple class name matches the GameActivity meta-data. Creating that activity stores it in app
 * and wires the current callbacks into every SDK. Results go back to the game by reflectively
 * calling UnitySendMessage when the engine is Unity.
 */
package org.dorravio.sdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.dorravio.sdk.ads.AdConfig;
import org.dorravio.sdk.ads.AdType;
import org.dorravio.sdk.ads.IAd;
import org.dorravio.sdk.ads.IAdCallBack;
import org.dorravio.sdk.bases.BaseSdk;
import org.dorravio.sdk.bases.EngineType;
import org.dorravio.sdk.bases.ILoginCallBack;
import org.dorravio.sdk.configs.SdkConfig;
import org.dorravio.sdk.pays.IPay;
import org.dorravio.sdk.pays.IPayCallBack;
import org.dorravio.sdk.pays.PayConfig;
import org.dorravio.sdk.statistics.IStatistics;
import org.dorravio.sdk.statistics.StatisticsConfig;
import org.dorravio.sdk.utils.CLog;
import org.dorravio.sdk.utils.DeviceUtils;
import org.dorravio.sdk.utils.FileUtils;

public class SDKControl {
    public static boolean isDebug = true;
    /**
     * Game activity set in onActivityCreate; most request methods below call app.runOnUiThread, so
     * calling them before that activity exists throws NullPointerException.
     */
    public static Activity app;
    public static Application application;
    /**
     * Bare simple class name from the GameActivity meta-data, compared with getSimpleName(), so a
     * fully qualified name in the manifest would never match.
     */
    private static String gameActivityClass;
    private static SdkConfig sdkConfig;
    /**
     * Replaced by the config's engine in onAttachBaseContext; each default callback below messages
     * Unity only while this is Unity.
     */
    private static EngineType engineType = EngineType.Unity;
    /**
     * Every distinct SDK instance in load order; an SDK named in several config sections is held
     * once here but may also sit in more than one of the typed lists below.
     */
    private static List<BaseSdk> baseSdks;
    private static List<IAd> iAds;
    private static List<IStatistics> iStatistics;
    private static List<IPay> iPays;
    /**
     * Lazily filled cache of the GameConfigs.json asset text.
     */
    private static String gameConfigs = null;

    //region 生命周期回调 Activity
    private static void onActivityCreate(Activity activity) {
        // Stored before the SDKs are notified, so SDK code that reaches app during its own
        // onActivityCreate sees this activity.
        app = activity;

        DeviceUtils.initDeviceInfo();

        for (BaseSdk sdk : baseSdks) {
            sdk.onActivityCreate(activity);
        }

        // Applies to the current thread, which here is the thread delivering activity creation, so
        // network or disk work there is no longer flagged by StrictMode.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .permitAll()
                .build());

        // Reads the callback fields as they are now, so a callback swapped in earlier through
        // initAdCallBack or initPayCallBack replaces the default here as well.
        for (IAd iAd : iAds) {
            iAd.initCallBack(iAdCallBack);
        }

        for (IPay iPay : iPays) {
            iPay.initCallBack(iPayCallBack);
        }

        for (BaseSdk baseSdk : baseSdks) {
            baseSdk.iLoginCallBack = iLoginCallBack;
        }
    }

    /**
     * The forwarders below are called only from the activity callbacks for the game activity and
     * visit SDKs in load order.
     */
    private static void onStop() {
        for (BaseSdk sdk : baseSdks) {
            sdk.onStop();
        }
    }

    private static void onStart() {
        for (BaseSdk sdk : baseSdks) {
            sdk.onStart();
        }
    }

    private static void onPause() {
        for (BaseSdk sdk : baseSdks) {
            sdk.onPause();
        }
    }

    private static void onDestroy() {
        for (BaseSdk sdk : baseSdks) {
            sdk.onDestroy();
        }
    }

    private static void onResume() {
        for (BaseSdk sdk : baseSdks) {
            sdk.onResume();
        }
    }

    /**
     * Lifecycle callbacks do not deliver this event or the ones below, so the game activity must
     * call these methods itself.
     */
    public static void onNewIntent(Intent intent) {
        for (BaseSdk sdk : baseSdks) {
            sdk.onNewIntent(intent);
        }
    }

    public static void onRestart() {
        for (BaseSdk sdk : baseSdks) {
            sdk.onRestart();
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (BaseSdk sdk : baseSdks) {
            sdk.onActivityResult(requestCode, resultCode, data);
        }
    }
    //endregion

    //region 生命周期回调 Application
    public static void onApplicationCreate(Context context) {
        // context must be the Application itself; any other Context fails this cast with
        // ClassCastException.
        SDKControl.application = (Application) context;
        // baseSdks was built in onAttachBaseContext, which the platform calls before onCreate.
        for (BaseSdk sdk : baseSdks) {
            sdk.onApplicationCreate(context);
        }

        // From here on, events from the game activity reach the SDKs through
        // ACTIVITY_LIFECYCLE_CALLBACKS.
        application.registerActivityLifecycleCallbacks(ACTIVITY_LIFECYCLE_CALLBACKS);

    }

    public static void onTerminate() {
        for (BaseSdk sdk : baseSdks) {
            sdk.onTerminate();
        }

        application.unregisterActivityLifecycleCallbacks(ACTIVITY_LIFECYCLE_CALLBACKS);
    }


    public static void onWindowFocusChanged(boolean hasFocus) {
        for (BaseSdk sdk : baseSdks) {
            sdk.onWindowFocusChanged(hasFocus);
        }
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        for (BaseSdk sdk : baseSdks) {
            sdk.onConfigurationChanged(newConfig);
        }
    }

    public static void onBackPressed() {
        for (BaseSdk sdk : baseSdks) {
            sdk.onBackPressed();
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (BaseSdk sdk : baseSdks) {
            sdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public static void onAttachBaseContext(Application application, Context base) {
        // Manifest meta-data of this package, read at the end for the GameActivity entry.
        ApplicationInfo ai = null;
        try {
            ai = base.getPackageManager().
                    getApplicationInfo(base.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The lists are recreated on each call, so any previously loaded SDKs are dropped.
        baseSdks = new ArrayList<>();
        iAds = new ArrayList<>();
        iStatistics = new ArrayList<>();
        iPays = new ArrayList<>();

        String json = FileUtils.getFromAssets(base, "SDKSetting.json");
        // A null JSON string makes Gson return null, in which case no section is processed and the
        // lifecycle loops have nothing to visit.
        sdkConfig = new Gson().fromJson(json, SdkConfig.class);

        if (sdkConfig != null) {
            // Disabled entries are skipped, and each enabled one is resolved through getSdk, so
            // two entries with the same name share one instance.
            if (sdkConfig.adConfigs != null) {
                for (AdConfig adConfig : sdkConfig.adConfigs) {
                    if (adConfig.enable) {
                        CLog.w("初始化广告1.0");
                        CLog.w(adConfig.name);
                        BaseSdk baseSdk = getSdk(adConfig.name, adConfig.className);
                        if (baseSdk != null) {
                            CLog.w("添加成功广告sdk");
                            // The class named by an ad entry must implement IAd, or this cast
                            // throws ClassCastException; the statistics and payment sections below
                            // rely on the same rule for IStatistics and IPay.
                            IAd iAd = (IAd) baseSdk;
                            iAds.add(iAd);
                            iAd.initConfig(adConfig);
                        } else {
                            CLog.w("未添加成功广告sdk");
                        }
                    }
                }
            }

            if (sdkConfig.statisticConfigs != null) {
                for (StatisticsConfig statisticsConfig : sdkConfig.statisticConfigs) {
                    if (statisticsConfig.enable) {
                        CLog.w("初始化统计");
                        CLog.w(statisticsConfig.name);
                        BaseSdk baseSdk = getSdk(statisticsConfig.name, statisticsConfig.className);
                        if (baseSdk != null) {
                            CLog.w("添加成功统计sdk");
                            IStatistics iStatistic = (IStatistics) baseSdk;
                            iStatistics.add(iStatistic);
                            iStatistic.initConfig(statisticsConfig);
                        } else {
                            CLog.w("未添加成功统计sdk");
                        }
                    }

                }
            }

            if (sdkConfig.payConfigs != null) {
                for (PayConfig payConfig : sdkConfig.payConfigs) {
                    if (payConfig.enable) {
                        CLog.w("初始化支付");
                        CLog.w(payConfig.name);
                        BaseSdk baseSdk = getSdk(payConfig.name, payConfig.className);
                        if (baseSdk != null) {
                            CLog.w("初始化成功 支付");
                            IPay iPay = (IPay) baseSdk;
                            iPays.add(iPay);
                            iPay.initConfig(payConfig);
                        } else {
                            CLog.w("初始化失败 支付");
                        }
                    }
                }

            }

        }
        // Runs after all three sections, so an SDK listed in several sections still gets
        // onAttachBaseContext only once.
        for (BaseSdk sdk : baseSdks) {
            sdk.onAttachBaseContext(application, base);
        }

        // engine must be the exact name of an EngineType constant, or valueOf throws
        // IllegalArgumentException. Without a config or an engine, the default Unity stays.
        if (sdkConfig != null && sdkConfig.engine != null) {
            // engine must be the exact name of an EngineType constant, or valueOf throws
            // IllegalArgumentException.
            engineType = EngineType.valueOf(sdkConfig.engine);
        }
        // Without this entry gameActivityClass stays null, equals(null) is false for every
        // activity, and onActivityCreate never runs.
        Object gameActivityName = ai.metaData == null ? null : ai.metaData.get("GameActivity");
        if (gameActivityName != null) {
            gameActivityClass = gameActivityName.toString();
        }

    }


    //endregion

    //region 回调方法
    private static IAdCallBack iAdCallBack = new IAdCallBack() {
        // The default ad callback sends a bare "true" or "false" to OnAdCallBack; under any other
        // engine only the toast remains.
        final static String ON_AD_CALL_BACK = "OnAdCallBack";

        @Override
        public void onSuccess() {
            if (engineType == EngineType.Unity) {
                CLog.w("Ad onSuccess:", "true");
                sendUnityMessage(ON_AD_CALL_BACK, "true");
            }
        }

        @Override
        public void onFailure(String message, boolean showToast) {
            if (engineType == EngineType.Unity) {
                CLog.w("Ad onFailure:", "false");
                sendUnityMessage(ON_AD_CALL_BACK, "false");
            }
            // The two-argument failure lets the SDK suppress the toast, while the one-argument
            // form below always shows it.
            if (showToast)
                Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(String message) {
            if (engineType == EngineType.Unity) {
                CLog.w("Ad onFailure:", "false");
                sendUnityMessage(ON_AD_CALL_BACK, "false");
            }
            Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Replaces the ad callback and pushes it to SDKs already loaded; since onActivityCreate
     * rereads the field, the replacement also reaches SDKs wired later.
     */
    public static void initAdCallBack(IAdCallBack iAdCallBack) {
        SDKControl.iAdCallBack = iAdCallBack;
        for (IAd iAd : iAds) {
            iAd.initCallBack(iAdCallBack);
        }
    }

    /**
     * The default payment callback does not forward payId: Unity only gets "true" or "false" on
     * OnPayCallBack, and a reissue is reported as "false" with a cancellation toast.
     */
    private static IPayCallBack iPayCallBack = new IPayCallBack() {
        final static String ON_PAY_CALL_BACK = "OnPayCallBack";

        @Override
        public void onSuccess(int payId) {
            if (engineType == EngineType.Unity) {
                sendUnityMessage(ON_PAY_CALL_BACK, "true");
            }
        }

        @Override
        public void onFailure(int payId, String message) {
            if (engineType == EngineType.Unity) {
                sendUnityMessage(ON_PAY_CALL_BACK, "false");
            }
            Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onReissue(int payId) {
            if (engineType == EngineType.Unity) {
                sendUnityMessage(ON_PAY_CALL_BACK, "false");
            }
            Toast.makeText(app, "支付取消", Toast.LENGTH_SHORT).show();
        }
    };

    public static void initPayCallBack(IPayCallBack iPayCallBack) {
        SDKControl.iPayCallBack = iPayCallBack;
        for (IPay iPay : iPays) {
            iPay.initCallBack(iPayCallBack);
        }
    }

    /**
     * The default login callback sends "true" on ooSuccess and "false" on onFailure to
     * OnLoginCallBack.
     */
    private static ILoginCallBack iLoginCallBack = new ILoginCallBack() {
        final static String ON_LOGIN_CALL_BACK = "OnLoginCallBack";

        @Override
        public void ooSuccess() {
            if (engineType == EngineType.Unity) {
                sendUnityMessage(ON_LOGIN_CALL_BACK, "true");
            }
        }

        @Override
        public void onFailure() {
            if (engineType == EngineType.Unity) {
                sendUnityMessage(ON_LOGIN_CALL_BACK, "false");
            }
        }
    };

    /**
     * Unlike ads and payment, the login callback is a field assigned on each loaded SDK rather
     * than passed through an init method.
     */
    public static void initLoginCallBack(ILoginCallBack iLoginCallBack) {
        SDKControl.iLoginCallBack = iLoginCallBack;
        for (BaseSdk baseSdk : baseSdks) {
            baseSdk.iLoginCallBack = iLoginCallBack;
        }
    }
    //endregion

    //region 广告

    public static boolean showAd(String adType, String adId, String adPlacement) {
        // Upper-casing lets callers pass any case, so "reward" and "Reward" both become "REWARD";
        // the result must name an AdType constant, or valueOf throws IllegalArgumentException on
        // the UI thread.
        adType = adType.toUpperCase();
        CLog.w(adType);
        // Copy needed because adType is reassigned above and the anonymous Runnable may capture
        // only effectively final locals.
        String finalAdType = adType;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean showAd = false;
                // SDKs are tried in load order and the first that reports it showed the ad ends
                // the search; if none does, the failure callback reports it with a toast.
                for (IAd iAd : iAds) {
                    if (iAd.showAd(AdType.valueOf(finalAdType), adId, adPlacement)) {
                        showAd = true;
                        break;
                    }
                }
                if (iAdCallBack != null) {
                    if (!showAd) {
                        iAdCallBack.onFailure("广告加载中, 请稍后再试");
                    }
                }
            }
        });
        // Returns true as soon as the work is queued; the real outcome arrives later through
        // iAdCallBack.
        return true;
    }

    public static boolean showAd(String adType, String adId) {
        return showAd(adType, adId, "");
    }

    public static boolean showAd(String adType) {
        return showAd(adType, null, "");
    }


    public static void hideAd(String adType, String adId) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IAd iAd : iAds) {
                    // Unlike showAd, adType is not upper-cased here, so it must already match the
                    // AdType constant exactly; every SDK is asked to hide, not just the first.
                    iAd.hideAd(AdType.valueOf(adType), adId);
                }
            }
        });

    }

    public static void hideAd(String adType) {
        hideAd(adType, null);
    }

    //endregion

    //region 支付
    public static boolean doPay(final int id) {
        CLog.w("doPay", id);
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The first SDK whose pay returns true takes the payment and the failure report is
                // skipped; if none accepts, the failure callback runs with a message toast.
                for (IPay iPay : iPays) {
                    if (iPay.pay(id)) {
                        return;
                    }
                }
                if (iPayCallBack != null) {
                    iPayCallBack.onFailure(id, "支付暂未准备好");
                }
            }
        });

        // Always true once queued; success or failure is reported through iPayCallBack.
        return true;
    }

    public static boolean doPay() {
        return doPay(-1);
    }

    //endregion

    //region 工具

    public static ViewGroup getBannerViewGrop() {
        // Both lookups return the activity's content frame, so banners are added over the game
        // view.
        return app.findViewById(android.R.id.content); //Use Content Layout View Group to show banner ad
    }

    public static ViewGroup getRooViewGroup() {
        return app.findViewById(android.R.id.content);
    }

    public static String getPackageName() {
        if (app == null) {
            return "";
        }
        // Finds the process whose pid equals ours, so the result is the running process name
        // rather than the package name read from the manifest.
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;

            }
        }
        // Also reached when no running process matches this pid.
        return "";
    }

    public static String getAppName() {
        try {
            // Any failure, such as labelRes being 0 when the label is a plain string and
            // getString(0) throwing, is caught and yields null.
            PackageManager packageManager = app.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    app.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return app.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getGameConfigs() {

        // A null result from the asset read leaves the cache null, so the read is tried again on
        // the next call.
        if (gameConfigs == null) {
            gameConfigs = FileUtils.getFromAssets(app, "GameConfigs.json");
        }

        return gameConfigs;
    }

    public static void doLogin() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every loaded SDK is asked to log in, not only the first.
                for (BaseSdk baseSdk : baseSdks) {
                    baseSdk.doLogin();
                }
            }
        });
    }

    public static void doExit() {
        CLog.w("DoExit");
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (BaseSdk baseSdk : baseSdks) {
                    // The first SDK whose doExit returns true ends the search; the game then gets
                    // OnExitCancelCallBack and the built-in dialog is not shown.
                    if (baseSdk.doExit()) {
                        sendUnityMessage("OnExitCancelCallBack", "");
                        return;
                    }
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(app);
                builder.setTitle("退出程序").setMessage("是否退出程序");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finish closes the game activity only and does not end the process.
                        app.finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CLog.w("取消退出");
                        sendUnityMessage("OnExitCancelCallBack", "");
                    }
                }).create().show();

            }
        });

    }

    public static void doStatistics(final String eventID, final String key, final String values) {
        // Logs whether app is null, but the next line still dereferences app.
        CLog.w("doStatistics", app == null, eventID, key, values);
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The loop variable shadows the list field of the same name; the for header still
                // reads the field because the variable is in scope only in the loop body.
                for (IStatistics iStatistics : iStatistics) {
                    iStatistics.doStatistics(eventID, key, values);
                }
            }
        });

    }

    public static void doStatisticsPay(final Object... params) {
        CLog.w("doStatisticsPay");
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IStatistics iStatistics : iStatistics) {
                    // The varargs array is passed on as is, so each SDK receives the caller's
                    // arguments unchanged.
                    iStatistics.doStatistics(params);
                }
            }
        });

    }

    public static void doStatisticsEvent(final String event, final String params, final String levelId) {
        CLog.w("doStatisticsEvent", app == null, event, params, levelId);
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IStatistics iStatistics : iStatistics) {
                    // The "Event" tag and the "Level" tag below let one doStatistics entry point
                    // tell the kinds of report apart.
                    iStatistics.doStatistics("Event", event, params, levelId);
                }
            }
        });
    }

    public static void doStatisticsLevel(final String levelId, final String value, final String moneyCount) {

        CLog.w("doStatisticsLevel", app == null, levelId, value, moneyCount);
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IStatistics iStatistics : iStatistics) {
                    iStatistics.doStatistics("Level", levelId, value, moneyCount);
                }
            }
        });
    }

    public static void doStatisticsLevel(final String levelId, final String value) {
        // Sends an empty moneyCount.
        doStatisticsLevel(levelId, value, "");
    }

    public static void doCustomerService(){
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (BaseSdk baseSdk : baseSdks) {
                    baseSdk.doCustomerService();
                }
            }
        });
    }
    //endregion

    //region private
    private static BaseSdk getSdk(String name, String className) {
        BaseSdk baseSdk = null;
        // A loaded SDK whose getName equals name is reused, so one instance can serve ad,
        // statistics and payment sections; if getName differs from the config name, a second
        // instance is created.
        for (BaseSdk loadedSdk : baseSdks) {
            if (loadedSdk.getName().equals(name)) {
                baseSdk = loadedSdk;
                break;
            }
        }
        if (baseSdk == null) {
            try {
                // Needs a public no-argument constructor; on a missing class or failed
                // construction, the exception is printed and null is returned, and only
                // successfully created instances are registered.
                baseSdk = (BaseSdk) Class.forName(className).newInstance();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
            if (baseSdk != null) {
                baseSdks.add(baseSdk);
            }
        }

        return baseSdk;
    }


    /**
     * Events from activities other than the one named by gameActivityClass are ignored, matched by
     * simple class name.
     */
    private static final Application.ActivityLifecycleCallbacks ACTIVITY_LIFECYCLE_CALLBACKS = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            CLog.w("onActivityCreated:", activity.getClass().getSimpleName(), gameActivityClass);
            if (activity.getClass().getSimpleName().equals(gameActivityClass)) {
                onActivityCreate(activity);

                // The Handler binds to the looper of the thread running this callback, so after
                // one second the auto-login check runs on that same thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                                        public void run() {
                                            if (sdkConfig.isAutoLogin) {
                                                doLogin();
                                            }

                                        }
                                    }

                        , 1000);

            }

        }

        @Override
        public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
            CLog.w("onActivityPostCreated:", gameActivityClass, activity.getClass().getSimpleName());

        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (activity.getClass().getSimpleName().equals(gameActivityClass)) {
                onStart();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (activity.getClass().getSimpleName().equals(gameActivityClass)) {
                onResume();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (activity.getClass().getSimpleName().equals(gameActivityClass)) {
                onPause();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity.getClass().getSimpleName().equals(gameActivityClass)) {
                onStop();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            CLog.w("onActivitySaveInstanceState");
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity.getClass().getSimpleName().equals(gameActivityClass)) {
                onDestroy();
            }
        }
    };

    /**
     * Sends a message to the "SDKControl" game object through UnityPlayer.UnitySendMessage.
     *
     * @param methodName A string containing the name of the method to call on the game object
     * @param message    A string containing the message parameter.
     */
    private static void sendUnityMessage(String methodName, String message) {
        try {
            // Looked up by reflection so this class builds without Unity; without the Unity
            // player, the ClassNotFoundException is printed and nothing is sent.
            Class<?> unityPlayer = Class.forName("com.unity3d.player.UnityPlayer");
            Method unitySendMessage = unityPlayer.getMethod("UnitySendMessage", String.class, String.class, String.class);
            // The receiver is null because UnitySendMessage is static.
            unitySendMessage.invoke(null, "SDKControl", methodName, message);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
    //endregion
}
