/*
 * Shows a web page under a navigation bar, with its title taken from the title extra and its page
 * from the jump_url extra; the bar's left button goes back. It reuses the activity_jpush layout,
 * and JavaScript is enabled before loadUrl, so scripts run on the first load.
 */
package com.elnelia.tp.ui.main;

import android.os.Bundle;
import android.webkit.WebView;

import com.elnelia.tp.base.ElneLiaBaseActivity;
import com.wztxtou.kstp.R;

import tp.lib.comnavigationbar.ComNavigationBar;

/**
 * 详情页：标题及 jump_url 网页
 */
public class ElneLiaDetailActivity extends ElneLiaBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jpush);
        ComNavigationBar navBar = (ComNavigationBar) findViewById(R.id.nav_bar);
        navBar.setTitle(getIntent().getStringExtra("title"));
        navBar.setOnLeftClickListener(this::onBackPressed);
        WebView webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("jump_url"));
    }
}
