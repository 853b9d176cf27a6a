/*
 * Success listener for postList: it passes the response, handler and element class to
 * JsonApiManager.dispatchRequest in MODE_LIST, so the data array is parsed into a list on the
 * executor.
 */
package app.http;

import com.android.volley.Response;

class PostListSuccessListener implements Response.Listener<String> {
    final JsonApiManager owner;
    private final ApiResponseHandler callback;
    private final Class type;

    PostListSuccessListener(JsonApiManager owner, ApiResponseHandler callback, Class type) {
        this.owner = owner;
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onResponse(String response) {
        this.owner.dispatchRequest(JsonApiManager.MODE_LIST, response, this.callback, this.type);
    }
}
