package app.util;

import android.content.DialogInterface;

class NegativeClickListener
    implements android.content.DialogInterface.OnClickListener
{

    final UpdateChecker owner;

    NegativeClickListener(UpdateChecker updatechecker)
    {
        owner = updatechecker;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
