/*
 * Sets up the app process once. It reads the CHANNEL value from the manifest's application
 * meta-data into setInfo and initialises the JSON API manager and the image loader with its
 * default configuration. It gives the toast and progress dialog helpers the application context,
 * then reports the app open.
 */
package com.elnelia.tp;

import android.content.pm.PackageManager;

import app.http.JsonApiManager;
import app.stats.AppStatistics;
import app.util.ProgressDialogUtil;
import app.util.ToastUtils;

import com.elnelia.commonbase.MyCommonApplication;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用入口：初始化公共库并上报打开
 */
public class MyApplication extends MyCommonApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // 渠道写在清单的 meta-data 里
        try {
            setInfo(getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("CHANNEL"));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the channel stays unset and start-up continues.
            e.printStackTrace();
        }
        JsonApiManager.getInstance().init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        ToastUtils.setContext(this);
        ProgressDialogUtil.setContext(this);
        AppStatistics.getInstance().reportOpen();
    }
}
