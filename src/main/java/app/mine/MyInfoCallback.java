/*
 * Receives the loadMyInfo reply for MineFragment. Both outcomes stop the list refresh and remove
 * the progress view; success then fills the adapter or shows the empty layout, and an error shows
 * a toast.
 */
package app.mine;

import android.view.View;

import app.http.ObjectCallback;

import app.util.ToastUtils;

import com.elnelia.tp.model.MyInfoModel;

class MyInfoCallback implements ObjectCallback<MyInfoModel> {
    final MineFragment fragment;

    MyInfoCallback(MineFragment mineFragment) {
        fragment = mineFragment;
    }

    @Override
    public void onSuccess(MyInfoModel model) {
        fragment.progressLayout.showContent();
        fragment.listView.stopRefresh();
        // A null or empty data list counts as empty: the list is hidden and the adapter keeps its
        // previous items.
        if (model.getData() == null || model.getData().size() <= 0) {
            fragment.listView.setVisibility(View.GONE);
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        fragment.listView.setVisibility(View.VISIBLE);
        fragment.adapter.setItems(model.getData());
        fragment.emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void onError(int errorCode, String message) {
        fragment.listView.stopRefresh();
        ToastUtils.showToast(message);
        fragment.progressLayout.showContent();
        // On error the list is hidden, but the empty layout is left as it was.
        fragment.listView.setVisibility(View.GONE);
    }
}
