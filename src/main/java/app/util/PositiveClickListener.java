/*
 * The update prompt's positive button. It closes the prompt and opens the progress dialog, which
 * starts the download.
 */
package app.util;

import android.content.DialogInterface;

class PositiveClickListener
    implements DialogInterface.OnClickListener
{

    final UpdateChecker owner;

    PositiveClickListener(UpdateChecker owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        owner.showDownloadDialog();
    }
}
