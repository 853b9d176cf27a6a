/*
 * Holds the fixed endpoint that AppStatistics.reportOpen posts to.
 */
package app.stats;

import com.elnelia.commonbase.AppConfig;

public class StatisticsUrls extends AppConfig
{

    public static final String OPEN_STATISTICS_URL = "https://m.statsapp.example/common/open_statistics.html";

}
