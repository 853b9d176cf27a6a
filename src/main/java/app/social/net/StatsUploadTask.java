/*
 * Runs as a Runnable that sends one stats log request. The stored key is used only after a
 * successful response.
 */
package app.social.net;

import response.BaseResponse;

final class StatsUploadTask implements Runnable {
    final StatsLogRequest request;
    final String key;

    StatsUploadTask(StatsLogRequest request, String key) {
        this.request = request;
        this.key = key;
    }

    @Override
    public void run() {
        // The response is checked as soon as execute returns. A null or failed response skips the
        // key and the log call entirely.
        BaseResponse response = StatsApi.client.execute(request);
        // Remove the cached log once the server accepted it
        if (response != null && response.isSuccess()) {
            com.umeng.socialize.net.stats.cache.b_2.a().b(key, null);
            com.umeng.socialize.utils.c_2.c("StatsAPIs", "delete stats log" + key);
        }
    }
}
