/*
 * Delayed task that opens JPushDialogActivity, passing "order" when the receiver's jump URL
 * matches its order link and the raw jump URL otherwise; "order" is the value DialogActionListener
 * turns into the order page.
 */
package com.elnelia.tp.receiver;

import android.content.Context;
import android.content.Intent;

/**
 * 滞后任务-开启对话框
 */
class DialogLaunchTask implements Runnable {
    private final Context context;
    final JpushReceiver receiver;

    DialogLaunchTask(JpushReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        Intent i = new Intent(context, JPushDialogActivity.class);
        // 把参数传递进去
        if (receiver.queryParams.equalsIgnoreCase(receiver.jumpUrl)) {
            i.putExtra(JPushDialogActivity.JUMP_URL_KEY, "order");
        } else {
            i.putExtra(JPushDialogActivity.JUMP_URL_KEY, receiver.jumpUrl);
        }
        // Required to start an activity from the receiver's non-Activity context.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
