package app.social.net;

import android.content.Context;

import request.BaseRequest;
import response.BaseResponse;

/**
 * A request to the social statistics server; the action it reports goes under actionKey.
 */
public abstract class StatsRequest extends BaseRequest {
    protected static final String STATS_URL = "https://m.statsapp.example/share/stats";
    protected String actionKey = "action";

    public StatsRequest(Context context, String path, Class<? extends BaseResponse> responseClass, int requestCode, Method method) {
        super(context, STATS_URL + path, responseClass, requestCode, method);
    }
}
