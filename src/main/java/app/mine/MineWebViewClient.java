/*
 * Steers MineFragment's WebView. Recognised app-scheme links go to other apps through ACTION_VIEW
 * intents, http and https links stay in the same view, and page start and finish events switch the
 * fragment's progress and refresh views using its two one-shot flags.
 */
package app.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class MineWebViewClient extends WebViewClient {
    final MineFragment fragment;

    MineWebViewClient(MineFragment mineFragment) {
        fragment = mineFragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // tel and Alipay failures (no app for the link) are ignored, QQ failures show an install prompt.
        if (url.startsWith("tel")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                fragment.startActivity(intent);
            } catch (Exception e) {
            }
        } else if (url.startsWith("mqqwpa") || url.startsWith("mqqapi")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                fragment.startActivity(intent);
            } catch (Exception e) {
                new AlertDialog.Builder(fragment.getContext())
                        .setMessage("未检测到QQ，请安装后重试。")
                        .setNegativeButton("确定", null)
                        .show();
            }
        } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                fragment.startActivity(intent);
            } catch (Exception e) {
            }
        }
        // Runs after the scheme checks, so http and https pages load here. Any scheme not matched
        // above is dropped.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            view.loadUrl(url);
        }
        // Always true, so the WebView never follows a link by itself; every navigation goes
        // through the branches above.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The first finish hides the full-screen progress view and returns. Every later finish,
        // such as a MineRefreshListener reload, only ends the pull-to-refresh indicator.
        if (fragment.firstPageFinished) {
            fragment.firstPageFinished = false;
            fragment.progressLayout.showContent();
            return;
        }
        fragment.refreshView.onRefreshComplete();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Only the first page start shows the progress view; later starts rely on the
        // pull-to-refresh indicator.
        if (fragment.showProgressOnStart) {
            fragment.showProgressOnStart = false;
            fragment.progressLayout.showProgress();
        }
    }
}
