/*
 * A Volley string listener that hands the response body to JsonApiManager.dispatchRequest in
 * MODE_MODEL. It passes the ResultHandler and the response class fixed at construction, so each
 * request keeps its own parse target.
 */
package app.http;

import com.android.volley.Response;

class StringCallbackForwarder implements Response.Listener<String> {

    private final ResultHandler callback;
    private final Class responseType;
    final JsonApiManager owner;

    StringCallbackForwarder(JsonApiManager owner, ResultHandler callback, Class responseType)
    {
        this.owner = owner;
        this.callback = callback;
        this.responseType = responseType;
    }

    @Override
    public void onResponse(String response)
    {
        owner.dispatchRequest(JsonApiManager.MODE_MODEL, response, callback, responseType);
    }
}
