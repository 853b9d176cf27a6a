package app.http;

class ErrorHandlerForwarder implements cv.t_2.a_2 {

    private final ApiResponseHandler handler;
    final JsonApiManager owner;

    ErrorHandlerForwarder(JsonApiManager jsonapimanager, ApiResponseHandler apiresponsehandler1)
    {
        owner = jsonapimanager;
        handler = apiresponsehandler1;
    }

    @Override
    public void a(cv.y_2 volleyerror)
    {
        owner.handleError(volleyerror, handler);
    }
}
