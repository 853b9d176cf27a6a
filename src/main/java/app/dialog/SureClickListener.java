/*
 * Handles the sure button: it closes the PushConfirmDialog, then passes the stored content to the
 * sure listener if one was set.
 */
package app.dialog;

import android.view.View;

class SureClickListener implements View.OnClickListener {
    final PushConfirmDialog dialog;

    SureClickListener(PushConfirmDialog pushConfirmDialog) {
        dialog = pushConfirmDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.sureListener != null) {
            dialog.sureListener.onSure(dialog.content);
        }
    }
}
