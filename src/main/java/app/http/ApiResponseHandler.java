package app.http;

import android.os.Message;

public class ApiResponseHandler<T> extends android.os.Handler
{

    private ListCallback<T> callback;

    public ApiResponseHandler(ListCallback<T> listcallback)
    {
        callback = listcallback;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
        default:
            return;

        case 1:
            if (callback != null)
            {
                ResponseData responsedata1 = (ResponseData)message.obj;
                callback.onSuccess(responsedata1.getModel(), responsedata1.getList());
            }
            break;

        case -1: 
            if (callback != null)
            {
                callback.onError(message.arg1, (String)message.obj);
                return;
            }
            break;
        }
    }
}
