/*
 * Handles Google Play in-app purchases for numbered shop items. pay turns an item index into a
 * CocosBean request, serialises it to JSON, stores it under a generated message code and lets
 * manager1 read it back and dispatch on the play type; the INAPP branch starts the purchase
 * through GooglePlayUtils. On success the static IPayCallBack is told first, then the purchase
 * token is consumed and event and payment statistics are sent. Three parallel tables share one
 * shop index, and the callback and current index are static, so they are shared by all instances.
 */
package org.dorravio.sdk.googlePlay;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.billingclient.api.Purchase;
import com.galtetec.googleplaysdk.bean.GooglePlayBean;
import com.galtetec.googleplaysdk.bean.GooglePlayJsonBean;
import com.galtetec.googleplaysdk.bean.PlayDataBean;
import com.galtetec.googleplaysdk.callback.ConsumptionInterface;
import com.galtetec.googleplaysdk.callback.PlayInterface;
import com.galtetec.googleplaysdk.utils.GooglePlayUtils;
import com.galtetec.interactivesdk.bean.CocosBean;
import com.galtetec.interactivesdk.config.GameConfig;
import com.galtetec.interactivesdk.utils.SharedPreferencesUtils;
import com.galtetec.interactivesdk.utils.Utils;

import org.dorravio.sdk.SDKControl;
import org.dorravio.sdk.bases.BaseSdk;
import org.dorravio.sdk.pays.IPay;
import org.dorravio.sdk.pays.IPayCallBack;
import org.dorravio.sdk.pays.PayConfig;
import org.dorravio.sdk.utils.CLog;

public class GooglePlaySdk extends BaseSdk implements IPay {

    private PayConfig payConfig;
    /**
     * Static so the static purchase listener can reach it; it stays null until initCallBack runs,
     * and a purchase result arriving before then throws NullPointerException.
     */
    private static IPayCallBack iPayCallBack;
    /**
     * shopIds, shopIdsEvent and prices must keep the same length and order: entry i of each
     * describes the same product, and entry 0 is empty in all three, leaving 1 to 16 as the real
     * indices. For example, index 2 gives the id ending in diamondpack2, the event
     * iap_diamondpackage2_succeed and the price 4.99.
     */
    private static String[] shopIds = {"", "com.galtetec.catdr.en.diamondpack1", "com.galtetec.catdr.en.diamondpack2", "com.galtetec.catdr.en.diamondpack3", "com.galtetec.catdr.en.diamondpack4", "com.galtetec.catdr.en.diamondpack5", "com.galtetec.catdr.en.valuepack", "com.galtetec.catdr.en.supervaluepack", "com.galtetec.catdr.en.piggybank", "com.galtetec.catdr.en.strengthpack1", "com.galtetec.catdr.en.strengthpack2", "com.galtetec.catdr.en.strengthpack3", "com.galtetec.catdr.en.strengthpack4", "com.galtetec.catdr.en.consumptionpack1", "com.galtetec.catdr.en.consumptionpack2", "com.galtetec.catdr.en.consumptionpack3", "com.galtetec.catdr.en.consumptionpack4"};
    private static String[] shopIdsEvent = {"", "iap_diamondpackage1_succeed", "iap_diamondpackage2_succeed", "iap_diamondpackage3_succeed", "iap_diamondpackage4_succeed", "iap_diamondpackage5_succeed", "iap_valuepackage_succeed", "iap_supervaluepackage_succeed",
            "iap_piggybank_succeed", "iap_strengthpackage1_succeed", "iap_strengthpackage2_succeed", "iap_strengthpackage3_succeed", "iap_strengthpackage4_succeed", "iap_consumptionpackage1_succeed", "iap_consumptionpackage2_succeed", "iap_consumptionpackage3_succeed", "iap_consumptionpackage4_succeed"};
    /**
     * Prices are strings in US dollars, matching the currency code passed alongside them to
     * doStatisticsPay.
     */
    private static String[] prices = {"", "0.99", "4.99", "9.99", "14.99", "49.99", "0.99", "1.99", "2.99", "0.99", "1.99", "2.99", "4.99", "0.99", "1.99", "2.99", "4.99"};
    /**
     * Latest index passed to pay, shared across instances; googlePlay copies it at start so each
     * purchase keeps its own index.
     */
    private static int ShopIdx;

    @Override
    public void initCallBack(IPayCallBack iPayCallBack) {
        GooglePlaySdk.iPayCallBack = iPayCallBack;
    }

