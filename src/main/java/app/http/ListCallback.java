/*
 * Receives a parsed list with its status model, or an error code and message.
 */
package app.http;

import com.elnelia.commonbase.BaseModel;

import java.util.List;

public interface ListCallback<T> {
    public void onSuccess(BaseModel model, List<T> list);

    public void onError(int code, String msg);
}
