// Stand-in for an outside activity helper (not served): nothing to set up here.
package util;

import android.app.Activity;

public class ActivityHelper {
    public static void init(Activity activity) {
    }
}
