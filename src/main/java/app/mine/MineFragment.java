/*
 * Shows the "mine" tab in one of two modes, chosen by the stored main status. A status of "2"
 * shows a pull-to-refresh list filled by VoteApi.loadMyInfo. Any other status hides the list and
 * loads a URL, built from the stored user-info string, in a pull-to-refresh WebView. The helper
 * classes in this package react to events through the package-private fields here.
 * MineListListener and MyInfoCallback drive the list, and MineRefreshListener and
 * MineWebViewClient drive the page. The two boolean flags are shared with MineWebViewClient and
 * limit the progress overlay to the first page load.
 */
package app.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.api.VoteApi;
import app.prefs2.UserPrefs;
import app.util.DeviceIdUtil;
import app.vote.MyInfoAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import com.elnelia.tp.base.BaseFragment;
import com.wztxtou.kstp.R;

import tp.lib.comnavigationbar.ComNavigationBar;
import tp.lib.progressLayout.ProgressLayout;
import tp.lib.xlistview.XListView;

public class MineFragment extends BaseFragment{

    private ComNavigationBar navBar;
    WebView webView;
    PullToRefreshWebView refreshView;
    ProgressLayout progressLayout;
    XListView listView;
    MyInfoAdapter adapter;
    LinearLayout emptyLayout;
    private String url = "";
    private String appParams = "&app_id=582";
    /**
     * Evaluated during field initialisation, before onCreateView runs.
     */
    private String didParams = "&did=" + DeviceIdUtil.getDeviceId(getContext());
    /**
     * MineWebViewClient clears this on the first page start, so later navigations and reloads do
     * not cover the page with the progress view.
     */
    boolean showProgressOnStart = true;
    /**
     * Cleared on the first page finish. After that, a page finish ends the pull-to-refresh instead
     * of hiding the progress view.
     */
    boolean firstPageFinished = true;
    private String mainStatus = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // The stored user-info value is used as the URL prefix. With nothing stored, the URL is
        // just "&app_id=582&did=" followed by the device id.
        url = UserPrefs.getInstance(getContext()).getUserInfo() + appParams + didParams;
        // url and mainStatus must be read before initViews, which branches on mainStatus and may
        // load url straight away. initListeners runs afterwards because it needs the views found
        // there.
        mainStatus = UserPrefs.getInstance(getContext()).getMainStatus();
        initViews(view);
        initListeners();
        return view;
    }

    private void initListeners() {
        refreshView.setOnRefreshListener(new MineRefreshListener(this));
        listView.setXListViewListener(new MineListListener(this));
    }

    private void initViews(View view) {
        progressLayout = (ProgressLayout) view.findViewById(R.id.progress);
        navBar = (ComNavigationBar) view.findViewById(R.id.nav_bar);
        navBar.setTitle("我的");
        emptyLayout = (LinearLayout) view.findViewById(R.id.null_layout);
        listView = (XListView) view.findViewById(R.id.listview);
        // Only pull-to-refresh is enabled, and MineListListener.onLoadMore does nothing.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        adapter = new MyInfoAdapter(getContext());
        listView.setAdapter(adapter);

        refreshView = (PullToRefreshWebView) view.findViewById(R.id.refresh);
        // 状态为"2"时显示列表，否则显示网页
        if (mainStatus.equals("2")) {
            refreshView.setVisibility(View.GONE);
            loadMyInfo();
        } else {
            // An empty or missing status also lands here, since UserPrefs returns "" by default.
            listView.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
            webView = refreshView.getRefreshableView();
            initWebView();
        }
    }

    final void loadMyInfo() {
        // The full-screen progress view appears only while the list is still empty, so a
        // pull-to-refresh over existing rows keeps those rows visible.
        if (adapter.getCount() == 0) {
            progressLayout.showProgress();
        }
        VoteApi.getInstance().loadMyInfo(new MyInfoCallback(this));
    }

    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        //关闭缩放控件
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(false);
        //加载需要显示的网页
        webView.requestFocus();
        webView.loadUrl(url);
        //设置Web视图
        webView.setWebChromeClient(new WebChromeClient());
        // MineWebViewClient keeps http and https navigations inside this WebView and hands the
        // app-scheme links it recognises to other apps.
        webView.setWebViewClient(new MineWebViewClient(this));
    }
}
