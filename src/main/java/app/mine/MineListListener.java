/*
 * Connects the list's pull-to-refresh to MineFragment.loadMyInfo. Load-more does nothing because
 * the fragment disables pull-to-load.
 */
package app.mine;

import tp.lib.xlistview.XListView;

class MineListListener implements XListView.IXListViewListener {
    final MineFragment fragment;

    MineListListener(MineFragment mineFragment) {
        fragment = mineFragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadMyInfo();
    }

    @Override
    public void onLoadMore() {
    }
}
