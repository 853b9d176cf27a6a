/*
 * Handles a cache callback by packing its string entries into one JSON array and passing that
 * array to StatsApi.upload.
 */
package app.social.net;

import com.umeng.socialize.net.stats.cache.UMCacheListener;

import java.util.List;

import org.json.JSONArray;

final class StatsCacheListener implements UMCacheListener {
    @Override
    public void a(boolean success, com.umeng.socialize.net.stats.cache.f_2.a_2 result) {
        if (result != null) {
            // Collect the cached log entries and upload them together
            JSONArray array = new JSONArray();
            List<String> list = result.b();
            for (int i = 0; i < list.size(); i++) {
                array.put(list.get(i));
            }
            StatsApi.upload(result.a(), array);
        }
    }
}
