/*
 * Covers the app.util helpers and the image loader under Robolectric: dialogs, progress and toast
 * helpers, the update check and APK download, TimerHelper, DateUtils, DecimalMath, BitmapUtil,
 * SignUtil and ImageLoaderHelper. The dialog tests share the static helpers latest and click.
 * latest returns the newest dialog Robolectric has seen; click presses one of its buttons and then
 * drains the main looper, so the click's effects are visible to the next assertion. Work that
 * touches the network fetches from StubServer and is polled with Stub.await.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.image.ImageLoaderHelper;

import com.elnelia.tp.Stub;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UtilTest extends Stub {
    /**
     * Every update check uses this address, and the downloaded file's length is later compared
     * with stubs/data/download/update.apk.
     */
    static final String APK = "https://images.cdn.example/download/update.apk";


    static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Idling the main looper runs whatever the click posted, so dismissals and callbacks have
     * happened before the caller's next line.
     */
    static void click(int button) {
        latest().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog latest() {
        // getLatestDialog returns null when no dialog has been shown, as the update test relies
        // on. The cast throws if the newest dialog is not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void dialogsProgressAndToast() {
        Activity activity = activity();
        boolean[] confirmed = {false};
        // An empty negative label hides the negative button. The shorter overload called next with
        // null leaves that button visible.
        DialogUtil.showDialog(activity, "标题", "内容", "", "好", () -> confirmed[0] = true);
        assertEquals(View.GONE, latest().getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(confirmed[0]);
        DialogUtil.showDialog(activity, "标题", "内容", null);
        assertEquals(View.VISIBLE, latest().getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        ProgressDialogUtil.showProgress("加载中");
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof ProgressDialog && ProgressDialogUtil.isShowing());
        // A second showProgress dismisses the first dialog instead of stacking a new one on top of
        // it.
        ProgressDialogUtil.showProgress("再次加载");
        assertFalse(first.isShowing());
        ProgressDialogUtil.dismiss();
        assertFalse(ProgressDialogUtil.isShowing());

        ToastUtils.showToast("一");
        Toast toast = ShadowToast.getLatestToast();
        // A whitespace-only message is ignored, so the latest text stays "一". The next message
        // reuses the same Toast object rather than creating a new one.
        ToastUtils.showToast("  ");
        assertEquals("一", ShadowToast.getTextOfLatestToast());
        ToastUtils.showToast("二");
        assertSame(toast, ShadowToast.getLatestToast());
        assertEquals("二", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateDownloadsTheApkWithProgressAndAsksToInstall() {
        // External storage is marked mounted first, because the expected download path lies under
        // getExternalFilesDir.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity activity = activity();
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "1.9";
        UpdateChecker checker = new UpdateChecker(activity);
        // The installed name is "1.9", so "0.9" is older. Version code 1 is not newer than the
        // installed code either. Neither call shows a dialog, but code 2 does.
        checker.checkByVersionName("0.9", APK);
        checker.checkByVersionCode(1, APK);
        assertNull(ShadowDialog.getLatestDialog());
        checker.checkByVersionCode(2, APK);
        // Declining closes the prompt without starting a download.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(latest().isShowing());
        // The name "1.10" must count as newer than "1.9", which means the parts are compared as
        // numbers (10 > 9) rather than as text.
        checker.checkByVersionName("1.10", APK);
        assertTrue(latest().isShowing());
        click(DialogInterface.BUTTON_POSITIVE);
        // The download completes asynchronously, so the test waits for the install Intent instead
        // of checking at once.
        assertTrue(Stub.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is saved as "download/hmcUpdate" under the app's external files directory,
        // whatever name the URL ends with.
        assertEquals(new File(activity.getExternalFilesDir(null), "download/hmcUpdate"), new File(install.getData().getPath()));
        assertEquals(new File("stubs/data/download/update.apk").length(), new File(install.getData().getPath()).length());
        // A progress value of 100 shows that the bar was driven all the way through the download.
        assertEquals(100, checker.progressBar.getProgress());

        // Reopening the download dialog and pressing its negative button sets the cancelled field,
        // which is read directly from the checker.
        checker.showDownloadDialog();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(checker.cancelled);
    }

    @Test
    public void timerCallsBackOnTheCreatingThreadUntilCancelled() throws Exception {
        TimerHelper timer = new TimerHelper();
        List<Boolean> calls = new ArrayList<>();
        // The callback records whether it ran on the main looper's thread. true means the delayed
        // callback came back on the thread that created the timer.
        timer.startDelayed(20, () -> calls.add(Looper.myLooper() == Looper.getMainLooper()));
        assertTrue(Stub.await(() -> calls.size() == 1));
        assertTrue(calls.get(0));
        timer.startPeriodic(10, () -> calls.add(true));
        // One delayed call plus at least three periodic ticks brings the size to 4 or more.
        assertTrue(Stub.await(() -> calls.size() >= 4));
        timer.cancel();
        // Each sleep is followed by an await on a condition that is already true. after is read
        // only after the first pair, so ticks in flight at cancel are counted; the second pair
        // must add none.
        Thread.sleep(50);
        Stub.await(() -> true);
        int after = calls.size();
        Thread.sleep(100);
        Stub.await(() -> true);
        assertEquals(after, calls.size());
    }

    @Test
    public void dateUtilsRules() {
        assertTrue(DateUtils.isBlank(null) && DateUtils.isBlank("") && DateUtils.isBlank(" \t\r\n"));
        assertFalse(DateUtils.isBlank(" a "));
        // formatRelativeTime takes epoch seconds. The 30-day case still gives "10天前", so older
        // times are capped at ten days.
        long now = DateUtils.currentTimeSeconds();
        assertEquals("1分钟", DateUtils.formatRelativeTime(now));
        assertEquals("昨天", DateUtils.formatRelativeTime(now - 86400));
        assertEquals("前天", DateUtils.formatRelativeTime(now - 2 * 86400));
        assertEquals("5天前", DateUtils.formatRelativeTime(now - 5 * 86400));
        assertEquals("10天前", DateUtils.formatRelativeTime(now - 30 * 86400));
        assertEquals("Unknown", DateUtils.formatRelativeDateTime("not a date"));
        long ms = System.currentTimeMillis();
        // Subtracts the local time since midnight. For example, at 09:30 local, (ms + offset) %
        // 86400000 is 9.5 hours, which leaves local midnight of today in epoch milliseconds.
        long midnight = ms - (ms + TimeZone.getDefault().getOffset(ms)) % 86400000L;
        // formatTimestamp takes seconds. One minute before midnight is labelled with "昨天" plus the
        // time, while one minute after shows the time alone.
        assertEquals("昨天 23:59:00", DateUtils.formatRelativeDateTime(DateUtils.formatTimestamp((midnight - 60000) / 1000)));
        assertEquals("00:01:00", DateUtils.formatRelativeDateTime(DateUtils.formatTimestamp((midnight + 60000) / 1000)));
        assertEquals("昨天", DateUtils.formatRelativeTime((midnight - 60000) / 1000));
        long elapsed = DateUtils.elapsedSince(DateUtils.formatTimestamp(now - 100));
        // elapsedSince returns seconds. The upper bound of 110 allows for a slow test run.
        assertTrue(elapsed >= 100 && elapsed < 110);
        assertTrue(DateUtils.isSameDay("2026-01-02 08:00:00", "2026-01-02 23:30:00"));
        assertFalse(DateUtils.isSameDay("2026-01-02 08:00:00", "2026-01-03 08:00:00"));
        assertEquals("2026-01-02", DateUtils.formatDateString("2026-01-02 08:00:00"));
        assertEquals("", DateUtils.formatDateString(" "));
        assertEquals("a", DateUtils.substringBefore("a-b", "-"));
        assertEquals(5, DateUtils.parseIntOrDefault("x", 5));
        assertTrue(DateUtils.isEmail("a.b@c.com") && !DateUtils.isEmail("a@"));
    }

    @Test
    public void decimalMathRoundsHalfUpAndRefusesNegativePrecision() throws Exception {
        // round keeps two decimals, rounding half up. 1.005f must give 1.01 even though the
        // float's exact binary value lies slightly below 1.005.
        assertEquals(2.35f, DecimalMath.round(2.345f), 0f);
        assertEquals(1.01f, DecimalMath.round(1.005f), 0f);
        assertEquals(1.01, DecimalMath.divide2(1.005, 1, 2), 0);
        assertEquals(0.3f, DecimalMath.add2(0.1f, 0.2f), 0f);
        assertEquals(2.25f, DecimalMath.multiply2(1.5f, 1.5f), 0f);
        assertEquals(0.67, DecimalMath.divide2(2, 3, 2), 0);
        // divide2 must throw IllegalAccessException for precision -1, and reaching the next line
        // fails the test.
        try {
            DecimalMath.divide2(1, 3, -1);
            throw new AssertionError("negative precision accepted");
        } catch (IllegalAccessException expected) {
            // refused before dividing
        }
    }

    @Test
    public void bitmapSampleSizeScaleAndDecode() throws Exception {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.outWidth = 3000;
        opts.outHeight = 2000;
        // From 3000x2000 toward 1000x1000, halving once gives 1500x1000, still at least the
        // requested size on each side. Halving again would give 750x500, below it, so 2 is
        // expected.
        assertEquals(2, BitmapUtil.calculateInSampleSize(opts, 1000, 1000));
        assertEquals(1, BitmapUtil.calculateInSampleSize(opts, 3000, 2000));
        // scaleBitmap ignores the aspect ratio: 100x50 becomes exactly 20x30.
        Bitmap scaled = BitmapUtil.scaleBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888), 20, 30);
        assertEquals(20, scaled.getWidth());
        assertEquals(30, scaled.getHeight());
        // Decoding red.png yields 32x20, and compressToLimit keeps the width at 32 for an image
        // this small.
        Bitmap half = BitmapUtil.decodeSampledBitmap(new File("stubs/data/images/red.png").getAbsolutePath());
        assertEquals(32, half.getWidth());
        assertEquals(20, half.getHeight());
        assertEquals(32, BitmapUtil.compressToLimit(half).getWidth());
    }

    @Test
    public void signSortsTheKeys() {
        // md5 returns lowercase hex, checked against the known digest of "abc".
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SignUtil.md5("abc"));
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
        map.put("b", "2");
        map.put("a", "1");
        String key = SignUtil.md5("YOUR_SIGN_KEY");
        // Expected signature: key is the md5 of the secret. The pairs are sorted by key and joined
        // as key then value with no separators, giving "a1b2" even though "b" was put first. That
        // string is wrapped in key on both sides and hashed, then key is appended and the result
        // hashed again. A null context is accepted.
        assertEquals(SignUtil.md5(SignUtil.md5(key + "a1b2" + key) + key), SignUtil.sign(null, map));
    }

    @Test
    public void imageLoaderResolvesHostRelativeAddressesLoadsAndClears() {
        ImageView view = new ImageView(activity());
        // A path with no host is fetched from StubServer, which records the request under
        // "/images/teal.png".
        ImageLoaderHelper.getInstance().displayRemoteImage("/images/teal.png", view);
        assertTrue(Stub.await(() -> view.getDrawable() != null));
        assertTrue(StubServer.requests("/images/teal.png").size() > 0);
        Bitmap[] loaded = {null};
        ImageLoaderHelper.getInstance().loadImage("https://images.cdn.example/images/orange.png", new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String uri, View v, Bitmap bitmap) {
                loaded[0] = bitmap;
            }
        });
        assertTrue(Stub.await(() -> loaded[0] != null));
        assertEquals(64, loaded[0].getWidth());
        // After a load, at least one memory-cache entry exists and is non-null. clearCache then
        // empties the memory cache.
        assertNotNull(ImageLoader.getInstance().getMemoryCache().get(ImageLoader.getInstance().getMemoryCache().keys().iterator().next()));
        ImageLoaderHelper.getInstance().clearCache();
        assertTrue(ImageLoader.getInstance().getMemoryCache().keys().isEmpty());
    }
}
