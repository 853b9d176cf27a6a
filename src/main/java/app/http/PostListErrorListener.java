/*
 * Error listener for postList: it hands the Volley error and the caller's ApiResponseHandler to
 * JsonApiManager.handleError, which sends a network or timeout error.
 */
package app.http;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PostListErrorListener implements Response.ErrorListener {
    final JsonApiManager owner;
    private final ApiResponseHandler callback;

    PostListErrorListener(JsonApiManager owner, ApiResponseHandler callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.owner.handleError(error, this.callback);
    }
}
