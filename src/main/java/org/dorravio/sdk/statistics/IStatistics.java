/*
 * What an analytics adapter implements: a config, and reports whose arguments are untyped.
 */
package org.dorravio.sdk.statistics;

public interface IStatistics {
    void initConfig(StatisticsConfig statisticsConfig);

    /**
     * args[0] names a StatisticsType; what follows depends on it.
     */
    void doStatistics(Object... args);
}
