/*
 * Confirm handler for the push dialog: given the dialog's jump value, it opens MainActivity after
 * posting a GoHomeEvent for "order", or opens JPushActivity for any other value, then closes the
 * dialog activity.
 */
package com.elnelia.tp.receiver;

import android.content.Intent;

import app.dialog.PushConfirmDialog;

import com.elnelia.tp.MainActivity;
import com.elnelia.tp.eventbus.GoHomeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 信息提示对话框-确认触发(页面跳转)
 */
class DialogActionListener implements PushConfirmDialog.OnSureListener {
    final JPushDialogActivity activity;

    DialogActionListener(JPushDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSure(String jumpUrl) {
        // 页面跳转..
        if (jumpUrl.equals("order")) {
            Intent intent = new Intent(activity, MainActivity.class);
            EventBus.getDefault().post(new GoHomeEvent("order"));
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, JPushActivity.class);
            // Uses the dialog activity's key; it holds the same "jump_url" string as
            // JPushActivity.JUMP_URL_KEY, so JPushActivity finds the value.
            intent.putExtra(JPushDialogActivity.JUMP_URL_KEY, jumpUrl);
            activity.startActivity(intent);
        }
        // 关闭对话框
        activity.onBackPressed();
    }
}
