/*
 * Timer task that posts MSG_PERIODIC to its TimerHelper's handler on each scheduled run, which
 * moves the callback off the Timer thread.
 */
package app.util;

import android.os.Message;

import java.util.TimerTask;

class PeriodicTask extends TimerTask {
    final TimerHelper owner;

    PeriodicTask(TimerHelper owner) {
        this.owner = owner;
    }

    public void run() {
        Message m = new Message();
        m.what = TimerHelper.MSG_PERIODIC;
        owner.handler.sendMessage(m);
    }
}
