/*
 * Volley request that sends RequestParams as a multipart body, or as a query string for GET, and
 * hands the raw response bytes to a listener. getBody builds the multipart entity and stores it in
 * the entity field, and getBodyContentType reads that field, so the content type is only available
 * after getBody has run. Responses pass through unchanged, with cache headers parsed by Volley's
 * HttpHeaderParser.
 */
package app.http;

import app.util.DateUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.HttpEntity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

public class ApiRequest extends Request<byte[]> {

    private final Response.Listener<byte[]> listener;
    private HttpEntity entity = null;
    private RequestParams params = null;

    public ApiRequest(RequestParams params, String url,
                      Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
        // Defaults to POST, the method the post* calls pass.
        this(Method.POST, params, url, listener, errorListener);
    }

    public ApiRequest(int method, RequestParams params, String url,
                      Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.params = params;
        // Initial policy: 0 ms timeout, 2 retries and backoff multiplier 1.0. Requests queued
        // through BaseHttpManager have this policy replaced before they are added.
        setRetryPolicy(new DefaultRetryPolicy(0, 2, 1.0F));
    }

    /**
     * A GET has no body, so its string params go in the query.
     */
    @Override
    public String getUrl() {
        String url = super.getUrl();
        if (getMethod() != Method.GET || params == null) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        for (java.util.Map.Entry<String, String> entry : params.getStringParams().entrySet()) {
            // The first pair gets '?' unless the URL already has one, and later pairs get '&'. For
            // example "/list" with one pair becomes "/list?" + encoded key + "=" + encoded value,
            // and for "/list?x=1" the pair is joined with '&' instead. Pairs follow the map's
            // iteration order.
            sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(DateUtils.urlEncode(entry.getKey()))
                    .append('=').append(DateUtils.urlEncode(entry.getValue()));
        }
        return sb.toString();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // The entity is rebuilt on every call. Without params the body is empty, and a write
        // failure fails the request.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        if (params != null) {
            // The field is overwritten so that getBodyContentType reports the content type of the
            // entity just written.
            entity = params.toHttpEntity();
            try {
                entity.writeTo(bos);
            } catch (IOException e) {
                throw new AuthFailureError("multipart body not written", e);
            }
        }
        return bos.toByteArray();
    }

    @Override
    public String getBodyContentType() {
        // Reads the entity built by the most recent getBody call.
        return entity.getContentType().getValue();
    }

    @Override
    protected void deliverResponse(byte[] response) {
        // Volley calls this with the bytes returned by parseNetworkResponse.
        listener.onResponse(response);
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // This method always returns success. The body bytes go on as they are, and the cache
        // entry is derived from the response headers.
        return Response.success(response.data,
                HttpHeaderParser.parseCacheHeaders(response));
    }
}
