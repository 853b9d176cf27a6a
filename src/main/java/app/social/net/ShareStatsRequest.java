/*
 * Builds a GET statistics request for the share flow. The caller constructs it, then calls
 * setStage to send either sharestart or shareend under actionKey.
 */
package app.social.net;

import android.content.Context;

import request.BaseRequest;
import response.BaseResponse;

public class ShareStatsRequest extends StatsRequest {
    public ShareStatsRequest(Context context, Class<? extends BaseResponse> responseClass) {
        super(context, "", responseClass, 0, BaseRequest.Method.GET);
    }

    @Override
    protected String getUrl() {
        return url;
    }

    /**
     * The value sent comes from the enum's toString; for example, END sends shareend.
     */
    protected void setStage(ShareStatsRequest.Stage stage) {
        addParam(actionKey, stage.toString());
    }

    protected enum Stage {
        START("sharestart"),
        END("shareend");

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
