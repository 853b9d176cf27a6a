/*
 * Builds a GET statistics request that reports the start or end of an authorization flow. The
 * caller constructs it and then calls setStage once to pick which event it reports.
 */
package app.social.net;

import android.content.Context;

import request.BaseRequest;
import response.BaseResponse;

public class AuthStatsRequest extends StatsRequest {
    public AuthStatsRequest(Context context, Class<? extends BaseResponse> responseClass) {
        super(context, "", responseClass, 0, BaseRequest.Method.GET);
    }

    @Override
    protected String getUrl() {
        return url;
    }

    /**
     * Puts the stage's wire string under actionKey; for example, START sends authstart.
     */
    protected void setStage(Stage stage) {
        addParam(actionKey, stage.toString());
    }

    protected enum Stage {
        START("authstart"),
        END("authend");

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
