/*
 * A Volley string listener that hands the raw response body and the stored RawCallback to
 * JsonApiManager.parseResponse, without any target class.
 */
package app.http;

import com.android.volley.Response;

class StringHandlerForwarder implements Response.Listener<String> {

    private final RawCallback callback;
    final JsonApiManager owner;

    StringHandlerForwarder(JsonApiManager owner, RawCallback callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response)
    {
        owner.parseResponse(response, callback);
    }
}
