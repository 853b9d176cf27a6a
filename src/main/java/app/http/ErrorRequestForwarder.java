package app.http;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorRequestForwarder implements Response.ErrorListener {

    private final RawCallback callback;
    final JsonApiManager owner;

    ErrorRequestForwarder(JsonApiManager jsonapimanager, RawCallback rawcallback1)
    {
        owner = jsonapimanager;
        callback = rawcallback1;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        owner.handleRawError(volleyerror, callback);
    }
}
