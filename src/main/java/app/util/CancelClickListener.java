/*
 * Negative-button handler for DialogUtil that cancels its own dialog.
 */
package app.util;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
