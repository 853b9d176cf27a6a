// Stand-in for the social SDK's stats cache callback (not served).
package com.umeng.socialize.net.stats.cache;

public interface UMCacheListener {
    void a(boolean success, f_2.a_2 result);
}
