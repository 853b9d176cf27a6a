/*
 * Wraps every GET and POST call in one place. Each public method first stamps the shared
 * parameters onto the caller's RequestParams, then passes clz, url, params and callback to the
 * JsonApiManager singleton, choosing its object, list, model or raw-string variant. GET methods
 * are named request* and POST methods post*. No method returns a value: results arrive only
 * through the callback.
 */
package app.api;

import app.http.JsonApiManager;
import app.http.ListCallback;
import app.http.ModelCallback;
import app.http.ObjectCallback;
import app.http.RawCallback;
import app.http.RequestParams;

import app.util.DeviceIdUtil;

import com.elnelia.commonbase.BaseApi;

/**
 * 进行 列表 及 对象 等各种 数据结构的下载
 */
public class ApiRequester extends BaseApi {
    /**
     * Created lazily by the first getInstance call and reused from then on.
     */
    private static ApiRequester instance;

    public static ApiRequester getInstance() {
        if (instance == null) {
            instance = new ApiRequester();
        }
        return instance;
    }

    /**
     * The names do not line up one to one: requestModel and postModel go to getObject and
     * postObject with an ObjectCallback, while requestRaw and postRaw go to getModel and postModel
     * with a ModelCallback.
     */
    public <T> void requestModel(Class<T> clz, String url, RequestParams params, ObjectCallback<T> callback) {
        addCommonParams(params);
        JsonApiManager.getInstance().getObject(clz, url, params, callback);
    }

    public <T> void requestList(Class<T> clz, String url, RequestParams params, ListCallback<T> callback) {
        addCommonParams(params);
        JsonApiManager.getInstance().getList(clz, url, params, callback);
    }

    public <T> void requestRaw(Class<T> clz, String url, RequestParams params, ModelCallback<T> callback) {
        addCommonParams(params);
        JsonApiManager.getInstance().getModel(clz, url, params, callback);
    }

    // 获取String类型数据
    public void requestString(String url, RequestParams params, RawCallback callback) {
        addCommonParams(params);
        JsonApiManager.getInstance().getRaw(url, params, callback);
    }

    public <T> void postModel(Class<T> clz, String url, RequestParams params, ObjectCallback<T> callback) {
        addCommonParams(params);
        JsonApiManager.getInstance().postObject(clz, url, params, callback);
    }

    public <T> void postList(Class<T> clz, String url, RequestParams params, ListCallback<T> callback) {
        addCommonParams(params);
        JsonApiManager.getInstance().postList(clz, url, params, callback);
    }

    public <T> void postRaw(Class<T> clz, String url, RequestParams params, ModelCallback<T> callback) {
        addCommonParams(params);
        JsonApiManager.getInstance().postModel(clz, url, params, callback);
    }

    public void postString(String url, RequestParams params, RawCallback callback) {
        addCommonParams(params);
        JsonApiManager.getInstance().postRaw(url, params, callback);
    }

    // 添加网络请求的公用参数
    private void addCommonParams(RequestParams params) {
        // app_id is a fixed literal. params must be non-null because it is changed in place, so
        // the caller's own RequestParams object gains app_id and did.
        params.put("app_id", "582");
        // The device id is looked up again on every request, using the Context held by
        // JsonApiManager rather than one supplied by the caller.
        String deviceId = DeviceIdUtil.getDeviceId(JsonApiManager.getInstance().getContext());
        params.put("did", deviceId);
    }
}
