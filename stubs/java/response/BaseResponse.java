// Stand-in for the social SDK's response base (not served): success is HTTP 200 with ret 0 in the JSON answer.
package response;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseResponse {
    protected final int httpCode;
    protected JSONObject json;

    public BaseResponse(int httpCode, String body) {
        this.httpCode = httpCode;
        try {
            json = new JSONObject(body);
        } catch (JSONException | NullPointerException e) {
            json = null;
        }
    }

    public boolean isSuccess() {
        return httpCode == 200 && json != null && json.optInt("ret", -1) == 0;
    }
}
