/*
 * Singleton front end that runs typed JSON API calls on top of BaseHttpManager. The object, list
 * and model calls wrap the caller's callback in a Handler subclass and give doRequest a pair of
 * small listener classes. On success those listeners call dispatchRequest, which parses the body
 * in a ResponseParser on the executor and posts the result through the Handler; on failure they
 * call handleError. postRaw skips the Handler: parseResponse and handleRawError call the
 * RawCallback directly, on the thread where Volley delivers. The MODE constants choose how
 * ResponseParser shapes the parsed data.
 */
package app.http;

import android.os.Handler;
import android.util.Log;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.VolleyError;

public class JsonApiManager extends BaseHttpManager {

    private static final String TAG = JsonApiManager.class.getSimpleName();

    /**
     * Created lazily by the synchronized getInstance. init from BaseHttpManager must still be
     * called on the instance before any request is made.
     */
    private static JsonApiManager instance;

    /**
     * The parse modes the listeners pass to dispatchRequest and ResponseParser switches on.
     */
    static final int MODE_OBJECT = 1;
    static final int MODE_LIST = 2;
    static final int MODE_MODEL = 3;

    private JsonApiManager() {
        super();
    }

    public synchronized static JsonApiManager getInstance() {
        if (instance == null) {
            instance = new JsonApiManager();
        }
        return instance;
    }

    /**
     * Parses the whole response body into clazz (MODE_OBJECT) and delivers it through an
     * ObjectResultHandler. Because this is a GET, the params go into the URL query.
     */
    public <T> void getObject(Class<T> clazz, String url,
                              RequestParams params, ObjectCallback<T> listener) {
        final ObjectResultHandler<T> resultHandler = new ObjectResultHandler<T>(listener);
        super.doRequest(Request.Method.GET, params, url,
                new GetObjectSuccessListener(this, resultHandler, clazz), new GetObjectErrorListener(this, resultHandler));
    }

    /**
     * Parses the data array into a List of clazz (MODE_LIST) and delivers it, with the status
     * model, through an ApiResponseHandler.
     */
    public <T> void getList(Class<T> clazz, String url, RequestParams params, ListCallback<T> listener) {
        ApiResponseHandler<T> resultHandler = new ApiResponseHandler<T>(listener);
        super.doRequest(Request.Method.GET, params,
                url, new GetListSuccessListener(this, resultHandler, clazz), new ErrorHandlerForwarder(this, resultHandler));
    }

    /**
     * Delivers through a ResultHandler, which expects a ResponseData carrying both the model and
     * the data.
     */
    public <T> void getModel(Class<T> clazz, String url, RequestParams params,
                             ModelCallback<T> listener) {
        final ResultHandler<T> resultHandler = new ResultHandler<T>(listener);
        super.doRequest(Request.Method.GET, params, url,
                new StringCallbackForwarder(this, resultHandler, clazz), new ErrorCallbackForwarder(this, resultHandler));
    }

    /**
     * The RawCallback itself is passed on, with no Handler in between.
     */
    public void getRaw(String url, RequestParams params, RawCallback callback) {
        super.doRequest(Request.Method.GET, params, url,
                new StringHandlerForwarder(this, callback), new ErrorRequestForwarder(this, callback));
    }

    /**
     * POST counterpart of getObject. The params travel in the multipart body, and failures go
     * through handleError.
     */
    public <T> void postObject(Class<T> clazz, String url,
                               RequestParams params, ObjectCallback<T> listener) {
        final ObjectResultHandler<T> resultHandler = new ObjectResultHandler<T>(listener);
        super.doRequest(Request.Method.POST, params, url,
                new StringResultForwarder(this, resultHandler, clazz), new PostObjectErrorListener(this, resultHandler));
    }

    /**
     * POST counterpart of getList. PostListSuccessListener dispatches in MODE_LIST.
     */
    public <T> void postList(Class<T> clazz, String url, RequestParams params, ListCallback<T> listener) {
        ApiResponseHandler<T> resultHandler = new ApiResponseHandler<T>(listener);
        super.doRequest(Request.Method.POST, params,
                url, new PostListSuccessListener(this, resultHandler, clazz), new PostListErrorListener(this, resultHandler));
    }

