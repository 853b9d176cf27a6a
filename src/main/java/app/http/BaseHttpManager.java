/*
 * Shared base for the HTTP managers: it holds one process-wide Volley queue, a cached thread pool
 * and a default timeout, and turns outcomes into Handler messages. init must run before any
 * request, because it stores the Context used as the request tag and creates the static queue that
 * doRequestWithTimeout adds to. Requests go out as ApiRequest objects whose listeners log and
 * forward to the caller's listeners. Callers get Messages whose what is RESULT_OK or RESULT_ERROR;
 * for errors, arg1 holds the code and obj holds the text.
 */
package app.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.util.AesCipher;

import com.alibaba.fastjson.JSON;

import com.elnelia.commonbase.MyCommonApplication;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

@SuppressWarnings("unchecked")
public class BaseHttpManager {

    /**
     * Codes placed in arg1 of error messages. SUCCESS is also the ret value that ResponseParser
     * and JsonApiManager.parseResponse accept as success.
     */
    public static final int SUCCESS = 0;
    public static final int ERR_UNKNOWN = -10001;
    public static final int ERR_TIMEOUT = -10002;
    public static final int ERR_NOT_LOGIN = -99;
    public static final int ERR_JSON_PARSE = -10004;
    public static final int ERR_JSON_FORMAT = -10005;
    public static final int ERR_DETAIL = -10006;
    public static final int ERR_NETWORK = -10000;

    /**
     * Values for Message.what, read by result handlers such as ResultHandler.
     */
    public static final int RESULT_OK = 1;
    public static final int RESULT_ERROR = -1;

    /**
     * Keys of the response envelope: ret is the status code, msg the text and data the payload.
     * signParams also uses "data" as the name of its encrypted form field.
     */
    protected static final String KEY_RET = "ret";
    protected static final String KEY_MSG = "msg";
    protected static final String KEY_DATA = "data";

    private static final String TAG = "BaseHttpComManager";

    private Context context;

    /**
     * The field is static, so every manager instance shares one queue. init creates it only once,
     * using the first Context it receives.
     */
    protected static RequestQueue requestQueue;

    /**
     * JsonApiManager runs response parsing on this pool.
     */
    protected ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * In milliseconds. doRequestWithTimeout doubles it for long requests, for example 10000
     * becomes 20000.
     */
    protected int timeout = 10000;

    public void init(Context context) {
        this.context = context;
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * Cancels all queued requests tagged with this Context. doRequestWithTimeout tags each request
     * with the Context given to init.
     */
    public void cancelRequests(Context context) {
        if (requestQueue != null) {
            requestQueue.cancelAll(context);
        }
    }

    /**
     * Returns a new RequestParams holding the same file parts plus one string part "data", which
     * is the AES-encrypted JSON of all the string params. The original string params are not
     * carried over one by one. On any exception it returns null, so callers must check the result.
     */
    protected RequestParams signParams(RequestParams params) {
        Map<String, String> stringParams = params.getStringParams();
        String jsonString = JSON.toJSONString(stringParams);
        RequestParams reqParams = null;
        String data = null;
        try {
            data = AesCipher.encrypt(context, jsonString);
            ConcurrentHashMap<String, RequestParams.FileParam> filemaps = params.getFileParams();
            reqParams = new RequestParams();
            if (!filemaps.isEmpty()) {
                for (Map.Entry<String, RequestParams.FileParam> entry : filemaps.entrySet()) {
                    reqParams.put(entry.getKey(), entry.getValue().stream, entry.getValue().fileName);
                }
            }
            reqParams.put(KEY_DATA, data);
        } catch (Exception e) {
            e.printStackTrace();
            reqParams = null;
        }
        return reqParams;
    }

    /**
     * Decrypts with the Context stored by init. On failure the exception is printed and the empty
     * string is returned instead of throwing.
     */
    protected String decodeResponse(byte[] data) {
        String result = "";
        try {
            result = AesCipher.decrypt(context, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Picks the fixed text for a known code. Other codes, including ERR_DETAIL, keep the default
     * text, which is the same as for ERR_UNKNOWN.
     */
    protected void sendError(Handler handler, int errorCode) {
        String msg = "未知错误";
        switch (errorCode) {
            case ERR_NETWORK:
                msg = "网络出错";
                break;
            case ERR_UNKNOWN:
                msg = "未知错误";
                break;
            case ERR_TIMEOUT:
                msg = "网络连接超时";
                break;
            case ERR_NOT_LOGIN:
                msg = "请先登录";
                break;
            case ERR_JSON_PARSE:
                msg = "JSON解析异常";
                break;
            case ERR_JSON_FORMAT:
                msg = "JSON格式不符";
                break;
        }
        sendErrorMessage(handler, errorCode, msg);
    }

    /**
     * With a null handler the error is dropped. Logging happens only when the application reports
     * isReady.
     */
    protected void sendErrorMessage(Handler handler, int errorCode,
                                    String errorMsg) {
        if (handler != null) {
            if (MyCommonApplication.getInstance().isReady()) {
                Log.e(TAG, "errCode=" + errorCode + ", errMsg=" + errorMsg);
            }
            Message msg = handler.obtainMessage();
            msg.what = RESULT_ERROR;
            msg.arg1 = errorCode;
            msg.obj = errorMsg;
            handler.sendMessage(msg);
        }
    }

    /**
     * The result object goes into obj as it is. With a null handler nothing is sent.
     */
    protected void sendResult(Handler handler, Object result) {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = RESULT_OK;
            msg.obj = result;
            handler.sendMessage(msg);
        }
    }


    /**
     * Same as doRequestWithTimeout with the normal timeout.
     */
    protected void doRequest(int method, RequestParams params, String url,
                             Response.Listener<String> successListener, Response.ErrorListener errorListener) {
        doRequestWithTimeout(method, params, url, successListener,
                errorListener, false);
    }

    protected void doRequestWithTimeout(int method, RequestParams params,
                                        String url, Response.Listener<String> successListener,
                                        Response.ErrorListener errorListener, boolean isLongTimeout) {
        if (MyCommonApplication.getInstance().isReady()) {
            // Logging reads params, so params must not be null while the application is ready.
            Log.i(TAG, "url: " + url + "?" + params.getStringParams().toString());
        }
        ApiRequest apiRequest = new ApiRequest(method, params, url,
                new ByteResponseListener(this, successListener),
                new ErrorResponseListener(this, errorListener));
        // The tag is the init Context, which is what cancelRequests matches.
        apiRequest.setTag(context);
        // 标志为 true 时只有这个请求的超时加倍
        int requestTimeout = isLongTimeout ? 2 * timeout : timeout;
        // This replaces the retry policy set in ApiRequest's constructor, allowing up to 2 retries
        // with this request's timeout.
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(requestTimeout, 2, 1.0F));

        // requestQueue stays null until init has run.
        requestQueue.add(apiRequest);
    }

}
