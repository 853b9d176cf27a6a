/*
 * Shows the candidates of one category, chosen by the category_id extra. loadVotes shows the
 * progress view and requests the list with this activity as the callback, and either answer brings
 * the content back. On success the bar's title becomes the category's name and the adapter takes
 * the item list; on error a toast shows the message. A RefreshVoteEvent repeats the load on the
 * main thread.
 */
package com.elnelia.tp.ui.main;

import android.os.Bundle;
import android.widget.ListView;

import app.api.VoteApi;
import app.http.ObjectCallback;
import app.util.ToastUtils;
import app.vote.VoteStatusAdapter;

import com.elnelia.tp.base.ElneLiaBaseActivity;
import com.elnelia.tp.eventbus.RefreshVoteEvent;
import com.elnelia.tp.model.VoteListStatusModel;
import com.wztxtou.kstp.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tp.lib.comnavigationbar.ComNavigationBar;
import tp.lib.progressLayout.ProgressLayout;

/**
 * 分类投票页：加载分类的投票列表，投票后刷新
 */
public class VoteStatusActivity extends ElneLiaBaseActivity implements ObjectCallback<VoteListStatusModel> {
    private ComNavigationBar navBar;
    private ProgressLayout progressLayout;
    private VoteStatusAdapter adapter;
    private String categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_status);
        // Passed to the request as is; a missing extra gives null.
        categoryId = getIntent().getStringExtra("category_id");
        navBar = (ComNavigationBar) findViewById(R.id.nav_bar);
        navBar.setOnLeftClickListener(this::onBackPressed);
        progressLayout = (ProgressLayout) findViewById(R.id.progress);
        adapter = new VoteStatusAdapter(this);
        ((ListView) findViewById(R.id.listview)).setAdapter(adapter);
        // Registered before the first load and unregistered in onDestroy, so refresh events reach
        // only a live activity.
        EventBus.getDefault().register(this);
        loadVotes();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadVotes() {
        progressLayout.showProgress();
        VoteApi.getInstance().loadVoteList(categoryId, this);
    }

    // 投票成功后刷新票数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshVote(RefreshVoteEvent event) {
        loadVotes();
    }

    @Override
    public void onSuccess(VoteListStatusModel model) {
        progressLayout.showContent();
        navBar.setTitle(model.getData().getCategory().getName());
        adapter.setItems(model.getData().getItem_list());
    }

    @Override
    public void onError(int code, String msg) {
        // The progress view is hidden on failure too, so it never stays up after an answer.
        progressLayout.showContent();
        ToastUtils.showToast(msg);
    }
}