    /**
     * Works like postObject, but when isLongTimeout is true the timeout is doubled for this
     * request only, for example 20000 ms with the default 10000.
     */
    public <T> void postObjectWithFlag(Class<T> clazz, String url,
                                       RequestParams params, ObjectCallback<T> listener,
                                       boolean isLongTimeout) {
        final ObjectResultHandler<T> resultHandler = new ObjectResultHandler<T>(listener);
        super.doRequestWithTimeout(Request.Method.POST, params, url,
                new PostObjectFlaggedSuccessListener(this, resultHandler, clazz), new PostObjectFlaggedErrorListener(this, resultHandler),
                isLongTimeout);
    }

    /**
     * PostModelSuccessListener dispatches in MODE_MODEL, so only the data field is parsed into
     * clazz and is paired with the status model.
     */
    public <T> void postModel(Class<T> clazz, String url, RequestParams params, ModelCallback<T> listener) {
        final ResultHandler<T> resultHandler = new ResultHandler<T>(listener);
        super.doRequest(Request.Method.POST, params, url,
                new PostModelSuccessListener(this, resultHandler, clazz), new PostModelErrorListener(this, resultHandler));
    }

    /**
     * Success goes to parseResponse and failure to handleRawError; both call the RawCallback
     * directly rather than through a Handler.
     */
    public void postRaw(String url, RequestParams params, final RawCallback callback) {
        super.doRequest(Request.Method.POST, params, url,
                new PostRawSuccessListener(this, callback), new PostRawErrorListener(this, callback));
    }

    /**
     * 在线程池中解析响应，并通过 handler 发送结果
     */
    <T> void dispatchRequest(final int mode, final String response, final Handler handler, final Class<T> clazz) {

        // JSON parsing runs on the executor, off the delivery thread. The handler posts the
        // outcome back to the thread whose Looper it was created on.
        executor.execute(new ResponseParser(this, response, handler, mode, clazz));
    }

    /**
     * 错误请求
     */
    void handleError(VolleyError error, Handler handler) {
        // Starts as a network error. Only a cause (or, without one, the error itself) whose class
        // name contains timeout, in any case, becomes ERR_TIMEOUT; Volley's TimeoutError has no cause.
        int errorCode = ERR_NETWORK;
        // For example, a java.net.SocketTimeoutException cause lowercases to
        // "sockettimeoutexception", which contains "timeout", so the code becomes ERR_TIMEOUT. An
        // UnknownHostException cause stays ERR_NETWORK.
        Throwable throwable = error.getCause() != null ? error.getCause() : error;
        if (throwable != null) {
            String exceptionName = throwable.getClass().getSimpleName();
            Log.e(TAG, "exceptionName=" + exceptionName);
            if (exceptionName.toLowerCase(Locale.ENGLISH).contains("timeout")) {
                errorCode = ERR_TIMEOUT;
            }
        }
        sendError(handler, errorCode);
    }

    /**
     * Checks only the ret and msg envelope, and on success passes the full response string, not
     * just data, to onSuccess. Because ret is read as a string and then parsed, both "0" and 0
     * count as SUCCESS. A body that is not JSON, or lacks ret or msg, raises JSONException and
     * gives ERR_JSON_FORMAT.
     */
    void parseResponse(String response, RawCallback listener) {
        if (response == null || "".equals(response)) {
            listener.onError(ERR_JSON_FORMAT, "response is null");
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            int ret = Integer.parseInt(json.getString(KEY_RET));
            String msg = json.getString(KEY_MSG);
            if (ret != SUCCESS) {
                if (listener != null) {
                    listener.onError(ret, msg);
                }
            } else {
                if (listener != null) {
                    listener.onSuccess(ret, msg, response);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(ERR_JSON_FORMAT, "JSON格式不符");
            }
        }
    }

    /**
     * 错误请求
     */
    void handleRawError(VolleyError error, RawCallback listener) {
        int errorCode = ERR_NETWORK;
        Throwable throwable = error.getCause() != null ? error.getCause() : error;
        if (throwable != null) {
            String exceptionName = throwable.getClass().getSimpleName();
            Log.e(TAG, "exceptionName=" + exceptionName);
            if (exceptionName.toLowerCase(Locale.ENGLISH).contains("timeout")) {
                errorCode = ERR_TIMEOUT;
            }
        }
        String msg = "";
        switch (errorCode) {
            case ERR_NETWORK:
                msg = "网络出错了?";
                break;
            case ERR_TIMEOUT:
                msg = "网络连接超时";
                break;
        }
        if (listener != null) {
            listener.onError(errorCode, msg);
        }
    }
}
