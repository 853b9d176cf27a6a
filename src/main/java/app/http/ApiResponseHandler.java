/*
 * Delivers HTTP results to a ListCallback on the thread this Handler belongs to. A RESULT_OK
 * message calls onSuccess, and a RESULT_ERROR message calls onError with the code from arg1 and
 * the text from obj. Other codes are ignored, and a null callback drops every message.
 */
package app.http;

import android.os.Message;

public class ApiResponseHandler<T> extends android.os.Handler
{

    private ListCallback<T> callback;

    public ApiResponseHandler(ListCallback<T> callback)
    {
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
        default:
            return;

        case BaseHttpManager.RESULT_OK:
            if (callback != null)
            {
                // For RESULT_OK the sender must put a ResponseData in obj, or this cast throws.
                ResponseData resp = (ResponseData)message.obj;
                callback.onSuccess(resp.getModel(), resp.getList());
            }
            break;

        case BaseHttpManager.RESULT_ERROR: 
            if (callback != null)
            {
                callback.onError(message.arg1, (String)message.obj);
                return;
            }
            break;
        }
    }
}
