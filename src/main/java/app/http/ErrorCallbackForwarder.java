/*
 * A Volley error listener that passes each failed request's error, together with the ResultHandler
 * captured at construction, to JsonApiManager.handleError.
 */
package app.http;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorCallbackForwarder implements Response.ErrorListener {

    final JsonApiManager owner;
    private final ResultHandler callback;

    ErrorCallbackForwarder(JsonApiManager owner, ResultHandler callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        owner.handleError(error, callback);
    }
}
