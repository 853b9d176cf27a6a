package app.util;

import android.content.DialogInterface;

class LaterClickListener
    implements android.content.DialogInterface.OnClickListener
{

    final UpdateChecker owner;

    LaterClickListener(UpdateChecker updatechecker)
    {
        owner = updatechecker;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        owner.cancelled = true;
    }
}
