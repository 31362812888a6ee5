/*
 * An analytics adapter's settings: its app key, and the kinds of report.
 */
package org.dorravio.sdk.statistics;

import org.dorravio.sdk.configs.BaseConfig;

public class StatisticsConfig extends BaseConfig {
    public String appKey;

    public enum StatisticsType {
        Level, Event, Pay
    }
}
