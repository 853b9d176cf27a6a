/*
 * Compares the installed app version with a newer one supplied by the caller. When the caller's
 * version is newer, it leads the user through a confirm dialog, a progress dialog and a background
 * download, and ends with an install intent. The dialog buttons are separate listener classes that
 * call back into this object. DownloadThread writes the file and posts messages to UpdateHandler,
 * which updates the bar and calls installApk. progress, progressBar and cancelled are shared
 * across these classes, and downloadUrl is set only by the check methods, which must run first.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.shuapiao.spcommon.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UpdateChecker
{
    /**
     * Streams downloadUrl into apkFileName under the app's external files directory in 1024-byte
     * chunks. It sends a progress message after each read and a finish message when read returns
     * no more data.
     */
    private class DownloadThread extends Thread
    {

        @Override
        public void run()
        {
            try
            {
                // Without mounted external storage, nothing is downloaded and the dialog is simply
                // dismissed.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                {
                    downloadDir = context.getExternalFilesDir(null) + "/download";
                    HttpURLConnection connection = (HttpURLConnection)(new URL(downloadUrl)).openConnection();
                    connection.connect();
                    int length = connection.getContentLength();
                    InputStream input = connection.getInputStream();
                    File dir = new File(downloadDir);
                    if (!dir.exists())
                    {
                        // mkdir creates only the last directory level.
                        dir.mkdir();
                    }
                    File apkFile = new File(downloadDir, apkFileName);
                    FileOutputStream output = new FileOutputStream(apkFile);
                    byte buffer[] = new byte[1024];
                    int downloaded = 0;
                    do
                    {
                        int count = input.read(buffer);
                        // read returns -1 at the end of the stream, and max keeps that from
                        // lowering the count. Example: with a length of 2048, two full reads give
                        // 2048, so progress is 100.
                        downloaded += Math.max(count, 0);
                        progress = (int)(((float)downloaded / length) * 100F);
                        System.out.println("progress:  " + progress);
                        updateHandler.sendEmptyMessage(MSG_DOWNLOAD_PROGRESS);
                        // The finish message is what triggers installApk. A cancelled loop exits
                        // without sending it.
                        if (count <= 0)
                        {
                            updateHandler.sendEmptyMessage(MSG_DOWNLOAD_FINISHED);
                            break;
                        }
                        output.write(buffer, 0, count);
                    } while (!cancelled);
                    output.close();
                    input.close();
                }
            }
            catch (MalformedURLException e)
            {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            // Runs after success, cancellation, an I/O error or a malformed URL alike.
            dialog.dismiss();
        }

    }


    /**
     * Message codes shared with UpdateHandler's switch.
     */
    static final int MSG_DOWNLOAD_PROGRESS = 1;
    static final int MSG_DOWNLOAD_FINISHED = 2;
    /**
     * Package-private so UpdateHandler can read them. progressBar exists only after
     * showDownloadDialog, and progress is a percentage written by the download thread.
     */
    ProgressBar progressBar;
    private Dialog dialog;
    private String apkFileName;
    private String downloadUrl;
    private String downloadDir;
    private Context context;
    boolean cancelled;
    int progress;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds
     * UpdateChecker, so that thread must have one.
     */
    private Handler updateHandler = new UpdateHandler(this);

    public UpdateChecker(Context context)
    {
        // The file name is fixed, so each download overwrites the previous file.
        apkFileName = "hmcUpdate";
        downloadUrl = "";
        cancelled = false;
        this.context = context;
    }

    public void checkByVersionName(String newVersion, String url)
    {
        downloadUrl = url;
        String currentVersion = getVersionName(context);
        // A blank installed version, which is what a failed lookup returns, suppresses the prompt.
        if (!DateUtils.isBlank(currentVersion) && compareVersionNames(newVersion, currentVersion) > 0)
        {
            showUpdateDialog();
        }
    }

    /**
     * Compares dotted version names number by number, so 1.10 is newer than 1.9.
     */
    private static int compareVersionNames(String a, String b)
    {
        String as[] = a.split("\\.");
        String bs[] = b.split("\\.");
        // Missing parts and non-numeric parts count as 0, so 1.2 equals 1.2.0. The first unequal
        // part decides, and 2.0.3 against 2.0.1 returns 2.
        for (int i = 0; i < Math.max(as.length, bs.length); i++)
        {
            int diff = DateUtils.parseIntOrDefault(i < as.length ? as[i] : "0", 0) - DateUtils.parseIntOrDefault(i < bs.length ? bs[i] : "0", 0);
            if (diff != 0)
            {
                return diff;
            }
        }
        return 0;
    }

    public void checkByVersionCode(int newVersionCode, String url)
    {
        downloadUrl = url;
        int currentVersionCode = getVersionCode(context);
        // A version code of 0 means the lookup failed, so no prompt is shown.
        if (currentVersionCode != 0 && newVersionCode > currentVersionCode)
        {
            showUpdateDialog();
        }
    }

    public int getVersionCode(Context context)
    {
        int versionCode = 0;
        try
        {
            // Any lookup failure is printed and leaves 0.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return versionCode;
    }

    public String getVersionName(Context context)
    {
        String versionName = "";
        try
        {
            // Any lookup failure leaves the empty string.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return versionName;
    }

    private void showUpdateDialog()
    {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle("\u9417\u581f\u6e70\u93c7\u5b58\u67ca");
        builder.setMessage("\u59ab\ufffd\u7974\u9352\u7248\u67ca\u9417\u581f\u6e70\u951b\u5c80\u73db\u9357\u866b\u6d3f\u93c2\u677f\u60a7");
        // The dialog cannot be cancelled, so only its two buttons close it.
        builder.setCancelable(false);
        builder.setPositiveButton("\u93c7\u5b58\u67ca", new PositiveClickListener(this));
        builder.setNegativeButton("\u7ecb\u5d85\u6097\u93c7\u5b58\u67ca", new NegativeClickListener(this));
        builder.create().show();
    }

    final void showDownloadDialog()
    {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle("\u59dd\uff45\u6e6a\u93c7\u5b58\u67ca...");
        View view = LayoutInflater.from(context).inflate(R.layout.softupdate_progress, null);
        progressBar = (ProgressBar)view.findViewById(R.id.update_progress);
        builder.setView(view);
        builder.setCancelable(false);
        builder.setNegativeButton("\u9359\u6828\u79f7", new LaterClickListener(this));
        // The dialog is kept in a field so DownloadThread can dismiss it. Outside touches are
        // blocked as well, so only the negative button ends it early.
        dialog = builder.create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Starts only after progressBar is assigned, because the first progress message reads it.
        startDownload();
    }

    private void startDownload()
    {
        (new DownloadThread()).start();
    }

    final void installApk()
    {
        // Uses downloadDir, which only DownloadThread sets. If no download has finished, nothing
        // happens.
        File apkFile = new File(downloadDir, apkFileName);
        if (apkFile.exists())
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + apkFile), "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }
}
