/*
 * Turns generic statistics calls into events for an attribution library. initConfig must run
 * before onApplicationCreate, which starts the library with the stored app key. doStatistics
 * treats params[0] as the name of a StatisticsType and reads the later parameters by position,
 * differently for Level, Event and Pay. The three af methods at the end send fixed values.
 */
package org.dorravio.sdk.appsFlyer;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtetec.appsflyersdk.callback.PlayCallback;
import com.galtetec.appsflyersdk.init.AppsflyerInit;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.dorravio.sdk.SDKControl;
import org.dorravio.sdk.bases.BaseSdk;
import org.dorravio.sdk.statistics.IStatistics;
import org.dorravio.sdk.statistics.StatisticsConfig;
import org.dorravio.sdk.utils.CLog;
import org.dorravio.sdk.utils.CommonUtils;

public class AppsFlyerSdk extends BaseSdk implements IStatistics {
    @Override
    public void onApplicationCreate(Context context) {
        super.onApplicationCreate(context);
        AppsflyerInit.getInstance().init((Application) context, this.statisticsConfig.appKey);
    }

    private StatisticsConfig statisticsConfig;
    @Override
    public void initConfig(StatisticsConfig statisticsConfig) {
        this.statisticsConfig = statisticsConfig;
    }

    @Override
    public void doStatistics(Object... params) {
        String type = params[0].toString();
        // valueOf throws IllegalArgumentException for a name that is not a StatisticsType; types
        // other than the three handled here do nothing.
        if (StatisticsConfig.StatisticsType.valueOf(type).equals(StatisticsConfig.StatisticsType.Level)) {
            String eventName;
            String level = params[1].toString();
            String result = params[2].toString();
            String stageResult = "";
            // For example, level "3" with result "Finish" sends event "act_stage_3" with value
            // {"act_stage_3":"pass"}; a result outside the four cases sends an empty string.
            eventName = "act_stage_" + level;
            switch (result) {
                case "Start":
                    stageResult = "enter";
                    break;
                case "Finish":
                    stageResult = "pass";
                    break;
                case "Fail":
                    stageResult = "failed";
                    break;
                case "GiveUp":
                    stageResult = "giveup";
                    break;
            }
            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put(eventName, stageResult);
            AppsflyerInit.getInstance().event(SDKControl.app,eventValue,eventName);
        }else if (StatisticsConfig.StatisticsType.valueOf(type).equals(StatisticsConfig.StatisticsType.Event)) {
            // Reads only the name and the value, from params[2] and params[3]; params[1] is not
            // used in this branch.
            String eventName = params[2].toString();
            String jsonValue = params[3].toString();
            // For non-JSON values the name stays unchanged, and in both cases only the name is
            // sent, with a null value map.
            boolean json = CommonUtils.isJson(jsonValue);
            if (json) {
                Type mapType = new TypeToken<Map<String, Object>>() {}.getType();
                Gson gson = new Gson();
                Map map = gson.fromJson(jsonValue, mapType);
                // Appends the JSON value stored under the event name itself, if any. Gson reads
                // numbers as Double here, so name "lvl" with {"lvl":5} gives "lvl5.0".
                eventName = eventName + Objects.toString(map.get(eventName), "");
            }
            AppsflyerInit.getInstance().event(SDKControl.app,null,eventName);
        }else if (StatisticsConfig.StatisticsType.valueOf(type).equals(StatisticsConfig.StatisticsType.Pay)) {
            // Pay needs at least eight parameters: params[1] to params[5] are passed in order, and
            // params[6] and params[7] become the single key and value of the extra map.
            Map<String, String> map = new HashMap<>();
            CLog.w(params[2].toString());
            CLog.w(params[3].toString());
            CLog.w(params[4].toString());
            CLog.w(params[5].toString());
            CLog.w(params[6].toString());
            CLog.w(params[7].toString());
            map.put(params[6].toString(),params[7].toString());
            AppsflyerInit.getInstance().playValidation(SDKControl.app,params[1].toString(),params[2].toString(),params[3].toString(),params[4].toString(),params[5].toString(),map, new PlayCallback() {
                @Override
                public void onValidateInApp() {

                }

                @Override
                public void onValidateInAppFailure(String failText) {
                    // On failure it sends an "af_purchase" event through SDKControl with an empty
                    // first argument and an empty value; success does nothing.
                    SDKControl.doStatisticsEvent("","af_purchase","");
                }
            });
        }
    }
    
    /**
     * Sends the fixed name "iaa_rwdall_click" with an empty map, the same text that AdmobSdk forms
     * from its aggregate placement plus "click".
     */
    public void afEvent() {
        Map<String, Object> eventValue = new HashMap<>();
        AppsflyerInit.getInstance().event(SDKControl.app,eventValue,"iaa_rwdall_click");
    }
    
    public void afPurchase() {
        // Sends a purchase of 3.2 using the literal type, id and currency strings exactly as
        // written.
        AppsflyerInit.getInstance().purchase(SDKControl.app,3.2f,"CONTENT_TYPE","CONTENT_ID","CURRENCY");
    }
    
    /**
     * Runs validation with empty strings and one extra pair, and both outcomes are ignored.
     */
    public void afPlayValidation() {
        Map<String, String> par = new HashMap<>();
        par.put("af_content_id","google_id");
        AppsflyerInit.getInstance().playValidation(SDKControl.app, "", "", "", "", "", par, new PlayCallback() {
            @Override
            public void onValidateInApp() {
            }

            @Override
            public void onValidateInAppFailure(String s) {
            }
        });
    }
}
