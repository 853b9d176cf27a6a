/*
 * Reports an app open. It posts the session ID as app_name to OPEN_STATISTICS_URL through
 * ApiClient, which adds the common parameters and the token, with BaseModel as the response type
 * and no callback.
 */
package app.stats;

import app.http.RequestParams;

import com.elnelia.commonbase.BaseManager;
import com.elnelia.commonbase.BaseModel;
import com.elnelia.commonbase.MyCommonApplication;

public class AppStatistics extends BaseManager
{

    private static AppStatistics instance = null;

    private AppStatistics()
    {
    }

    public static AppStatistics getInstance()
    {
        if (instance == null)
        {
            instance = new AppStatistics();
        }
        return instance;
    }

    public void reportOpen()
    {
        RequestParams params = new RequestParams();
        params.put("app_name", MyCommonApplication.getInstance().getSessionId());
        ApiClient.getInstance().request(BaseModel.class, StatisticsUrls.OPEN_STATISTICS_URL, params, null);
    }
}
