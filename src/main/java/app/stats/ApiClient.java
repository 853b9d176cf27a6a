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

    public <T> void request(Class<T> class1, String s1, RequestParams requestparams, ObjectCallback<T> objectcallback)
    {
        addCommonParams(requestparams);
        JsonApiManager.getInstance().postObject(class1, s1, requestparams, objectcallback);
    }

    private void addCommonParams(RequestParams requestparams)
    {
        requestparams.put("_app", MyCommonApplication.getInstance().getSessionId());
        requestparams.put("api_uid_key", MyCommonApplication.getInstance().getChannel());
        requestparams.put("_cid", MyCommonApplication.getInstance().getAppVersion());
        requestparams.put("_did", DeviceIdUtil.getDeviceId(JsonApiManager.getInstance().getContext()).toString());
        requestparams.put("_os", "1");
        requestparams.put("_t", (new StringBuilder()).append(DateUtils.currentTimeSeconds()).toString());
        // the token signs all parameters added above
        requestparams.put("_token", SignUtil.sign(JsonApiManager.getInstance().getContext(), requestparams.getStringParams()));
    }
}
