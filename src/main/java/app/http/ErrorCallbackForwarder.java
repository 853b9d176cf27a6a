package app.http;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorCallbackForwarder implements Response.ErrorListener {

    final JsonApiManager owner;
    private final ResultHandler callback;

    ErrorCallbackForwarder(JsonApiManager jsonapimanager, ResultHandler resulthandler1)
    {
        owner = jsonapimanager;
        callback = resulthandler1;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        owner.handleError(volleyerror, callback);
    }
}
