// Stand-in for the social SDK's stats cache entry (not served): a batch key and its logs.
package com.umeng.socialize.net.stats.cache;

import java.util.List;

public class f_2 {
    public static class a_2 {
        private final String key;
        private final List<String> logs;

        public a_2(String key, List<String> logs) {
            this.key = key;
            this.logs = logs;
        }

        public String a() {
            return key;
        }

        public List<String> b() {
            return logs;
        }
    }
}
