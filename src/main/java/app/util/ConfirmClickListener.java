/*
 * Positive-button handler for DialogUtil that forwards the click to an optional ConfirmCallback. A
 * null callback makes the click do nothing beyond the dialog's own dismissal.
 */
package app.util;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final DialogUtil.ConfirmCallback callback;

    ConfirmClickListener(DialogUtil.ConfirmCallback callback) {
        this.callback = callback;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) callback.onConfirmed();
    }
}
