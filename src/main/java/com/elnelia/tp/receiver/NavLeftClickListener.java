/*
 * Back button handler for JPushActivity's nav bar: when the application reports a single activity
 * it starts MainActivity first, then closes the screen with onBackPressed, matching the back-key
 * handling in JPushActivity.
 */
package com.elnelia.tp.receiver;

import android.content.Intent;

import com.elnelia.tp.MainActivity;
import com.elnelia.tp.MyApplication;

import tp.lib.comnavigationbar.ComNavigationBar;

/**
 * 返回按钮点击处理
 */
class NavLeftClickListener implements ComNavigationBar.OnLeftClickListener {
    final JPushActivity activity;

    NavLeftClickListener(JPushActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        // 只剩当前页面时先打开主界面
        if (MyApplication.getInstance().getActivityCount() == 1) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
        }
        activity.onBackPressed();
    }
}
