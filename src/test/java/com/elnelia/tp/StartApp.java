/*
 * Starts the stubs, waits for the index list and the list view with id listview, then visits the
 * three tabs in turn. For each tab it waits until every shown ImageView has a drawable and prints
 * that tab's container view tree. It then measures and lays out the whole window at 720x1280 and
 * draws it into a bitmap. The native graphics mode lets that drawing render real pixels for the
 * PNG.
 */
package com.elnelia.tp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.wztxtou.kstp.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

/**
 * The app's start under Robolectric (README): opens MainActivity against the stand-in servers, prints
 * what each tab shows and writes target/screen-TAB.png. Not a test; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The class does not extend Stub, so the stubs are started here by hand.
        Stub.startStubs();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView index = (ListView) activity.findViewById(R.id.index_list);
        // The result of await is ignored, so a timeout does not stop the run and the screens are
        // taken as they stand.
        Stub.await(() -> index.getAdapter().getCount() > 0 && activity.findViewById(R.id.listview) != null);
        String[] names = {"index", "order", "mine"};
        for (int tab = 0; tab < 3; tab++) {
            // The tab index lines up with names and with the id array in the print call: 0 index,
            // 1 order, 2 mine.
            activity.selectTab(tab);
            View root = activity.getWindow().getDecorView();
            Stub.await(() -> imagesLoaded(root));
            System.out.println("== tab " + names[tab]);
            print(activity.findViewById(new int[]{R.id.index_list, R.id.order_list, R.id.mine_container}[tab]), "");
            // Measuring with EXACTLY and then laying out at the same size fixes the frame at
            // 720x1280, matching the bitmap.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screen-" + names[tab] + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   screen: " + png.getAbsolutePath());
        }
    }

    /**
     * Returns false at the first shown ImageView that has no drawable. Hidden ImageViews and
     * leaves that are not images count as loaded.
     */
    private static boolean imagesLoaded(View v) {
        if (v instanceof ImageView && v.isShown()) {
            return ((ImageView) v).getDrawable() != null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (!imagesLoaded(((ViewGroup) v).getChildAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Skips hidden views along with their children. A TextView prints only when its text is
     * non-empty. Each ListView row is built through the adapter's getView with no recycled view
     * and printed two spaces deeper, while children of other groups keep the same indent.
     */
    private static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + "text: " + ((TextView) v).getText());
        } else if (v instanceof ImageView) {
            System.out.println(indent + "image: " + (((ImageView) v).getDrawable() != null ? "shown" : "empty"));
        } else if (v instanceof WebView) {
            // The WebView's last loaded URL is read from its Robolectric shadow.
            System.out.println(indent + "web page: " + ((ShadowWebView) org.robolectric.shadow.api.Shadow.extract(v)).getLastLoadedUrl());
        }
        if (v instanceof ListView) {
            ListView list = (ListView) v;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                System.out.println(indent + "row " + i + ":");
                print(list.getAdapter().getView(i, null, list), indent + "  ");
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), indent);
            }
        }
    }
}
