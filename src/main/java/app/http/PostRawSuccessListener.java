/*
 * Success listener for postRaw: JsonApiManager.parseResponse checks ret and then calls the
 * RawCallback directly.
 */
package app.http;

import com.android.volley.Response;

class PostRawSuccessListener implements Response.Listener<String> {
    final JsonApiManager owner;
    private final RawCallback callback;

    PostRawSuccessListener(JsonApiManager owner, RawCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        this.owner.parseResponse(response, this.callback);
    }
}
