/*
 * Error listener for postModel: it passes the Volley error and the ResultHandler to
 * JsonApiManager.handleError, which reports ERR_NETWORK or ERR_TIMEOUT through it.
 */
package app.http;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PostModelErrorListener implements Response.ErrorListener {
    final JsonApiManager owner;
    private final ResultHandler callback;

    PostModelErrorListener(JsonApiManager owner, ResultHandler callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.owner.handleError(error, this.callback);
    }
}
