/*
 * Calls AppStatistics.reportOpen and inspects the newest request that StubServer recorded for
 * "/common/open_statistics.html". It checks the fixed app and channel fields, the device id, an
 * "_os" of "1", and a "_t" timestamp in seconds within a minute of now. It also checks that
 * "_token" equals SignUtil.sign computed over the other recorded fields.
 */
package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.util.DeviceIdUtil;
import app.util.SignUtil;

import com.elnelia.tp.Stub;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppStatisticsTest extends Stub {
    @Test
    public void appStartReportsTheOpenSigned() {
        Application app = RuntimeEnvironment.getApplication();
        int before = StubServer.requests("/common/open_statistics.html").size();
        AppStatistics.getInstance().reportOpen();
        assertTrue(Stub.await(() -> StubServer.requests("/common/open_statistics.html").size() > before));
        List<Map<String, String>> opens = StubServer.requests("/common/open_statistics.html");
        // Earlier opens may already be recorded, so the last entry is the one this call produced.
        Map<String, String> open = opens.get(opens.size() - 1);
        assertEquals("com.wztxtou.kstp", open.get("app_name"));
        assertEquals("com.wztxtou.kstp", open.get("_app"));
        assertEquals("official", open.get("api_uid_key"));
        assertEquals("1.0", open.get("_cid"));
        assertEquals(DeviceIdUtil.getDeviceId(app), open.get("_did"));
        assertEquals("1", open.get("_os"));
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(open.get("_t"))) < 60);
        ConcurrentHashMap<String, String> signed = new ConcurrentHashMap<>(open);
        // "path" and "method" are removed along with "_token", so the signature is recomputed over
        // the remaining fields only. The removed token is the value the result must equal.
        signed.remove("path");
        signed.remove("method");
        String token = signed.remove("_token");
        assertEquals(SignUtil.sign(app, signed), token);
    }
}
