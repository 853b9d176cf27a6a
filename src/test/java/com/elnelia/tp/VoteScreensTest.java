/*
 * Robolectric tests that run the app's main, vote-status and detail screens against the server
 * started in Stub, checking what the screens show and which activities they start. home() builds
 * MainActivity and waits for it to be ready, and row() asks a list's adapter for a row view whose
 * child views the tests read or click. A test that sets stub.main_status relies on mode() clearing
 * it, since the server reads that property on every home request. Votes raise the counts kept in
 * the server's memory for the whole JVM, so the vote test checks the count it read before voting
 * plus one, not a fixed number.
 */
package com.elnelia.tp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import app.api.VoteApi;
import app.http.ObjectCallback;
import app.prefs2.UserPrefs;
import app.util.DeviceIdUtil;

import com.elnelia.tp.model.MyInfoModel;
import com.elnelia.tp.model.StringModel;
import com.elnelia.tp.model.VoteListStatusItem;
import com.elnelia.tp.ui.main.ElneLiaDetailActivity;
import com.elnelia.tp.ui.main.VoteStatusActivity;
import com.wztxtou.kstp.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tp.lib.comnavigationbar.ComNavigationBar;
import tp.lib.xlistview.XListView;

@RunWith(RobolectricTestRunner.class)
public class VoteScreensTest extends Stub {
    /**
     * Expected in two forms: as stored in UserPrefs after the home load, and with app_id and did
     * appended as the URL that the mine tab's web view loads.
     */
    static final String INFO_URL = "https://m.poll-service.example/index.php?m=Api&c=User&a=info";


    @After
    public void mode() {
        System.clearProperty("stub.main_status");
    }

