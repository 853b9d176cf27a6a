/*
 * Runs DownloadThread's messages on the UpdateChecker's looper. A progress message copies
 * owner.progress into the bar, a finish message calls installApk, and other codes are ignored.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler
{
    final UpdateChecker owner;

    UpdateHandler(UpdateChecker owner)
    {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
        default:
            return;

        case UpdateChecker.MSG_DOWNLOAD_PROGRESS:
            owner.progressBar.setProgress(owner.progress);
            return;

        case UpdateChecker.MSG_DOWNLOAD_FINISHED:
            owner.installApk();
            return;
        }
    }
}
