/*
 * Delivers a request's outcome to an ObjectCallback on the handler's thread. RESULT_ERROR passes
 * arg1 as the code and obj as the message to onError, and RESULT_OK casts obj to T for onSuccess.
 * Other what values, or a null callback, are dropped.
 */
package app.http;

import android.os.Message;

public class ObjectResultHandler<T> extends android.os.Handler
{

    private ObjectCallback<T> callback;

    public ObjectResultHandler(ObjectCallback<T> callback)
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

        case BaseHttpManager.RESULT_ERROR: 
            if (callback != null)
            {
                callback.onError(message.arg1, (String)message.obj);
            }
            break;

        case BaseHttpManager.RESULT_OK:
            if (callback != null)
            {
                callback.onSuccess((T)message.obj);
                return;
            }
            break;
        }
    }
}
