/*
 * Host for the push confirmation dialog: onCreate reads the jump value from the intent extras,
 * sets the layout, then builds a PushConfirmDialog for that value with confirm and cancel handlers
 * that both end by calling this activity's onBackPressed.
 */
package com.elnelia.tp.receiver;

import android.os.Bundle;

import app.dialog.PushConfirmDialog;

import com.elnelia.tp.base.ElneLiaBaseActivity;
import com.wztxtou.kstp.R;

public class JPushDialogActivity extends ElneLiaBaseActivity {
    public static final String JUMP_URL_KEY = "jump_url";

    private PushConfirmDialog dialog;

    // 数据
    private String jumpUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获取参数
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Stays "" when there are no extras; a missing key yields null from getString.
            jumpUrl = extras.getString(JUMP_URL_KEY);
        }

        // 初始化页面
        setContentView(R.layout.activity_jpush_dialog);

        // 初始化对话框
        initDialog();

    }

    /**
     * 初始化Dialog
     */
    private void initDialog() {
        dialog = new PushConfirmDialog(this, jumpUrl);
        dialog.setSureListener(new DialogActionListener(this));
        dialog.setCancelListener(new DialogCloseListener(this));
    }

}
