/*
 * Handles JPush broadcasts by action. A received notification has its alert and extra saved to
 * JpushPrefs, its jump_url parsed from that saved extra and the order link computed; if the app is
 * in the foreground, DialogLaunchTask opens a dialog a second later using this instance's fields.
 * An opened notification reparses the saved extra and opens MainActivity on the order page or
 * JPushActivity with the URL.
 */
package com.elnelia.tp.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import app.prefs2.JpushPrefs;
import app.prefs2.UserPrefs;
import app.util.DeviceIdUtil;

import cn.jpush.android.api.JPushInterface;

import com.elnelia.tp.MainActivity;
import com.elnelia.tp.eventbus.GoHomeEvent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

/**
 * 极光推送-自定义接收器
 */
public class JpushReceiver extends BroadcastReceiver {
    private String message;
    /**
     * Package-visible so DialogLaunchTask can read them when it runs; jumpUrl keeps "" if
     * parseJumpUrl fails.
     */
    String jumpUrl = "";
    String queryParams = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // Registration broadcasts are accepted and ignored.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            // 注册事件不作处理

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
                .getAction())) {
            System.out.println("收到了自定义消息。消息内容是："
                    + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            message = bundle.getString(JPushInterface.EXTRA_MESSAGE);

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d("ceshi", "收到了通知:" + bundle.getString(JPushInterface.EXTRA_ALERT));
            Log.d("ceshi", "收到了通知参数:" + bundle.getString(JPushInterface.EXTRA_EXTRA));
            // 保存通知内容和附加参数
            JpushPrefs.getInstance(context).setNotificationMessage(
                    bundle.getString(JPushInterface.EXTRA_ALERT));
            JpushPrefs.getInstance(context).setNotificationExtra(
                    bundle.getString(JPushInterface.EXTRA_EXTRA));
            // 解析JSon，获取跳转页面地址
            parseJumpUrl(context);
            // 获取我的订单的地址
            queryParams = orderLink(context);
            // Schedules the dialog only when this app's activity is on top; the Handler is made
            // inside onReceive, so the task runs on that thread's looper after 1000 ms.
            if (!isAppInBackground(context)) {
                // 延迟一秒显示推送内容对话框
                new Handler().postDelayed(new DialogLaunchTask(this, context),
                        1000);
            }

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
                .getAction())) {
            Log.d("ceshi", "ACTION_NOTIFICATION_OPENED");
            Log.d("ceshi", "用户点击打开了通知");
            // 打开自定义的Activity
            parseJumpUrl(context);
            Log.d("ceshi", "jump_url=" + jumpUrl);
            // Each broadcast gets a new receiver, so the order link is worked out here too.
            queryParams = orderLink(context);
            // Case-insensitive match against the order link picks the order page or the web page;
            // parseJumpUrl read the extra last saved by the received branch, since this branch
            // saves nothing.
            if (jumpUrl.equalsIgnoreCase(queryParams)) {
                // 开启主界面
                Intent i = new Intent(context, MainActivity.class);
                // 通知主界面切换到订单页
                EventBus.getDefault().post(new GoHomeEvent("order"));
                // Needed to start an activity from a broadcast receiver's context.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);

            } else {
                Intent i = new Intent(context, JPushActivity.class);
                // 把参数传递进去
                i.putExtra(JPushActivity.JUMP_URL_KEY, jumpUrl);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }

        } else {
            Log.d("ceshi", "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 我的订单的地址
     */
    private String orderLink(Context context) {
        // Example: an order list value of "<base>?p=1" gives "<base>?p=1&app_id=582&did=" followed
        // by the device id; every appended part starts with "&".
        return UserPrefs.getInstance(context).getOrderList() + "&app_id=" + "582" + "&did=" + DeviceIdUtil.getDeviceId(context);
    }

    /**
     * 解析通知附加参数中的 jump_url
     */
    private void parseJumpUrl(Context context) {
        JSONObject json;
        try {
            // Reads the extra back from JpushPrefs rather than from the intent, so it parses
            // whatever extra was last saved.
            json = new JSONObject(JpushPrefs.getInstance(context).getNotificationExtra());
            jumpUrl = (String) json.get("jump_url");
        } catch (JSONException e) {
            // On a JSON error the trace is printed and jumpUrl keeps its previous value.
            e.printStackTrace();
        }
    }

    /**
     * 判断APP是否在后台运行
     */
    private boolean isAppInBackground(Context context) {
        Log.d("ceshi", "isBackground");
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);

        if (!list.isEmpty()) {
            ComponentName cn = list.get(0).topActivity;
            // Background means the top activity belongs to another package; an empty task list
            // counts as foreground.
            if (!cn.getPackageName().equals(context.getPackageName())) {
                Log.d("ceshi", "在后台");
                return true;
            }
        }
        Log.d("ceshi", "在前台");
        return false;
    }
}