    /**
     * Setup runs the activity through create, start and resume. The await then idles the main
     * looper for up to ten seconds until a view with id listview is present, and the assertion
     * fails the test if it never appears.
     */
    static MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Stub.await(() -> activity.findViewById(R.id.listview) != null));
        return activity;
    }

    /**
     * Passing no convertView builds a fresh row that is never attached to the list. Clicks on its
     * children therefore fire only the listeners the adapter set on those views, not the list's
     * item click listener.
     */
    static View row(int id, MainActivity activity, int position) {
        ListView list = (ListView) activity.findViewById(id);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void homeLoadStoresPrefsAndFillsIndexTab() {
        MainActivity activity = home();
        UserPrefs prefs = UserPrefs.getInstance(activity);
        assertEquals("https://m.poll-service.example/index.php?m=Api&c=User&a=order", prefs.getOrderList());
        assertEquals(INFO_URL, prefs.getUserInfo());
        // With no stub.main_status set, this value comes from the server's data file.
        assertEquals("1", prefs.getMainStatus());
        View row = row(R.id.index_list, activity, 1);
        assertEquals("年度歌手", ((TextView) row.findViewById(R.id.vote_name)).getText().toString());
        assertEquals("选出今年最受欢迎的歌手", ((TextView) row.findViewById(R.id.vote_info)).getText().toString());
    }

    @Test
    public void mainStatus2ShowsCategoriesThatOpenTheVoteScreen() {
        // Set before the activity is built, so the first home reply already carries main status 2.
        System.setProperty("stub.main_status", "2");
        MainActivity activity = home();
        ListView index = (ListView) activity.findViewById(R.id.index_list);
        // Awaited, since the row may not be there yet when home() returns; exactly one row is
        // expected.
        assertTrue(Stub.await(() -> index.getAdapter().getCount() == 1));
        row(R.id.index_list, activity, 0).findViewById(R.id.imgstatus2).performClick();
        // getNextStartedActivity removes and returns the oldest recorded start, so successive
        // calls in a test check the starts in the order they happened.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoteStatusActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("category_id"));
    }

    @Test
    public void orderTabOpensJumpItemsAndSharesTheOthers() {
        MainActivity activity = home();
        activity.findViewById(R.id.tab_order).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.order_list).getVisibility());
        View row = row(R.id.order_list, activity, 0);
        row.findViewById(R.id.img2).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ElneLiaDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("年度歌手", detail.getStringExtra("title"));
        row.findViewById(R.id.img1).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT; that intent holds the
        // subject and the shared text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("最美校园", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("c=Page&a=campus"));
    }

    static String count(VoteStatusActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.listview);
        // Reads the first row's vote count text, for example "12票".
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.vote_num_1)).getText().toString();
    }

    @Test
    public void voteRaisesTheCountAfterTheReload() {
        Intent intent = new Intent().putExtra("category_id", "1");
        VoteStatusActivity activity = Robolectric.buildActivity(VoteStatusActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listview);
        // Category 1 is expected to load two items, and its name is shown as the navigation title.
        assertTrue(Stub.await(() -> list.getAdapter().getCount() == 2));
        assertEquals("最美校园", ((ComNavigationBar) activity.findViewById(R.id.nav_bar)).getTitle());
        String before = count(activity);
        list.getAdapter().getView(0, null, list).findViewById(R.id.vote_ll_1).performClick();
        // Strips 票 and adds one. For example, "12票" gives 13, so the await passes only after the
        // list has reloaded and shows "13票".
        int expected = Integer.parseInt(before.replace("票", "")) + 1;
        assertTrue(Stub.await(() -> count(activity).equals(expected + "票")));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("投票成功"));
        List<String> mine = new ArrayList<>();
        // The callback arrives asynchronously. The await idles the main looper until the category
        // just voted in appears for this device id, which the server records per did.
        VoteApi.getInstance().loadMyInfo(new ObjectCallback<MyInfoModel>() {
            public void onSuccess(MyInfoModel model) {
                model.getData().forEach(info -> mine.add(info.getName()));
            }

            public void onError(int code, String msg) {
            }
        });
        assertTrue(Stub.await(() -> mine.contains("最美校园")));
    }

    @Test
    public void refusedVoteShowsTheServersMessage() {
        Intent intent = new Intent().putExtra("category_id", "2");
        VoteStatusActivity activity = Robolectric.buildActivity(VoteStatusActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listview);
        assertTrue(Stub.await(() -> list.getAdapter().getCount() == 1));
        ((VoteListStatusItem) list.getAdapter().getItem(0)).setVote_id("999");
        list.getAdapter().getView(0, null, list).findViewById(R.id.vote_ll_1).performClick();
        assertTrue(Stub.await(() -> "投票对象不存在".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void mineListShowsMyVotesAndRefreshes() throws Exception {
        // Setting the static deviceId to a random UUID gives this test a did the server has never
        // seen. The mine tab therefore starts empty, even if other tests in the JVM voted earlier.
        Field did = DeviceIdUtil.class.getDeclaredField("deviceId");
        did.setAccessible(true);
        did.set(null, UUID.randomUUID().toString());
        System.setProperty("stub.main_status", "2");
        MainActivity activity = home();
        activity.findViewById(R.id.tab_mine).performClick();
        // With no votes for this did, the empty layout is expected to be shown.
        assertTrue(Stub.await(() -> activity.findViewById(R.id.null_layout).isShown()));
        boolean[] voted = {false};
        // Votes outside the UI, so the mine list only shows the vote after the pull refresh below
        // reloads it.
        VoteApi.getInstance().submitVote("2", "21", new ObjectCallback<StringModel>() {
            public void onSuccess(StringModel data) {
                voted[0] = true;
            }

            public void onError(int code, String msg) {
            }
        });
        assertTrue(Stub.await(() -> voted[0]));
        XListView list = (XListView) activity.findViewById(R.id.listview);
        list.pullRefresh();
        assertTrue(Stub.await(() -> list.isShown() && list.getAdapter().getCount() == 1));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("年度歌手", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("截至时间：2027-02-28 23:59:59", ((TextView) row.findViewById(R.id.endtime)).getText().toString());
    }

    @Test
    public void mineWebLoadsUserInfoAndSendsTelLinksOut() {
        MainActivity activity = home();
        WebView web = ((com.handmark.pulltorefresh.library.PullToRefreshWebView) activity.findViewById(R.id.refresh)).getRefreshableView();
        // The web view loads the stored user-info URL with app_id and the device id appended.
        assertEquals(INFO_URL + "&app_id=582&did=" + DeviceIdUtil.getDeviceId(null), shadowOf(web).getLastLoadedUrl());
        // Calls the web view client directly, as if the page followed a tel: link; the client is
        // expected to start an ACTION_VIEW intent for it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:10086");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        // With this set, Robolectric throws ActivityNotFoundException when no activity handles a
        // started intent. The second call must still return true without throwing, covering a
        // device with no handler for tel: links.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:10086"));
    }

    @Test
    public void detailPageShowsTitleAndPageAndBackLeaves() {
        Intent intent = new Intent().putExtra("title", "年度歌手").putExtra("jump_url", "https://m.poll-service.example/x");
        ElneLiaDetailActivity activity = Robolectric.buildActivity(ElneLiaDetailActivity.class, intent).setup().get();
        ComNavigationBar nav = (ComNavigationBar) activity.findViewById(R.id.nav_bar);
        assertEquals("年度歌手", nav.getTitle());
        assertEquals("https://m.poll-service.example/x", shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        // The navigation bar's left button is expected to finish the detail activity.
        nav.getLeftButton().performClick();
        assertTrue(activity.isFinishing());
    }
}
