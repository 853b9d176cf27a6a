/*
 * The download dialog's negative button. It closes the dialog and sets cancelled, which ends
 * DownloadThread's loop after the current chunk, so no install follows.
 */
package app.util;

import android.content.DialogInterface;

class LaterClickListener
    implements DialogInterface.OnClickListener
{

    final UpdateChecker owner;

    LaterClickListener(UpdateChecker owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        owner.cancelled = true;
    }
}
