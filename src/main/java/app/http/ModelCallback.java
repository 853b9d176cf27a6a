/*
 * Receives the status model with one parsed data object, or an error code and message.
 */
package app.http;

import com.elnelia.commonbase.BaseModel;

public interface ModelCallback<T> {

    public void onSuccess(BaseModel model, T data);

    public void onError(int code, String msg);

}
