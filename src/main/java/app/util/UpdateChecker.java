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
    private class DownloadThread extends Thread
    {

        @Override
        public void run()
        {
            try
            {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                {
                    String s = (new StringBuilder(String.valueOf(context.getExternalFilesDir(null)))).append("/").toString();
                    downloadDir = (new StringBuilder(String.valueOf(s))).append("download").toString();
                    HttpURLConnection httpurlconnection = (HttpURLConnection)(new URL(downloadUrl)).openConnection();
                    httpurlconnection.connect();
                    int i = httpurlconnection.getContentLength();
                    InputStream inputstream = httpurlconnection.getInputStream();
                    File dir = new File(downloadDir);
                    if (!dir.exists())
                    {
                        dir.mkdir();
                    }
                    File apkFile = new File(downloadDir, apkFileName);
                    FileOutputStream fileoutputstream = new FileOutputStream(apkFile);
                    byte abyte0[] = new byte[1024];
                    int j = 0;
                    do
                    {
                        int k = inputstream.read(abyte0);
                        j += Math.max(k, 0);
                        progress = (int)(((float)j / (float)i) * 100F);
                        System.out.println((new StringBuilder("progress:  ")).append(progress).toString());
                        updateHandler.sendEmptyMessage(MSG_DOWNLOAD_PROGRESS);
                        if (k <= 0)
                        {
                            updateHandler.sendEmptyMessage(MSG_DOWNLOAD_FINISHED);
                            break;
                        }
                        fileoutputstream.write(abyte0, 0, k);
                    } while (!cancelled);
                    fileoutputstream.close();
                    inputstream.close();
                }
            }
            catch (MalformedURLException malformedurlexception)
            {
                malformedurlexception.printStackTrace();
            }
            catch (IOException ioexception)
            {
                ioexception.printStackTrace();
            }
            dialog.dismiss();
        }

        private DownloadThread()
        {
        }

    }


    static final int MSG_DOWNLOAD_PROGRESS = 1;
    static final int MSG_DOWNLOAD_FINISHED = 2;
    ProgressBar progressBar;
    private Dialog dialog;
    private String apkFileName;
    private String downloadUrl;
    private String downloadDir;
    private Context context;
    boolean cancelled;
    int progress;
    private Handler updateHandler = new UpdateHandler(this);

    public UpdateChecker(Context context1)
    {
        apkFileName = "hmcUpdate";
        downloadUrl = "";
        cancelled = false;
        context = context1;
    }

    public void checkByVersionName(String newVersion, String url)
    {
        downloadUrl = url;
        String currentVersion = getVersionName(context);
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
        if (currentVersionCode != 0 && newVersionCode > currentVersionCode)
        {
            showUpdateDialog();
        }
    }

    public int getVersionCode(Context context1)
    {
        int i = 0;
        try
        {
            i = context1.getPackageManager().getPackageInfo(context1.getPackageName(), 0).versionCode;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return i;
    }

    public String getVersionName(Context context1)
    {
        String s = "";
        try
        {
            s = context1.getPackageManager().getPackageInfo(context1.getPackageName(), 0).versionName;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return s;
    }

    private void showUpdateDialog()
    {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle("\u9417\u581f\u6e70\u93c7\u5b58\u67ca");
        builder.setMessage("\u59ab\ufffd\u7974\u9352\u7248\u67ca\u9417\u581f\u6e70\u951b\u5c80\u73db\u9357\u866b\u6d3f\u93c2\u677f\u60a7");
        builder.setCancelable(false);
        builder.setPositiveButton("\u93c7\u5b58\u67ca", new PositiveClickListener(this));
        builder.setNegativeButton("\u7ecb\u5d85\u6097\u93c7\u5b58\u67ca", new NegativeClickListener(this));
        android.app.AlertDialog alertdialog = builder.create();
        alertdialog.show();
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
        dialog = builder.create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        startDownload();
    }

    private void startDownload()
    {
        (new DownloadThread()).start();
    }

    final void installApk()
    {
        File apfile = new File(downloadDir, apkFileName);
        if (apfile.exists())
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse((new StringBuilder("file://")).append(apfile.toString()).toString()), "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }
}