    @Override
    public void initConfig(PayConfig config) {
        this.payConfig = config;
        // getPlayJson reads preferences through GameConfig.getActivity(), so this call must come
        // before that path is used.
        GameConfig.setActivity(SDKControl.app);
    }
    @Override
    public boolean pay(int shopIdx){
        CLog.w("goolePlay=",shopIdx);
        // Stored before the request is built because googlePlay takes the index from this field
        // rather than from a parameter.
        ShopIdx = shopIdx;
        CocosBean<GooglePlayBean> cocosBean = new CocosBean<>();
        GooglePlayBean googlePlayBean = new GooglePlayBean();
        // An index outside 0 to 16 throws ArrayIndexOutOfBoundsException here, after ShopIdx has
        // already been overwritten.
        googlePlayBean.setPlayId(shopIds[shopIdx]);
        googlePlayBean.setPlayType("INAPP");
        cocosBean.setResult(googlePlayBean);
        cocosBean.setTheCallback("0");
        cocosBean.setIdentifier(shopIds[shopIdx]);
        cocosBean.setType("GOOGLEPLAY");
        manager(JSON.toJSONString(cocosBean));
        // True only means the request was handed on; the purchase outcome arrives later through
        // iPayCallBack.
        return true;
    }
    public void manager(String startupParams){
        // The untyped parse is enough here because only the identifier is needed to build the key.
        CocosBean cocosBean = JSON.parseObject(startupParams, CocosBean.class);
        // The key is the current time in milliseconds followed by the identifier, so a time of
        // 1234 and identifier X give 1234X; two requests for one item in the same millisecond
        // would share a key.
        String msgCode = System.currentTimeMillis()+cocosBean.getIdentifier();
        Utils.putMapStr(msgCode, startupParams);
        manager1(msgCode);
    }
    private void manager1(String msgCode){
        String cocos_parameter = Utils.getMapStr(msgCode).toString();
        // An anonymous TypeReference keeps the generic argument, so getResult returns a
        // GooglePlayBean rather than a fastjson JSONObject.
        TypeReference<CocosBean<GooglePlayBean>> typeReference = new TypeReference<CocosBean<GooglePlayBean>>() {};
        CocosBean<GooglePlayBean> cocosBean = JSON.parseObject(cocos_parameter, typeReference);
        GooglePlayBean result = cocosBean.getResult();
        // Play types other than the five listed fall through without any action, and a null
        // playType throws NullPointerException from the string switch; from pay the type is always
        // INAPP.
        switch (result.playType){
            case "INAPP":
                googlePlay(result.getPlayId(), GooglePlayUtils.INAPP,msgCode);
                break;
            case "SUBS":
                googlePlay(result.getPlayId(),GooglePlayUtils.SUBS,msgCode);
                break;
            case "GETPLAYJSON":
                getPlayJson(msgCode);
                break;
            case "CONSUMPTION":
                consumption(msgCode, result.getPlayToken());
                break;
            case "QUERYPURCHASES":
                queryPurchases(msgCode);
                break;
        }
    }
    private static void googlePlay(String sku, String type, String callBackType)  {
        // Copied into a final local so the asynchronous listener reports this purchase's index
        // even if pay runs again and changes ShopIdx.
        final int shopIdx = ShopIdx;
        GooglePlayUtils.googlePlay(SDKControl.app, sku, type, new PlayInterface() {
            @Override
            public void fail(int resultCode, String str) {
                CLog.w("googlePlay 购买失败",str);
                // Failures report only the index and a fixed message; resultCode and the detail
                // string go only to the log.
                iPayCallBack.onFailure(shopIdx,"buy fail");
            }

            @Override
            public void succ(Purchase purchase) {
                CLog.w("googlePlay 购买成功",purchase.toString());
                String purchaseToken = purchase.getPurchaseToken();
                String signature = purchase.getSignature();
                GooglePlayJsonBean googlePlayJsonBean = JSON.parseObject(purchase.getOriginalJson(), GooglePlayJsonBean.class);
                PlayDataBean playDataBean = new PlayDataBean(googlePlayJsonBean, purchaseToken, signature);
                // The caller learns of success before the token is consumed or statistics are
                // sent, so an exception in those later steps comes after onSuccess has already
                // run.
                iPayCallBack.onSuccess(shopIdx);
                //直接立即消耗
                consumption("",  purchase.getPurchaseToken());
                // The event name here, and the price and product id below, come from the tables by
                // shopIdx, not from the purchase itself.
                SDKControl.doStatisticsEvent("", shopIdsEvent[shopIdx], "");
                String cs = purchase.getSignature();
                String x = purchase.getOriginalJson();
                String toUsd = prices[shopIdx];
                String productId = shopIds[shopIdx];
                CLog.w("googlePlay 验证统计=" + cs+","+x+","+toUsd+",USD,af_content_id,"+productId);
                SDKControl.doStatisticsPay("Pay", "YOUR_GOOGLE_PLAY_LICENSE_KEY", cs, x, toUsd, "USD", "af_content_id", productId);
            }
        },null);
    }
    private static void getPlayJson(String callBackType){
        // "nul" is the default when nothing is stored, so the check below treats it like an empty
        // value and skips parsing.
        Object spJson = SharedPreferencesUtils.getParam(GameConfig.getActivity(), GooglePlayUtils.SpKey, "nul");
        String playJson = spJson.toString();
        if (!playJson.equals("") && !playJson.equals("nul")) {
            GooglePlayJsonBean googlePlayJsonBean = JSON.parseObject(playJson, GooglePlayJsonBean.class);
        }
        // The stored value is cleared whether or not it was parsed, so each saved purchase JSON is
        // read at most once here.
        SharedPreferencesUtils.clearAll(GameConfig.getActivity(), GooglePlayUtils.SpKey);
    }
    private static void consumption(String callBackType, String PlayToken){
        GooglePlayUtils.consumption(PlayToken, new ConsumptionInterface() {
            @Override
            public void successful() {
            }

            @Override
            public void onError(String message) {

            }
        });
    }
    public static void queryPurchases(String callBackType)  {
    }


}
