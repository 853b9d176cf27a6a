/*
 * Robolectric tests of the push receiver and the two push screens, sent as broadcasts using the
 * stub JPush action and extra names. They check what the receiver stores in JpushPrefs and which
 * activity it starts. push() sends a broadcast, drains the main looper, then advances the clock
 * one second before taking the next start from the application, so a delayed start by the receiver
 * is caught. The order URL stored in prefs() is what sets the order link apart: a jump link equal
 * to orderLink() is rewritten to "order" and leads to MainActivity's order list rather than a web
 * page.
 */
package com.elnelia.tp.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import app.prefs2.JpushPrefs;
import app.prefs2.UserPrefs;
import app.util.DeviceIdUtil;

import cn.jpush.android.api.JPushInterface;

import com.elnelia.tp.MainActivity;
import com.wztxtou.kstp.R;

import java.time.Duration;

import com.elnelia.tp.Stub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tp.lib.comnavigationbar.ComNavigationBar;
import tp.lib.progressLayout.ProgressLayout;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends Stub {
    static final String ORDER = "https://m.poll-service.example/index.php?m=Api&c=User&a=order";
    /**
     * Any link other than the order link; it is expected to open in JPushActivity.
     */
    static final String PAGE = "https://m.poll-service.example/index.php?m=Api&c=Page&a=news";
    Application app;

    @Before
    public void prefs() {
        app = RuntimeEnvironment.getApplication();
        // Stored before each test, because orderLink() and the receiver's order-link check both
        // start from this value.
        UserPrefs.getInstance(app).setOrderList(ORDER);
    }

    String orderLink() {
        // The stored order URL with app_id and the device id appended, the form the receiver is
        // expected to recognise as the order tab.
        return ORDER + "&app_id=582&did=" + DeviceIdUtil.getDeviceId(app);
    }

    Intent push(String action, String extra) {
        Intent intent = new Intent(action).putExtra(JPushInterface.EXTRA_ALERT, "新消息")
                .putExtra(JPushInterface.EXTRA_EXTRA, extra);
        app.sendBroadcast(intent);
        // Delivers the broadcast and runs whatever it posts right away.
        shadowOf(Looper.getMainLooper()).idle();
        // Advances the looper clock by one second, so a start that the receiver posts with a delay
        // runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Read from the application's shadow, since the receiver starts activities through the
        // application context rather than an activity.
        return shadowOf(app).getNextStartedActivity();
    }

    /** A notification received in front: the dialog activity opens one second later with the link. */
    JPushDialogActivity dialogFor(String jumpUrl) {
        Intent started = push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"jump_url\":\"" + jumpUrl + "\"}");
        assertEquals("新消息", JpushPrefs.getInstance(app).getNotificationMessage());
        assertEquals(JPushDialogActivity.class.getName(), started.getComponent().getClassName());
        // Builds the dialog from the started intent itself, so it sees the same extras Android
        // would pass.
        return Robolectric.buildActivity(JPushDialogActivity.class, started).setup().get();
    }

    @Test
    public void receivedThenConfirmOpensThePage() {
        JPushDialogActivity dialog = dialogFor(PAGE);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        Intent page = shadowOf(dialog).getNextStartedActivity();
        assertEquals(JPushActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(PAGE, page.getStringExtra("jump_url"));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void receivedThenConfirmOnTheOrderLinkOpensTheOrderTab() {
        // Built first, so a live MainActivity exists; the assertion below reads this same
        // instance's order list after the confirm.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JPushDialogActivity dialog = dialogFor(orderLink());
        // The receiver replaces the matching order link with "order" before starting the dialog.
        assertEquals("order", dialog.getIntent().getStringExtra("jump_url"));
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, main.findViewById(R.id.order_list).getVisibility());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void cancelOnlyCloses() {
        JPushDialogActivity dialog = dialogFor(PAGE);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancle_btn).performClick();
        assertNull(shadowOf(dialog).getNextStartedActivity());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void openedGoesToThePageOrToTheOrderTab() {
        // An opened notification starts JPushActivity at once, with no dialog and no delay.
        Intent page = push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"jump_url\":\"" + PAGE + "\"}");
        assertEquals(JPushActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(PAGE, page.getStringExtra("jump_url"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second broadcast carries no extra, so the link is expected to come from the
        // notification extra stored here.
        JpushPrefs.getInstance(app).setNotificationExtra("{\"jump_url\":\"" + orderLink() + "\"}");
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, main.findViewById(R.id.order_list).getVisibility());
    }

    @Test
    public void customMessageIsTakenAndAnExtraThatIsNotJsonKeepsTheLink() {
        // Called directly rather than broadcast, so the test can read the receiver's jumpUrl field
        // afterwards.
        JpushReceiver receiver = new JpushReceiver();
        receiver.onReceive(app, new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "hi"));
        receiver.onReceive(app, new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"jump_url\":\"" + PAGE + "\"}"));
        // Input that is not JSON is still stored as the notification extra, but it leaves jumpUrl
        // at the link parsed from the previous notification.
        receiver.onReceive(app, new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "not json"));
        assertEquals(PAGE, receiver.jumpUrl);
        assertEquals("not json", JpushPrefs.getInstance(app).getNotificationExtra());
    }

    @Test
    public void pageShowsProgressLoadsOnlyWebLinksAndBackAsLastOpensMain() {
        JPushActivity activity = Robolectric.buildActivity(JPushActivity.class,
                new Intent().putExtra("jump_url", PAGE)).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.webview);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        ProgressLayout progress = (ProgressLayout) activity.findViewById(R.id.progress);
        // Drives the page callbacks by hand: a page start is expected to show the progress layout
        // and a page finish to hide it.
        shadowOf(web).getWebViewClient().onPageStarted(web, PAGE, null);
        assertTrue(progress.isProgress());
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
        assertTrue(!progress.isProgress());
        ((ComNavigationBar) activity.findViewById(R.id.nav_bar)).getLeftButton().performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        JPushActivity other = Robolectric.buildActivity(JPushActivity.class,
                new Intent().putExtra("jump_url", "tel:10086")).setup().get();
        // A tel: link is not loaded into the web view, so no URL is recorded.
        assertNull(shadowOf((WebView) other.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
