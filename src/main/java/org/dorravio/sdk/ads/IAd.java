/*
 * What an ad adapter implements: it receives a callback and a config, and is asked to show or hide
 * ads.
 */
package org.dorravio.sdk.ads;

public interface IAd {
    void initCallBack(IAdCallBack callBack);

    void initConfig(AdConfig adConfig);

    /**
     * @return whether this adapter took the ad on
     */
    boolean showAd(AdType type, String key, String placement);

    void hideAd(AdType type, String key);
}
