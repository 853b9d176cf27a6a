// Stand-in for the social SDK's stats log cache (not served): batches of logs kept in memory under a key.
package com.umeng.socialize.net.stats.cache;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    private final Map<String, List<String>> batches = new LinkedHashMap<>();
    private int nextKey;

    public static b_2 a() {
        return INSTANCE;
    }

    /** Keeps a batch of logs and returns its key. */
    public synchronized String save(List<String> logs) {
        String key = "stats_" + (nextKey++);
        batches.put(key, new ArrayList<>(logs));
        return key;
    }

    public synchronized List<String> get(String key) {
        return batches.get(key);
    }

    /** Hands each cached batch to the listener. */
    public void a(UMCacheListener listener) {
        List<Map.Entry<String, List<String>>> entries;
        synchronized (this) {
            entries = new ArrayList<>(batches.entrySet());
        }
        for (Map.Entry<String, List<String>> e : entries) {
            listener.a(true, new f_2.a_2(e.getKey(), e.getValue()));
        }
    }

    /** Deletes a batch. */
    public void b(String key, UMCacheListener listener) {
        boolean removed;
        synchronized (this) {
            removed = batches.remove(key) != null;
        }
        if (listener != null) {
            listener.a(removed, null);
        }
    }
}
