/*
 * A Volley error listener that sends each error to JsonApiManager.handleRawError, together with
 * the RawCallback captured at construction, instead of to handleError.
 */
package app.http;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorRequestForwarder implements Response.ErrorListener {

    private final RawCallback callback;
    final JsonApiManager owner;

    ErrorRequestForwarder(JsonApiManager owner, RawCallback callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        owner.handleRawError(error, callback);
    }
}
