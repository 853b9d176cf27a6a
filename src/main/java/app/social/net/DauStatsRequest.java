/*
 * Builds a GET statistics request for a daily-active event. The constructor fixes its action to
 * dau, so nothing else has to be set before sending it.
 */
package app.social.net;

import android.content.Context;

import request.BaseRequest;
import response.BaseResponse;

public class DauStatsRequest extends StatsRequest {
    public DauStatsRequest(Context context, Class<? extends BaseResponse> responseClass) {
        super(context, "", responseClass, 0, BaseRequest.Method.GET);
        addParam(actionKey, "dau");
    }

    @Override
    protected String getUrl() {
        return url;
    }
}
