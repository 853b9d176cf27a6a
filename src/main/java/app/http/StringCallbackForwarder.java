package app.http;

import com.android.volley.Response;

class StringCallbackForwarder implements Response.Listener<String> {

    private final ResultHandler callback;
    private final Class responseType;
    final JsonApiManager owner;

    StringCallbackForwarder(JsonApiManager jsonapimanager, ResultHandler resulthandler1, Class class1)
    {
        owner = jsonapimanager;
        callback = resulthandler1;
        responseType = class1;
    }

    @Override
    public void onResponse(String s1)
    {
        owner.dispatchRequest(3, s1, callback, responseType);
    }
}
