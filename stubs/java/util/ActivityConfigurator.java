// Stand-in for an outside activity configurator (not served): the activity keeps its own settings.
package util;

import android.app.Activity;

public class ActivityConfigurator {
    public static void apply(Activity activity) {
    }
}
