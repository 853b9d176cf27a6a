package app.http;

import com.android.volley.Response;

class StringHandlerForwarder implements Response.Listener<String> {

    private final RawCallback callback;
    final JsonApiManager owner;

    StringHandlerForwarder(JsonApiManager jsonapimanager, RawCallback rawcallback1)
    {
        owner = jsonapimanager;
        callback = rawcallback1;
    }

    @Override
    public void onResponse(String s1)
    {
        owner.parseResponse(s1, callback);
    }
}
