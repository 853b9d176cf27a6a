// Stand-in for an outside activity tracker (not served): it is told of resumes and backs and reports nowhere.
package tracking;

import android.app.Activity;

public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public void onResume(Activity activity) {
    }

    public void onBack(Activity activity) {
    }
}
