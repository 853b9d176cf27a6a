package app.http;

class ErrorCallbackForwarder implements cv.t_2.a_2 {

    final JsonApiManager owner;
    private final ResultHandler callback;

    ErrorCallbackForwarder(JsonApiManager jsonapimanager, ResultHandler resulthandler1)
    {
        owner = jsonapimanager;
        callback = resulthandler1;
    }

    @Override
    public void a(cv.y_2 volleyerror)
    {
        owner.handleError(volleyerror, callback);
    }
}
