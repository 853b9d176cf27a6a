package app.http;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorHandlerForwarder implements Response.ErrorListener {

    private final ApiResponseHandler handler;
    final JsonApiManager owner;

    ErrorHandlerForwarder(JsonApiManager jsonapimanager, ApiResponseHandler apiresponsehandler1)
    {
        owner = jsonapimanager;
        handler = apiresponsehandler1;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        owner.handleError(volleyerror, handler);
    }
}
