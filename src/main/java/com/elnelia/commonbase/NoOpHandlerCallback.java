package com.elnelia.commonbase;

import android.os.Handler;
import android.os.Message;

/**
 * Returns false for every message, so each one passes on to the Handler's own handleMessage.
 */
class NoOpHandlerCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
