/*
 * Cancel handler for the push dialog that only closes the hosting JPushDialogActivity through
 * onBackPressed, without opening any page.
 */
package com.elnelia.tp.receiver;

import app.dialog.PushConfirmDialog;

/**
 * 自定义对话框-关闭触发(页面直接关闭)
 */
class DialogCloseListener implements PushConfirmDialog.OnCancelListener {
    final JPushDialogActivity activity;

    DialogCloseListener(JPushDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // 关闭对话框
        activity.onBackPressed();
    }
}
