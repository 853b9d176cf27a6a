package app.http;

import com.android.volley.Response;

class StringResultForwarder implements Response.Listener<String> {

    private final ObjectResultHandler handler;
    private final Class responseType;
    final JsonApiManager owner;

    StringResultForwarder(JsonApiManager jsonapimanager, ObjectResultHandler resulthandler2, Class class1)
    {
        owner = jsonapimanager;
        handler = resulthandler2;
        responseType = class1;
    }

    @Override
    public void onResponse(String s1)
    {
        owner.dispatchRequest(1, s1, handler, responseType);
    }
}
