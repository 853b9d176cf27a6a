/*
 * Provides the process-wide application singleton and the registry of live BaseActivity instances.
 * onCreate stores the instance and the package name. BaseActivity adds itself on create and
 * removes itself on destroy, and exitApp or finishAllButFirst finish the registered activities.
 * The other members are string and flag settings; getSessionId, getChannel and isReady return the
 * package name, info and flag under other names.
 */
package com.elnelia.commonbase;

import android.app.Application;
import android.content.pm.PackageManager;

import com.shuapiao.spcommon.R;

import java.util.ArrayList;

public class MyCommonApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null until Application.onCreate has run.
     */
    private static MyCommonApplication instance;
    private String packageName;
    private boolean flag = false;
    ArrayList<BaseActivity> activities = new ArrayList<>();
    private String info = "";
    private String code = "-1";
    private String mode = "1";
    /**
     * No member here changes this field, so isEnabled reports true.
     */
    private boolean enabled = true;

    public String getAppPackageName() {
        return packageName;
    }

    public static MyCommonApplication getInstance() {
        return instance;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }

    protected void setInfo(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The flag set through setFlag; while false the HTTP client logs nothing.
     */
    public boolean isReady() {
        return flag;
    }

    // The package name names the app to the statistics server
    public String getSessionId() {
        return packageName;
    }

    // The channel is the info the application class sets
    public String getChannel() {
        return info;
    }

    public String getAppVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives an empty string instead of an exception.
            return "";
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try {
            // If the lookup fails, packageName stays null, and getAppPackageName and getSessionId
            // then return null.
            packageName = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void removeActivity(BaseActivity activity) {
        // Removes the activity before finishing it. A null activity is passed to remove but is not
        // finished.
        activities.remove(activity);
        if (activity != null) {
            activity.finish();
        }
    }

    public int getActivityCount() {
        return activities.size();
    }

    public BaseActivity getActivity(int index) {
        return activities.get(index);
    }

    public void addActivity(BaseActivity activity) {
        activities.add(activity);
    }

    // Finishes every tracked activity and kills the process
    public void exitApp() {
        for (BaseActivity activity : activities) {
            if (activity != null) {
                activity.finish();
                activity.overridePendingTransition(R.anim.null_anim, R.anim.null_anim);
            }
        }
        // The finished activities are still in the list when the process is killed.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    // Finishes and forgets every tracked activity except the first one
    public void finishAllButFirst() {
        // With one activity, nothing happens, and with none, the loops do not run. With three,
        // indexes 2 and 1 are finished and then removed from the end down, so no earlier index
        // shifts and index 0 stays.
        if (activities.size() != 1) {
            for (int i = activities.size() - 1; i > 0; i--) {
                BaseActivity activity = activities.get(i);
                if (activity != null) {
                    activity.finish();
                }
            }
            for (int i = activities.size() - 1; i > 0; i--) {
                activities.remove(i);
            }
            return;
        }
    }
}
