/*
 * Starts MainActivity under Robolectric and checks its first screen. The index list is visible and
 * the order list is gone, while the order tab is shown. The index list fills with three rows
 * served by StubServer, and starting the app records a request to the open-statistics address.
 */
package com.elnelia.tp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.wztxtou.kstp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends Stub {

    @Test
    public void appStartsOnMainActivityWithItsTabs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.index_list).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.order_list).getVisibility());
        assertTrue(activity.findViewById(R.id.tab_order).isShown());
        ListView index = (ListView) activity.findViewById(R.id.index_list);
        // Rows arrive asynchronously, so the adapter count is polled until it reaches the three
        // rows the stub data yields.
        assertTrue(Stub.await(() -> index.getAdapter().getCount() == 3));
        assertTrue(Stub.await(() -> !StubServer.requests("/common/open_statistics.html").isEmpty()));
    }
}
