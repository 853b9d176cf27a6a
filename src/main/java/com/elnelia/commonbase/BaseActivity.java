/*
 * Provides a base activity that links each screen to the application's activity list, the tracker
 * helpers and a shared handler. onCreate registers the activity and onDestroy unregisters it, so
 * the list holds created activities that are not yet destroyed. The setup helpers run before
 * super.onCreate and again on every onResume. scheduleSignal posts an empty message to the static
 * handler through a one-shot Timer.
 */
package com.elnelia.commonbase;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;
import java.util.Timer;

import tp.lib.swipebacklayout.SwipeBackActivity;
import tp.lib.swipebacklayout.SwipeBackLayout;
import tracking.ActivityTracker;
import util.ActivityConfigurator;
import util.ActivityHelper;

public class BaseActivity extends SwipeBackActivity {
    /**
     * One handler is shared by every instance. Handler(Callback) binds it to the Looper of the
     * thread that first loads this class.
     */
    static Handler handler = new Handler(new NoOpHandlerCallback());
    protected SwipeBackLayout swipeBackLayout;
    private MyCommonApplication application;
    private boolean isActive = true;

    @Override
    protected void onCreate(Bundle bundle) {
        applyActivitySetup();
        super.onCreate(bundle);
        swipeBackLayout = getSwipeBackLayout();
        swipeBackLayout.setEdgeTrackingEnabled(1);
        // The gesture starts off. Subclasses can reach swipeBackLayout because it is protected.
        swipeBackLayout.setEnableGesture(false);
        // Throws ClassCastException unless the manifest's application class is MyCommonApplication
        // or a subclass of it.
        application = (MyCommonApplication) getApplication();
        application.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        application.removeActivity(this);
    }

    @Override
    protected void onResume() {
        applyActivitySetup();
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // isActive drops only when no process named after this package reports foreground
        // importance.
        if (!isAppInForeground()) {
            isActive = false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    private void applyActivitySetup() {
        ActivityHelper.init(this);
        ActivityConfigurator.apply(this);
        ActivityTracker.getInstance().onResume(this);
    }

    protected void disableSwipeBack() {
        swipeBackLayout.setEnableGesture(false);
    }

    protected void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        if (focus == null) {
            return;
        }
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    protected void scheduleDefaultSignal() {
        scheduleSignal(1000);
    }

    // Posts an empty message to the shared handler after the given delay in milliseconds
    protected void scheduleSignal(int delay) {
        // Each call creates a new Timer and so a new timer thread, which SignalTimerTask cancels
        // once it fires. For example, scheduleDefaultSignal posts after 1000 ms.
        Timer timer = new Timer();
        timer.schedule(new SignalTimerTask(this, timer), delay);
    }

    @Override
    public void onBackPressed() {
        ActivityTracker.getInstance().onBack(this);
        super.onBackPressed();
        // The tracker hears about the back press before the default handling, and finish is then
        // called explicitly.
        finish();
    }

    public boolean isAppInForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                // Only a process whose name equals the package name counts. A null list or no
                // match gives false.
                if (info.processName.equals(packageName) && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
