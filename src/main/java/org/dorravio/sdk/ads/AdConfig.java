/*
 * Settings of one ad adapter, read into SdkConfig.adConfigs: an app id and key, plus each ad
 * unit's type and id.
 */
package org.dorravio.sdk.ads;

import java.util.List;

import org.dorravio.sdk.configs.BaseConfig;

public class AdConfig extends BaseConfig {
    public String appId;
    public String appKey;
    public List<AdInfo> adInfos;

    /**
     * One ad unit: its type and its id.
     */
    public static class AdInfo {
        public AdType type;
        public String id;
    }
}
