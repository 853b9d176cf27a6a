package app.http;

class ErrorRequestForwarder implements cv.t_2.a_2 {

    private final RawCallback callback;
    final JsonApiManager owner;

    ErrorRequestForwarder(JsonApiManager jsonapimanager, RawCallback rawcallback1)
    {
        owner = jsonapimanager;
        callback = rawcallback1;
    }

    @Override
    public void a(cv.y_2 volleyerror)
    {
        owner.handleRawError(volleyerror, callback);
    }
}
