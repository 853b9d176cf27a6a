package app.http;

class StringHandlerForwarder implements cv.t_2.b_2<String> {

    private final RawCallback callback;
    final JsonApiManager owner;

    StringHandlerForwarder(JsonApiManager jsonapimanager, RawCallback rawcallback1)
    {
        owner = jsonapimanager;
        callback = rawcallback1;
    }

    @Override
    public void a(String s1)
    {
        owner.parseResponse(s1, callback);
    }
}
