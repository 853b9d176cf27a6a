/*
 * Error listener for postObjectWithFlag. The flag only changes the request's retry policy, so
 * errors are handled exactly as in handleError.
 */
package app.http;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PostObjectFlaggedErrorListener implements Response.ErrorListener {
    final JsonApiManager owner;
    private final ObjectResultHandler callback;

    PostObjectFlaggedErrorListener(JsonApiManager owner, ObjectResultHandler callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.owner.handleError(error, this.callback);
    }
}
