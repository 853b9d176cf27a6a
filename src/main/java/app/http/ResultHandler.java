/*
 * Handler that turns the manager's Messages into ModelCallback calls on its own thread. RESULT_OK
 * unpacks a ResponseData into model and data, RESULT_ERROR passes on the code and message, and
 * other what values are ignored.
 */
package app.http;

import android.os.Handler;
import android.os.Message;

public class ResultHandler<T> extends Handler {

    private ModelCallback<T> listener;

    public ResultHandler(ModelCallback<T> listener) {
        super();
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case BaseHttpManager.RESULT_OK: {
                if (listener != null) {
                    // obj is expected to be the ResponseData that ResponseParser builds in model
                    // mode.
                    ResponseData<T> resp = (ResponseData<T>) msg.obj;
                    listener.onSuccess(resp.getModel(), resp.getData());
                }
                break;
            }
            case BaseHttpManager.RESULT_ERROR: {
                if (listener != null) {
                    // 错误消息的 arg1 为错误码，obj 为错误信息
                    listener.onError(msg.arg1, (String) msg.obj);
                }
                break;
            }
        }
    }
}
