package app.social.net;

import com.umeng.socialize.net.stats.cache.b_2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

import request.BaseRequest;
import response.BaseResponse;

/**
 * Sends the social statistics requests and uploads the cached stats logs.
 */
public class StatsApi {
    static final StatsApi client = new StatsApi();

    /**
     * Sends the request and returns its answer as the request's response class; null when it
     * could not be sent.
     */
    public BaseResponse execute(BaseRequest request) {
        try {
            request.prepare();
            HttpURLConnection conn = (HttpURLConnection) new URL(request.toRequestUrl()).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod(request.getMethod().name());
            if (request.getMethod() == BaseRequest.Method.POST) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(new JSONObject(request.getBodyParams()).toString().getBytes("UTF-8"));
                }
            }
            int code = conn.getResponseCode();
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
                in.close();
            }
            return request.getResponseClass().getConstructor(int.class, String.class)
                    .newInstance(code, body.toString("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uploads one cached batch in the background; it is deleted from the cache once accepted.
     */
    static void upload(String key, JSONArray logs) {
        StatsLogRequest request = new StatsLogRequest(BaseResponse.class);
        request.addParam("content", logs);
        new Thread(new StatsUploadTask(request, key)).start();
    }

    /**
     * Reads the stats log cache and uploads each batch it holds.
     */
    public static void uploadCachedStats() {
        b_2.a().a(new StatsCacheListener());
    }
}
