/*
 * Receives the messages posted by TimerHelper's tasks and, for both MSG_DELAYED and MSG_PERIODIC,
 * calls the owner's current listener on this handler's thread. Unknown codes and a null listener
 * are ignored.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

class TimerHandler extends Handler {
    final TimerHelper owner;

    TimerHandler(TimerHelper owner) {
        this.owner = owner;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case TimerHelper.MSG_DELAYED:
                if (this.owner.listener != null) {
                    this.owner.listener.onTriggered();
                }
                break;
            case TimerHelper.MSG_PERIODIC:
                if (this.owner.listener != null) {
                    this.owner.listener.onTriggered();
                }
                break;
            default:
                break;
        }

    }
}
