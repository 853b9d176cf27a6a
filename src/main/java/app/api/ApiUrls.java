/*
 * Holds the five absolute endpoint URLs that VoteApi posts to. They all share one host and script,
 * and differ only in their c and a query values.
 */
package app.api;

import com.elnelia.commonbase.AppConfig;

public class ApiUrls extends AppConfig {
    public static final String HOME_INDEX_URL = "https://m.poll-service.example/index.php?m=Api&c=Home&a=Index";
    public static final String VOTE_INDEX_URL = "https://m.poll-service.example/index.php?m=Api&c=Vote&a=index";
    public static final String VOTE_CATEGORY_URL = "https://m.poll-service.example/index.php?m=Api&c=Vote&a=category";
    public static final String SUBMIT_VOTE_URL = "https://m.poll-service.example/index.php?m=Api&c=Vote&a=submit_vote";
    public static final String MY_INFO_URL = "https://m.poll-service.example/index.php?m=Api&c=Vote&a=my_info";
}
