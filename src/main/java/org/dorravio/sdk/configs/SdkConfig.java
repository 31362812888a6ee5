/*
 * The root of the settings: one config list per adapter kind, the engine's name and the auto-login
 * flag, all filled by Gson from the one file.
 */
package org.dorravio.sdk.configs;

import java.util.List;

import org.dorravio.sdk.ads.AdConfig;
import org.dorravio.sdk.pays.PayConfig;
import org.dorravio.sdk.statistics.StatisticsConfig;

/**
 * The whole of assets/SDKSetting.json.
 */
public class SdkConfig {
    public List<AdConfig> adConfigs;
    public List<StatisticsConfig> statisticConfigs;
    public List<PayConfig> payConfigs;
    /**
     * The name of an EngineType constant, e.g. "Unity".
     */
    public String engine;
    public boolean isAutoLogin;
}
