/*
 * Timer task that runs on the Timer's background thread and posts MSG_DELAYED to its TimerHelper's
 * handler, so the callback runs on the handler's thread.
 */
package app.util;

import android.os.Message;

import java.util.TimerTask;

class DelayedTask extends TimerTask {
    final TimerHelper owner;

    DelayedTask(TimerHelper owner) {
        this.owner = owner;
    }

    public void run() {
        Message m = new Message();
        m.what = TimerHelper.MSG_DELAYED;
        owner.handler.sendMessage(m);
    }
}
