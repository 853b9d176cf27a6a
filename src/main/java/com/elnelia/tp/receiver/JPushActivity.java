/*
 * Screen that shows a pushed page: onCreate reads the jump URL from the intent, wires the nav
 * bar's back button, and sets up a WebView that loads the URL only if it is http or https. Both
 * the back key and the nav bar's back button start MainActivity first when the application reports
 * a single activity, so leaving this screen still leaves a page open.
 */
package com.elnelia.tp.receiver;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.elnelia.tp.MainActivity;
import com.elnelia.tp.MyApplication;
import com.elnelia.tp.base.ElneLiaBaseActivity;
import com.wztxtou.kstp.R;

import tp.lib.comnavigationbar.ComNavigationBar;
import tp.lib.progressLayout.ProgressLayout;

/**
 * 极光推送-跳转显示页面
 */
public class JPushActivity extends ElneLiaBaseActivity {
    /**
     * Same "jump_url" value as JPushDialogActivity.JUMP_URL_KEY; both the receiver and the
     * dialog's confirm handler rely on that when they fill this extra.
     */
    public static final String JUMP_URL_KEY = "jump_url";

    // webView
    /** 当前webView */
    private WebView webView;

    // 导航条
    /** navBar */
    private ComNavigationBar navBar;

    // 进度条
    ProgressLayout progressLayout;

    // Data
    private String jumpUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jpush);

        // 获取参数
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getString returns null when the key is absent, which isWebUrl turns into loading
            // nothing.
            jumpUrl = extras.getString(JUMP_URL_KEY);
        }

        // 初始化控件
        webView = (WebView) findViewById(R.id.webview);
        navBar = (ComNavigationBar) findViewById(R.id.nav_bar);
        progressLayout = (ProgressLayout) findViewById(R.id.progress);

        // 设置返回监听
        navBar.setOnLeftClickListener(new NavLeftClickListener(this));

        // 设置WebView
        initWebView();
    }

    /**
     * 返回键处理方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the application reports one activity, MainActivity is started before this
            // screen closes.
            if (MyApplication.getInstance().getActivityCount() == 1) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
            onBackPressed();
        }
        // The key is still forwarded to the superclass after onBackPressed has run.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化 WebView
     */
    private void initWebView() {
        // 设置支持JS
        webView.getSettings().setJavaScriptEnabled(true);
        // 允许访问文件
        webView.getSettings().setAllowFileAccess(true);
        // 设置缩放
        webView.getSettings().setBuiltInZoomControls(false);
        // 开启DOM storage
        webView.getSettings().setDomStorageEnabled(true);
        // 不使用宽视口
        webView.getSettings().setUseWideViewPort(false);
        // 获取焦点
        webView.requestFocus();
        // 加载网页
        if (isWebUrl(jumpUrl)) {
            webView.loadUrl(jumpUrl);
        }
        // 设置默认的WebChromeClient
        webView.setWebChromeClient(new WebChromeClient());
        // 设置页面加载处理
        webView.setWebViewClient(new JPushWebViewClient(this));
    }

    /**
     * 判断是否为 http/https 网页地址
     */
    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

}
