// Stand-in for the social SDK's log helper (not served).
package com.umeng.socialize.utils;

import android.util.Log;

public class c_2 {
    public static void c(String tag, String msg) {
        Log.d(tag, msg);
    }
}
