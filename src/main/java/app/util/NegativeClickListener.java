/*
 * The update prompt's negative button. It only closes the dialog, so no download starts.
 */
package app.util;

import android.content.DialogInterface;

class NegativeClickListener
    implements DialogInterface.OnClickListener
{

    final UpdateChecker owner;

    NegativeClickListener(UpdateChecker owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
