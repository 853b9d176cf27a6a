// Stand-in for the push service SDK (not served): only the action and extra names its broadcasts use.
package cn.jpush.android.api;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "push.stub.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "push.stub.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "push.stub.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "push.stub.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_MESSAGE = "push.stub.extra.MESSAGE";
    public static final String EXTRA_ALERT = "push.stub.extra.ALERT";
    public static final String EXTRA_EXTRA = "push.stub.extra.EXTRA";
}
