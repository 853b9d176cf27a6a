/*
 * Receives one object parsed from the response, or an error code and message.
 */
package app.http;

public interface ObjectCallback<T> {
    public void onSuccess(T data);

    public void onError(int code, String msg);
}
