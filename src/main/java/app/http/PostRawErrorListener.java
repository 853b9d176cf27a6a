/*
 * Error listener for postRaw: it hands the Volley error to JsonApiManager.handleRawError, which
 * calls the RawCallback directly instead of going through a Handler.
 */
package app.http;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PostRawErrorListener implements Response.ErrorListener {
    final JsonApiManager owner;
    private final RawCallback callback;

    PostRawErrorListener(JsonApiManager owner, RawCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.owner.handleRawError(error, this.callback);
    }
}
