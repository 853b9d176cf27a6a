/*
 * Success listener for getObject: it forwards the response and the target class to
 * JsonApiManager.dispatchRequest in MODE_OBJECT, so the whole body is parsed on the executor and
 * posted to the ObjectResultHandler.
 */
package app.http;

import com.android.volley.Response;

class GetObjectSuccessListener implements Response.Listener<String> {
    final JsonApiManager owner;
    private final ObjectResultHandler callback;
    private final Class type;

    GetObjectSuccessListener(JsonApiManager owner, ObjectResultHandler callback, Class type) {
        this.owner = owner;
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onResponse(String response) {
        this.owner.dispatchRequest(JsonApiManager.MODE_OBJECT, response, this.callback, this.type);
    }
}
