/*
 * Posts object requests through JsonApiManager after adding common parameters: the session ID,
 * channel, app version, device ID, OS flag, current epoch seconds and finally a signature token.
 * The singleton is created on the first getInstance call.
 */
package app.stats;

import app.http.JsonApiManager;
import app.http.ObjectCallback;
import app.http.RequestParams;

import app.util.DateUtils;
import app.util.DeviceIdUtil;
import app.util.SignUtil;

import com.elnelia.commonbase.BaseManager;
import com.elnelia.commonbase.MyCommonApplication;

public class ApiClient extends BaseManager
{

    private static ApiClient instance = null;

    public static ApiClient getInstance()
    {
        if (instance == null)
        {
            instance = new ApiClient();
        }
        return instance;
    }

    public <T> void request(Class<T> clazz, String url, RequestParams params, ObjectCallback<T> callback)
    {
        // Writes into the caller's params object, so the common fields are still in it after the
        // call.
        addCommonParams(params);
        JsonApiManager.getInstance().postObject(clazz, url, params, callback);
    }

    private void addCommonParams(RequestParams params)
    {
        params.put("_app", MyCommonApplication.getInstance().getSessionId());
        params.put("api_uid_key", MyCommonApplication.getInstance().getChannel());
        params.put("_cid", MyCommonApplication.getInstance().getAppVersion());
        params.put("_did", DeviceIdUtil.getDeviceId(JsonApiManager.getInstance().getContext()));
        params.put("_os", "1");
        // The value is in seconds from DateUtils.currentTimeSeconds, not milliseconds.
        params.put("_t", String.valueOf(DateUtils.currentTimeSeconds()));
        // the token signs all parameters added above
        params.put("_token", SignUtil.sign(JsonApiManager.getInstance().getContext(), params.getStringParams()));
    }
}
