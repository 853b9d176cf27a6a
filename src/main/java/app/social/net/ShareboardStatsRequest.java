/*
 * Builds a GET statistics request whose action is fixed to shareboard in the constructor. Nothing
 * else has to be set before it is sent.
 */
package app.social.net;

import android.content.Context;

import request.BaseRequest;
import response.BaseResponse;

public class ShareboardStatsRequest extends StatsRequest {
    public ShareboardStatsRequest(Context context, Class<? extends BaseResponse> responseClass) {
        super(context, "", responseClass, 0, BaseRequest.Method.GET);
        addParam(actionKey, "shareboard");
    }

    @Override
    protected String getUrl() {
        return url;
    }
}
