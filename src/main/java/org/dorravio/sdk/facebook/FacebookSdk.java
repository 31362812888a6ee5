/*
 * Serves as a statistics component built on BaseSdk. Application create first runs BaseSdk's
 * handling and then logs, while login logs first and then delegates to BaseSdk. initConfig keeps
 * the given StatisticsConfig in a field, replacing any earlier one.
 */
package org.dorravio.sdk.facebook;

import android.content.Context;

import org.dorravio.sdk.bases.BaseSdk;
import org.dorravio.sdk.statistics.IStatistics;
import org.dorravio.sdk.statistics.StatisticsConfig;
import org.dorravio.sdk.utils.CLog;

public class FacebookSdk extends BaseSdk implements IStatistics {

    private StatisticsConfig statisticsConfig;

    @Override
    public void onApplicationCreate(Context context) {
        super.onApplicationCreate(context);
        CLog.w("FacebookSdk create");
    }

    @Override
    public void doLogin() {
        CLog.w("faceLogin");
        super.doLogin();
    }

    @Override
    public void initConfig(StatisticsConfig statisticsConfig) {
        this.statisticsConfig = statisticsConfig;
    }

    @Override
    public void doStatistics(Object... args) {

    }

}
