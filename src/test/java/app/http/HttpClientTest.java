package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Looper;

import app.api.ApiRequester;
import app.api.ApiUrls;
import app.util.DeviceIdUtil;

import com.alibaba.fastjson.JSONObject;
import com.elnelia.commonbase.BaseModel;
import com.elnelia.tp.Stub;
import com.elnelia.tp.model.ShelfFailureCategoryList;
import com.elnelia.tp.model.ShelfFailureModel;

import java.io.File;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest extends Stub {
    static final String TEST_URL = "https://m.poll-service.example/test?body=";

    /** The test's own endpoint: answers the body given in the query, after an optional sleep. */
    @BeforeClass
    public static void server() throws Exception {
        try {
            StubServer.start().createContext("/test", ex -> {
                String query = ex.getRequestURI().getRawQuery();
                String body = URLDecoder.decode(query.replaceAll("^body=([^&]*).*$", "$1"), StandardCharsets.UTF_8);
                if (query.contains("sleep=")) {
                    try {
                        Thread.sleep(Long.parseLong(query.replaceAll("^.*sleep=(\\d+).*$", "$1")));
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            });
        } catch (IllegalArgumentException alreadyThere) {
            // made by an earlier run of this class in the same JVM
        }
    }

    /** Records what reaches any of the four callbacks, and on which thread. */
    static class Result implements ObjectCallback<Object>, ListCallback<Object>, ModelCallback<Object>, RawCallback {
        Object data;
        BaseModel model;
        Integer code;
        String msg;
        boolean onMain = true;

        void done() {
            onMain &= Looper.myLooper() == Looper.getMainLooper();
        }

        public void onSuccess(Object d) {
            data = d;
            code = 0;
            done();
        }

        public void onSuccess(BaseModel m, List<Object> list) {
            model = m;
            onSuccess(list);
        }

        public void onSuccess(BaseModel m, Object d) {
            model = m;
            onSuccess(d);
        }

        public void onSuccess(int ret, String m, String d) {
            msg = m;
            onSuccess(d);
        }

        public void onError(int c, String m) {
            code = c;
            msg = m;
            done();
        }

        Result await() {
            assertTrue(Stub.await(() -> code != null));
            assertTrue(onMain);
            return this;
        }
    }

    @SuppressWarnings("unchecked")
    static Class<Object> type(Class<?> type) {
        return (Class<Object>) type;
    }

    static String url(String body) {
        return TEST_URL + Uri.encode(body);
    }

    static Map<String, String> lastRequest() {
        List<Map<String, String>> all = StubServer.requests("/index.php");
        return all.get(all.size() - 1);
    }

    @Test
    public void everyModeOverGetAndPostAddsTheCommonParams() {
        ApiRequester api = ApiRequester.getInstance();
        String did = DeviceIdUtil.getDeviceId(null);
        for (int post = 0; post < 2; post++) {
            Result object = new Result();
            if (post == 0) {
                api.requestModel(type(ShelfFailureModel.class), ApiUrls.VOTE_INDEX_URL, new RequestParams(), object);
            } else {
                api.postModel(type(ShelfFailureModel.class), ApiUrls.VOTE_INDEX_URL, new RequestParams(), object);
            }
            assertEquals(2, ((ShelfFailureModel) object.await().data).getData().size());
            assertEquals(post == 0 ? "GET" : "POST", lastRequest().get("method"));
            assertEquals("582", lastRequest().get("app_id"));
            assertEquals(did, lastRequest().get("did"));

            Result list = new Result();
            if (post == 0) {
                api.requestList(type(ShelfFailureCategoryList.class), ApiUrls.VOTE_INDEX_URL, new RequestParams(), list);
            } else {
                api.postList(type(ShelfFailureCategoryList.class), ApiUrls.VOTE_INDEX_URL, new RequestParams(), list);
            }
            assertEquals("2", ((ShelfFailureCategoryList) ((List<?>) list.await().data).get(1)).getCategory_id());
            assertEquals(0, list.model.getRet());

            Result model = new Result();
            RequestParams category = new RequestParams("category_id", "2");
            if (post == 0) {
                api.requestRaw(type(JSONObject.class), ApiUrls.VOTE_CATEGORY_URL, category, model);
            } else {
                api.postRaw(type(JSONObject.class), ApiUrls.VOTE_CATEGORY_URL, category, model);
            }
            assertEquals("年度歌手", ((JSONObject) model.await().data).getJSONObject("category").getString("name"));

            Result raw = new Result();
            if (post == 0) {
                api.requestString(ApiUrls.HOME_INDEX_URL, new RequestParams(), raw);
            } else {
                api.postString(ApiUrls.HOME_INDEX_URL, new RequestParams(), raw);
            }
            assertTrue(((String) raw.await().data).matches("\\{\"ret\":0,\"msg\":\"ok\",\"data\":\\{.*\"list\":\\[.*"));
            assertEquals("ok", raw.msg);
        }
    }

    static Result object(String url) {
        Result r = new Result();
        JsonApiManager.getInstance().postObject(type(ShelfFailureModel.class), url, new RequestParams(), r);
        return r.await();
    }

    static void assertError(Result r, int code, String msg) {
        assertEquals(Integer.valueOf(code), r.code);
        assertEquals(msg, r.msg);
    }

    @Test
    public void errorsReachTheCallbackWithTheirCodeAndText() {
        assertError(object(url("{\"ret\":7,\"msg\":\"参数错误\"}")), 7, "参数错误");
        assertError(object("https://no-such-host.example/x"), BaseHttpManager.ERR_NETWORK, "网络出错");
        assertError(object(url("")), BaseHttpManager.ERR_UNKNOWN, "response is nothing");
        assertError(object(url("<html>")), BaseHttpManager.ERR_JSON_FORMAT, "JSON格式不符");
        assertError(object(url("{\"ret\":0,\"data\":[1],\"Detail\":\"bad data\"}")), BaseHttpManager.ERR_DETAIL, "bad data");
        Result noDetail = new Result();
        JsonApiManager.getInstance().postModel(type(ShelfFailureModel.class), url("{\"ret\":0,\"data\":[1]}"), new RequestParams(), noDetail);
        assertError(noDetail.await(), BaseHttpManager.ERR_JSON_PARSE, "JSON解析异常");
        Result list = new Result();
        JsonApiManager.getInstance().postList(Object.class, url("{\"ret\":3,\"msg\":\"列表错误\"}"), new RequestParams(), list);
        assertError(list.await(), 3, "列表错误");
        Result raw = new Result();
        JsonApiManager.getInstance().postRaw(url("<html>"), new RequestParams(), raw);
        assertError(raw.await(), BaseHttpManager.ERR_JSON_FORMAT, "JSON格式不符");
        Result rawNetwork = new Result();
        JsonApiManager.getInstance().postRaw("https://no-such-host.example/x", new RequestParams(), rawNetwork);
        assertError(rawNetwork.await(), BaseHttpManager.ERR_NETWORK, "网络出错了?");
    }

    @Test
    public void timeoutIsReportedAsTimeoutAndTheLongFlagLengthensOnlyItsRequest() {
        JsonApiManager manager = JsonApiManager.getInstance();
        manager.timeout = 1000;
        try {
            Result r = new Result();
            manager.postObjectWithFlag(type(ShelfFailureModel.class), url("{}") + "&sleep=30000", new RequestParams(), r, true);
            Result plain = new Result();
            manager.postObject(type(ShelfFailureModel.class), url("{}") + "&sleep=30000", new RequestParams(), plain);
            List<Integer> timeouts = new ArrayList<>();
            BaseHttpManager.requestQueue.cancelAll(request -> request.getUrl().startsWith(TEST_URL) && !timeouts.add(request.getTimeoutMs()));
            Collections.sort(timeouts);
            assertEquals(Arrays.asList(1000, 2000), timeouts);
            assertTrue(Stub.await(() -> r.code != null && plain.code != null, 30000));
            assertError(r, BaseHttpManager.ERR_TIMEOUT, "网络连接超时");
        } finally {
            manager.timeout = 10000;
        }
    }

    @Test
    public void multipartBodyCarriesStringAndFilePartsAndCancelDropsRequests() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 'a'});
        RequestParams params = new RequestParams("name", "投票 a&b");
        params.put("photo", file);
        Result r = new Result();
        JsonApiManager.getInstance().postRaw(ApiUrls.SUBMIT_VOTE_URL, params, r);
        r.await();
        Map<String, String> sent = lastRequest();
        assertEquals("投票 a&b", sent.get("name"));
        assertEquals(file.getName(), sent.get("photo.filename"));
        assertEquals("\u0001\u0002\u0003a", sent.get("photo"));

        Result cancelled = new Result();
        JsonApiManager.getInstance().postRaw(url("{\"ret\":0,\"msg\":\"ok\"}") + "&sleep=500", new RequestParams(), cancelled);
        JsonApiManager.getInstance().cancelRequests(RuntimeEnvironment.getApplication());
        assertFalse(Stub.await(() -> cancelled.code != null, 1500));
    }
}
