/*
 * Runs a callback once after a delay, or repeatedly on an interval. A java.util.Timer schedules
 * DelayedTask or PeriodicTask, and each posts to the TimerHandler built in the constructor. That
 * handler binds to the constructing thread's Looper, so construct this class on a Looper thread.
 */
package app.util;

import android.os.Handler;

import java.util.Timer;

public class TimerHelper {
    static final int MSG_DELAYED = 1;
    static final int MSG_PERIODIC = 2;
    private Timer timer;
    TimerCallback listener;
    Handler handler;

    public TimerHelper() {
        handler = new TimerHandler(this);
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }


    public void startDelayed(int delay, TimerCallback callback) {
        listener = callback;
        timer = new Timer();
        timer.schedule(new DelayedTask(this), delay);
    }

    public void startPeriodic(int interval, TimerCallback callback) {
        listener = callback;
        timer = new Timer();
        // With an initial delay of 0, the first trigger comes at once and later ones follow every
        // interval milliseconds.
        timer.schedule(new PeriodicTask(this), 0, interval);
    }

    public interface TimerCallback {
        void onTriggered();
    }
}
