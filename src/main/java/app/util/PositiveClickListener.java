package app.util;

import android.content.DialogInterface;

class PositiveClickListener
    implements android.content.DialogInterface.OnClickListener
{

    final UpdateChecker owner;

    PositiveClickListener(UpdateChecker updatechecker)
    {
        owner = updatechecker;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        owner.showDownloadDialog();
    }
}
