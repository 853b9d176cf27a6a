/*
 * Builds a GET statistics request for the info-fetch flow. It follows the same pattern as the auth
 * and share requests: construct it, then call setStage to choose getinfostart or getinfoend.
 */
package app.social.net;

import android.content.Context;

import request.BaseRequest;
import response.BaseResponse;

public class GetInfoStatsRequest extends StatsRequest {
    public GetInfoStatsRequest(Context context, Class<? extends BaseResponse> responseClass) {
        super(context, "", responseClass, 0, BaseRequest.Method.GET);
    }

    @Override
    protected String getUrl() {
        return url;
    }

    /**
     * The constructor sets no stage, so this call is what supplies the actionKey value.
     */
    protected void setStage(GetInfoStatsRequest.Stage stage) {
        addParam(actionKey, stage.toString());
    }

    protected enum Stage {
        START("getinfostart"),
        END("getinfoend");

        private String value;

        Stage(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }
}
