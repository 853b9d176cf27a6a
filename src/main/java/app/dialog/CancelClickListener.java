/*
 * Handles the dialog's cancel button: it closes the PushConfirmDialog first, then notifies the
 * cancel listener if one has been set.
 */
package app.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final PushConfirmDialog dialog;

    CancelClickListener(PushConfirmDialog pushConfirmDialog) {
        dialog = pushConfirmDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.cancelListener != null) {
            dialog.cancelListener.onCancel();
        }
    }
}
