// Stand-in for the servers the app talks to and that can't be had here: the poll API
// (m.poll-service.example), its image host (images.cdn.example, also serving the update APK) and the statistics server
// (m.statsapp.example). One HTTPS server on 127.0.0.1:443; the JVM's hosts file (stubs/hosts) points
// those names here. Poll data comes from stubs/data/poll.json (setting -Dstub.data=<dir>), the main
// status can be set with -Dstub.main_status, and every request is recorded for whoever asks.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    private static HttpsServer server;
    private static final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();
    private static JSONObject data;
    private static final Map<String, Set<String>> votedCategories = new ConcurrentHashMap<>();

    public static synchronized HttpsServer start() throws Exception {
        if (server != null) {
            return server;
        }
        File dataDir = new File(System.getProperty("stub.data", "stubs/data"));
        data = JSON.parseObject(new String(Files.readAllBytes(new File(dataDir, "poll.json").toPath()), StandardCharsets.UTF_8));
        KeyStore ks = KeyStore.getInstance("PKCS12");
        char[] pw = "stubpass".toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        s.setHttpsConfigurator(new HttpsConfigurator(ssl));
        s.setExecutor(Executors.newCachedThreadPool());
        s.createContext("/index.php", ex -> answer(ex, poll(record(ex))));
        HttpHandler files = ex -> {
            record(ex);
            File f = new File(dataDir, ex.getRequestURI().getPath());
            send(ex, f.isFile() ? 200 : 404, f.getName().endsWith(".png") ? "image/png" : "application/vnd.android.package-archive",
                    f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0]);
        };
        s.createContext("/images/", files);
        s.createContext("/download/", files);
        s.createContext("/common/open_statistics.html", ex -> {
            Map<String, String> p = record(ex);
            answer(ex, p.containsKey("_t") && p.containsKey("_token") ? reply(0, "ok", null) : reply(1, "missing _t or _token", null));
        });
        s.createContext("/share/stats", ex -> answer(ex, stats(record(ex))));
        s.start();
        server = s;
        return s;
    }

    /** Every request so far: its path under "path", the query, form fields and JSON body fields. */
    public static List<Map<String, String>> requests() {
        return requests;
    }

    public static List<Map<String, String>> requests(String path) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : requests) {
            if (r.get("path").equals(path)) {
                out.add(r);
            }
        }
        return out;
    }

    private static JSONObject poll(Map<String, String> p) {
        String action = p.get("c") + "/" + p.get("a");
        String did = String.valueOf(p.get("did"));
        switch (action) {
            case "Home/Index": {
                JSONObject d = new JSONObject();
                d.put("list", data.getJSONArray("votes"));
                d.put("order_list", data.getString("order_list"));
                d.put("user_info", data.getString("user_info"));
                d.put("main_status", System.getProperty("stub.main_status", data.getString("main_status")));
                return reply(0, "ok", d);
            }
            case "Vote/index": {
                JSONArray list = new JSONArray();
                for (Object o : data.getJSONArray("categories")) {
                    JSONObject c = (JSONObject) o;
                    list.add(pick(c, "category_id", "img"));
                }
                return reply(0, "ok", list);
            }
            case "Vote/category": {
                JSONObject c = category(p.get("category_id"));
                if (c == null) {
                    return reply(1, "分类不存在", null);
                }
                JSONArray items = new JSONArray();
                for (Object o : c.getJSONArray("items")) {
                    JSONObject item = pick((JSONObject) o, "vote_id", "name", "img", "vote_num");
                    item.put("category_id", c.getString("category_id"));
                    items.add(item);
                }
                JSONObject d = new JSONObject();
                d.put("category", pick(c, "category_id", "name", "img"));
                d.put("item_list", items);
                d.put("select_id", "");
                return reply(0, "ok", d);
            }
            case "Vote/submit_vote": {
                JSONObject c = category(p.get("category_id"));
                JSONObject item = c == null ? null : find(c.getJSONArray("items"), "vote_id", p.get("vote_id"));
                if (item == null) {
                    return reply(1, "投票对象不存在", null);
                }
                synchronized (StubServer.class) {
                    item.put("vote_num", item.getIntValue("vote_num") + 1);
                }
                votedCategories.computeIfAbsent(did, k -> new HashSet<>()).add(c.getString("category_id"));
                return reply(0, "ok", "投票成功，" + item.getString("name") + "现有" + item.getIntValue("vote_num") + "票");
            }
            case "Vote/my_info": {
                JSONArray list = new JSONArray();
                Set<String> voted = votedCategories.getOrDefault(did, new HashSet<>());
                for (Object o : data.getJSONArray("categories")) {
                    JSONObject c = (JSONObject) o;
                    if (voted.contains(c.getString("category_id"))) {
                        list.add(pick(c, "img", "name", "end_time"));
                    }
                }
                return reply(0, "ok", list);
            }
            default:
                return reply(404, "unknown action " + action, null);
        }
    }

    /** Action requests are recorded; a log batch is accepted only when every log is a JSON object. */
    private static JSONObject stats(Map<String, String> p) {
        if (p.containsKey("content")) {
            for (Object log : JSON.parseArray(p.get("content"))) {
                try {
                    JSON.parseObject(String.valueOf(log));
                } catch (Exception e) {
                    return reply(1, "bad stats log", null);
                }
            }
            return reply(0, "ok", null);
        }
        return p.containsKey("action") ? reply(0, "ok", null) : reply(1, "missing action", null);
    }

    private static JSONObject category(String id) {
        return find(data.getJSONArray("categories"), "category_id", id);
    }

    private static JSONObject find(JSONArray array, String key, String value) {
        for (Object o : array) {
            if (((JSONObject) o).getString(key).equals(value)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) {
            o.put(k, from.get(k));
        }
        return o;
    }

    private static JSONObject reply(int ret, String msg, Object d) {
        JSONObject o = new JSONObject(true);
        o.put("ret", ret);
        o.put("msg", msg);
        o.put("data", d);
        return o;
    }

    private static void answer(HttpExchange ex, JSONObject body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Reads the query, and a multipart, url-encoded or JSON body, into one map, and records it. */
    private static Map<String, String> record(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("path", ex.getRequestURI().getPath());
        p.put("method", ex.getRequestMethod());
        parseQuery(ex.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(buf);
        byte[] body = buf.toByteArray();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), p);
        } else if (type.startsWith("application/json")) {
            JSONObject json = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
            for (Map.Entry<String, Object> e : json.entrySet()) {
                p.put(e.getKey(), e.getValue() instanceof String ? (String) e.getValue() : JSON.toJSONString(e.getValue()));
            }
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), p);
        }
        requests.add(p);
        return p;
    }

    private static void parseQuery(String query, Map<String, String> p) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** A file part is recorded as its name under "name.filename" and its bytes as text under name. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> p) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String value = part.substring(split + 4, part.length() - 2);
            String name = between(headers, "name=\"");
            String fileName = between(headers, "filename=\"");
            if (fileName != null) {
                p.put(name + ".filename", fileName);
            }
            p.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static String between(String s, String start) {
        int i = s.indexOf(start);
        return i < 0 ? null : s.substring(i + start.length(), s.indexOf('"', i + start.length()));
    }
}
