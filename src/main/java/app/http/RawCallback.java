/*
 * Receives the ret code, the message and the full response string, or an error code and message.
 */
package app.http;

public interface RawCallback {

    public void onSuccess(int ret, String msg, String data);

    public void onError(int code, String msg);

}
