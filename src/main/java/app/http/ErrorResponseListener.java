/*
 * Sits between Volley and the caller's error listener: it logs the error's cause when the
 * application is ready, then passes the original VolleyError on unchanged.
 */
package app.http;

import android.util.Log;

import com.elnelia.commonbase.MyCommonApplication;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorResponseListener implements Response.ErrorListener {
    final BaseHttpManager owner;
    private final Response.ErrorListener callback;

    ErrorResponseListener(BaseHttpManager owner, Response.ErrorListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The cause may be null, in which case "null" is logged.
        Throwable throwable = error.getCause();
        if (MyCommonApplication.getInstance().isReady()) {
            Log.e("BaseHttpComManager", "throwable:");
            Log.e("BaseHttpComManager", throwable + "");
        }
        this.callback.onErrorResponse(error);
    }
}
