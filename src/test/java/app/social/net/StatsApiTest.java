/*
 * Runs the share-statistics requests against StubServer, which records each request to
 * "/share/stats" as a string map read here through keys such as "method", "action", "content" and
 * "test". One test sends one request of each kind through StatsApi.client and checks that the GET
 * actions arrive in order. The other test saves two batches through b_2.a(). It then checks that
 * StatsApi.uploadCachedStats posts both batches, removes the accepted one, and keeps the one
 * containing a non-JSON entry.
 */
package app.social.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elnelia.tp.Stub;
import com.umeng.socialize.net.stats.cache.b_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import response.BaseResponse;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StatsApiTest extends Stub {

    /**
     * Collects the "action" of every recorded GET to "/share/stats" in arrival order and skips
     * POSTs from batch uploads. The recorded list keeps requests from earlier tests, so callers
     * compare a slice that starts at a size they noted beforehand.
     */
    List<String> actions() {
        List<String> out = new ArrayList<>();
        for (Map<String, String> r : StubServer.requests("/share/stats")) {
            if (r.get("method").equals("GET")) {
                out.add(r.get("action"));
            }
        }
        return out;
    }

    @Test
    public void eachRequestKindSendsItsAction() {
        Context c = RuntimeEnvironment.getApplication();
        // Requests from earlier tests stay recorded, so the size taken here marks where this
        // test's eight actions start.
        int before = actions().size();
        AuthStatsRequest authStart = new AuthStatsRequest(c, BaseResponse.class);
        authStart.setStage(AuthStatsRequest.Stage.START);
        AuthStatsRequest authEnd = new AuthStatsRequest(c, BaseResponse.class);
        authEnd.setStage(AuthStatsRequest.Stage.END);
        ShareStatsRequest shareStart = new ShareStatsRequest(c, BaseResponse.class);
        shareStart.setStage(ShareStatsRequest.Stage.START);
        ShareStatsRequest shareEnd = new ShareStatsRequest(c, BaseResponse.class);
        shareEnd.setStage(ShareStatsRequest.Stage.END);
        GetInfoStatsRequest infoStart = new GetInfoStatsRequest(c, BaseResponse.class);
        infoStart.setStage(GetInfoStatsRequest.Stage.START);
        GetInfoStatsRequest infoEnd = new GetInfoStatsRequest(c, BaseResponse.class);
        infoEnd.setStage(GetInfoStatsRequest.Stage.END);
        // The order of this list is the expected action order. For example, authStart is third, so
        // its "authstart" must sit at index before + 2.
        for (StatsRequest r : Arrays.asList(new DauStatsRequest(c, BaseResponse.class), new ShareboardStatsRequest(c, BaseResponse.class),
                authStart, authEnd, shareStart, shareEnd, infoStart, infoEnd)) {
            assertTrue(StatsApi.client.execute(r).isSuccess());
        }
        assertEquals(Arrays.asList("dau", "shareboard", "authstart", "authend", "sharestart", "shareend", "getinfostart", "getinfoend"),
                actions().subList(before, before + 8));
    }

    @Test
    public void cachedBatchIsUploadedAndDeletedOnlyWhenAccepted() throws InterruptedException {
        // save returns an id that get later looks up. The second batch holds "broken", an entry
        // that is not JSON.
        String good = b_2.a().save(Arrays.asList("{\"e\":\"share\"}", "{\"e\":\"auth\"}"));
        String bad = b_2.a().save(Arrays.asList("{\"e\":\"share\"}", "broken"));
        StatsApi.uploadCachedStats();
        // await returns whether its condition became true, and assertTrue turns a false result
        // into a test failure.
        assertTrue(Stub.await(() -> b_2.a().get(good) == null));
        assertTrue(Stub.await(() -> StubServer.requests("/share/stats").stream()
                .filter(r -> r.get("method").equals("POST") && r.get("content").contains("broken")).count() == 1));
        // A single check right after the POST could pass before any deletion happened, so the bad
        // batch is checked again after a pause.
        Thread.sleep(300);
        assertNotNull(b_2.a().get(bad));
        Map<String, String> upload = StubServer.requests("/share/stats").stream()
                .filter(r -> r.get("method").equals("POST") && r.get("content").contains("auth")).findFirst().get();
        assertEquals("0", upload.get("test"));
        // The accepted upload's content is a JSON array of the saved strings in save order, each
        // one escaped as a JSON string.
        assertEquals("[\"{\\\"e\\\":\\\"share\\\"}\",\"{\\\"e\\\":\\\"auth\\\"}\"]", upload.get("content"));
        assertNull(b_2.a().get(good));
    }
}
