/*
 * Holder that ResponseParser fills in list and model modes: the status model plus either a parsed
 * list or a single parsed object. ResultHandler reads the model and data back out.
 */
package app.http;

import com.elnelia.commonbase.BaseModel;

import java.util.List;

public class ResponseData<T> {
    private T data;
    private List<T> list;
    private BaseModel model;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public BaseModel getModel() {
        return model;
    }

    public void setModel(BaseModel model) {
        this.model = model;
    }
}
