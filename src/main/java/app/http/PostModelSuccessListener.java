/*
 * Success listener for postModel: it dispatches the response in MODE_MODEL, so ResponseParser
 * parses the data field into one object and wraps it with the status model.
 */
package app.http;

import com.android.volley.Response;

class PostModelSuccessListener implements Response.Listener<String> {
    final JsonApiManager owner;
    private final ResultHandler callback;
    private final Class type;

    PostModelSuccessListener(JsonApiManager owner, ResultHandler callback, Class type) {
        this.owner = owner;
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onResponse(String response) {
        this.owner.dispatchRequest(JsonApiManager.MODE_MODEL, response, this.callback, this.type);
    }
}
