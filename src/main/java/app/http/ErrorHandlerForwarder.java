/*
 * A Volley error listener that passes each failed request's error, together with the
 * ApiResponseHandler captured at construction, to JsonApiManager.handleError.
 */
package app.http;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorHandlerForwarder implements Response.ErrorListener {

    private final ApiResponseHandler handler;
    final JsonApiManager owner;

    ErrorHandlerForwarder(JsonApiManager owner, ApiResponseHandler handler)
    {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        owner.handleError(error, handler);
    }
}
