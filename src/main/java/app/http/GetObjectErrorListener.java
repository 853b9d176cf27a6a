/*
 * Error listener for getObject: it passes the Volley error and the caller's ObjectResultHandler to
 * JsonApiManager.handleError, which reports a network or timeout error.
 */
package app.http;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GetObjectErrorListener implements Response.ErrorListener {
    final JsonApiManager owner;
    private final ObjectResultHandler callback;

    GetObjectErrorListener(JsonApiManager owner, ObjectResultHandler callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.owner.handleError(error, this.callback);
    }
}
