/*
 * Ties a WebView's page loading to the owning JPushActivity's progressLayout: each page start
 * shows the progress view and each finish shows the content. The field is read on every callback,
 * so it must be set before anything loads.
 */
package com.elnelia.tp.receiver;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面加载时显示进度，加载完成后显示内容
 */
class JPushWebViewClient extends WebViewClient {
    final JPushActivity activity;

    JPushWebViewClient(JPushActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.progressLayout.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressLayout.showContent();
    }
}
