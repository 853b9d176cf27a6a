/*
 * Turns an ApiRequest's raw response bytes into a String and passes it, after optional debug
 * logging, to the wrapped String listener.
 */
package app.http;

import android.util.Log;

import com.elnelia.commonbase.MyCommonApplication;

import com.android.volley.Response;

class ByteResponseListener implements Response.Listener<byte[]> {
    final BaseHttpManager owner;
    private final Response.Listener callback;

    ByteResponseListener(BaseHttpManager owner, Response.Listener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(byte[] response) {
        // Decodes the bytes with the platform's default charset.
        String responseString = new String(response);
        if (MyCommonApplication.getInstance().isReady()) {
            Log.d("BaseHttpComManager", "responseString:");
            Log.d("BaseHttpComManager", responseString + "");
        }
        callback.onResponse(responseString);
    }
}
