/*
 * Fields shared by every adapter config; AdConfig, PayConfig and StatisticsConfig extend it with
 * their own fields.
 */
package org.dorravio.sdk.configs;

/**
 * What every adapter entry of SDKSetting.json holds; Gson fills it.
 */
public class BaseConfig {
    public boolean enable;
    /**
     * The adapter's simple class name, e.g. "AdmobSdk".
     */
    public String name;
    /**
     * The adapter's full class name, created by reflection.
     */
    public String className;
}
