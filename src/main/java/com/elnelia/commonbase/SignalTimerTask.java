package com.elnelia.commonbase;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as a one-shot task: when it fires, it cancels its own Timer and sends an empty message with
 * what 0 to BaseActivity's shared handler.
 */
class SignalTimerTask extends TimerTask {
    final BaseActivity activity;
    private final Timer timer;

    SignalTimerTask(BaseActivity activity, Timer timer) {
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.cancel();
        BaseActivity.handler.sendEmptyMessage(0);
    }
}
