/*
 * A Volley string listener that hands the response body to JsonApiManager.dispatchRequest in
 * MODE_OBJECT. It passes the ObjectResultHandler and the response class fixed at construction.
 */
package app.http;

import com.android.volley.Response;

class StringResultForwarder implements Response.Listener<String> {

    private final ObjectResultHandler handler;
    private final Class responseType;
    final JsonApiManager owner;

    StringResultForwarder(JsonApiManager owner, ObjectResultHandler handler, Class responseType)
    {
        this.owner = owner;
        this.handler = handler;
        this.responseType = responseType;
    }

    @Override
    public void onResponse(String response)
    {
        owner.dispatchRequest(JsonApiManager.MODE_OBJECT, response, handler, responseType);
    }
}
