/*
 * Reloads the fragment's WebView on pull-to-refresh. MineWebViewClient.onPageFinished then ends
 * the refresh indicator once the reloaded page finishes.
 */
package app.mine;

import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MineRefreshListener implements PullToRefreshBase.OnRefreshListener<WebView> {
    final MineFragment fragment;

    MineRefreshListener(MineFragment mineFragment) {
        fragment = mineFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<WebView> refreshView) {
        fragment.webView.reload();
    }
}
