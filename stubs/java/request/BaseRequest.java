// Stand-in for the social SDK's request base (not served): method, body format, params and URL building.
package request;

import android.content.Context;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import response.BaseResponse;

public abstract class BaseRequest {
    public enum Method { GET, POST }

    public enum BodyFormat { FORM, JSON }

    protected Context context;
    protected String url;
    protected Map<String, Object> params = new LinkedHashMap<>();
    protected BodyFormat bodyFormat = BodyFormat.FORM;
    protected Method method;
    protected Class<? extends BaseResponse> responseClass;

    public BaseRequest(Context context, String url, Class<? extends BaseResponse> responseClass, int requestCode, Method method) {
        this.context = context;
        this.url = url;
        this.responseClass = responseClass;
        this.method = method;
    }

    protected abstract String getUrl();

    public void addParam(String key, Object value) {
        params.put(key, value);
    }

    public Method getMethod() {
        return method;
    }

    public BodyFormat getBodyFormat() {
        return bodyFormat;
    }

    public Class<? extends BaseResponse> getResponseClass() {
        return responseClass;
    }

    public String getBaseUrl() {
        return getUrl();
    }

    /** Params go in the query unless they are sent as a JSON body. */
    public Map<String, Object> getQueryParams() {
        return bodyFormat == BodyFormat.JSON ? new HashMap<>() : params;
    }

    public Map<String, Object> getBodyParams() {
        return params;
    }

    public void prepare() {
    }

    public String toRequestUrl() {
        return buildUrl(getBaseUrl(), getQueryParams());
    }

    protected String buildUrl(String base, Map<String, Object> query) {
        StringBuilder sb = new StringBuilder(base);
        for (Map.Entry<String, Object> e : query.entrySet()) {
            sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode(e.getKey()))
                    .append('=').append(URLEncoder.encode(String.valueOf(e.getValue())));
        }
        return sb.toString();
    }
}
