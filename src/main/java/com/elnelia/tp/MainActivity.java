/*
 * Hosts three pages, the index list, the order list and a container for the mine fragment,
 * switched by tab buttons of matching index. onCreate wires the tabs and adapters, shows the index
 * page, registers for EventBus events and requests all votes with itself as the callback.
 * onSuccess stores the user fields in UserPrefs, fills the order list, fills or replaces the index
 * list, then adds MineFragment. A clicked order item is shared as plain text through the system
 * chooser.
 */
package com.elnelia.tp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import app.api.VoteApi;
import app.http.ObjectCallback;
import app.mine.MineFragment;
import app.prefs2.UserPrefs;
import app.util.ToastUtils;
import app.vote.ShelfCategoryAdapter;
import app.vote.VoteIndexAdapter;
import app.vote.VoteListAdapter;

import com.elnelia.tp.base.ElneLiaBaseActivity;
import com.elnelia.tp.eventbus.GoHomeEvent;
import com.elnelia.tp.model.AllVoteModel;
import com.elnelia.tp.model.ShelfFailureModel;
import com.wztxtou.kstp.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面：首页、订单、我的 三个标签
 */
public class MainActivity extends ElneLiaBaseActivity implements ObjectCallback<AllVoteModel>,
        VoteListAdapter.ItemSelectListener {
    private View[] pages;
    private Button[] tabs;
    private ListView indexList;
    private VoteIndexAdapter indexAdapter;
    private VoteListAdapter orderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pages = new View[]{findViewById(R.id.index_list), findViewById(R.id.order_list), findViewById(R.id.mine_container)};
        tabs = new Button[]{(Button) findViewById(R.id.tab_index), (Button) findViewById(R.id.tab_order), (Button) findViewById(R.id.tab_mine)};
        for (int i = 0; i < tabs.length; i++) {
            // The lambda captures a final copy of the loop index, so each button selects its own
            // page.
            final int tab = i;
            tabs[i].setOnClickListener(v -> selectTab(tab));
        }
        indexList = (ListView) pages[0];
        indexAdapter = new VoteIndexAdapter(this);
        indexList.setAdapter(indexAdapter);
        orderAdapter = new VoteListAdapter(this);
        orderAdapter.setListener(this);
        ((ListView) pages[1]).setAdapter(orderAdapter);
        selectTab(0);
        // Registered before the request starts and unregistered in onDestroy, so onGoHome runs
        // only while the activity exists.
        EventBus.getDefault().register(this);
        VoteApi.getInstance().loadAllVotes(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Shows only the chosen page and marks only its tab as selected: 0 is the index list, 1 the
     * order list and 2 the mine container. tabs needs at least as many entries as pages, because
     * both are indexed with the same i.
     */
    public void selectTab(int tab) {
        for (int i = 0; i < pages.length; i++) {
            pages[i].setVisibility(i == tab ? View.VISIBLE : View.GONE);
            tabs[i].setSelected(i == tab);
        }
    }

    // 推送跳转到订单页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoHome(GoHomeEvent event) {
        if ("order".equals(event.getToWhere())) {
            selectTab(1);
        }
    }

    @Override
    public void onSuccess(AllVoteModel model) {
        AllVoteModel.Result data = model.getData();
        UserPrefs prefs = UserPrefs.getInstance(this);
        prefs.setOrderList(data.getOrder_list());
        prefs.setUserInfo(data.getUser_info());
        prefs.setMainStatus(data.getMain_status());
        orderAdapter.setItems(data.getList());
        // 状态为"2"时首页显示分类
        if ("2".equals(data.getMain_status())) {
            // The index list switches to a category adapter, which is filled when loadShelfFailure
            // answers. On failure only the message is shown and the new adapter stays empty.
            final ShelfCategoryAdapter shelfAdapter = new ShelfCategoryAdapter(this);
            indexList.setAdapter(shelfAdapter);
            VoteApi.getInstance().loadShelfFailure(new ObjectCallback<ShelfFailureModel>() {
                @Override
                public void onSuccess(ShelfFailureModel shelf) {
                    shelfAdapter.setItems(shelf.getData());
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtils.showToast(msg);
                }
            });
        } else {
            indexAdapter.setItems(data.getList());
        }
        // commitAllowingStateLoss lets the transaction commit even when the answer arrives after
        // the activity's state has been saved.
        getFragmentManager().beginTransaction().add(R.id.mine_container, new MineFragment()).commitAllowingStateLoss();
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtils.showToast(msg);
    }

    // 分享投票
    @Override
    public void onItemClick(String title, String info, String imgUrl, String href) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The shared text is the info, a space and then the link; for example, info "Best song"
        // and href h give "Best song h".
        intent.putExtra(Intent.EXTRA_TEXT, info + " " + href);
        startActivity(Intent.createChooser(intent, title));
    }
}
