/*
 * Stores user-level strings and a first-login flag in the private preferences file "user_url",
 * through one cached SharedPreferences and Editor. Each setter commits synchronously before
 * returning. A missing string reads back as empty, and a missing first-login flag reads back as
 * true.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPrefs {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private static final String PREF_NAME = "user_url";
    private static UserPrefs instance;
    private String orderListKey = "order_list";
    private String userInfoKey = "user_info";
    private String uidKey = "uid";
    private String mainStatusKey = "main_status";
    private String firstLoginKey = "first_login";

    public UserPrefs(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * The first Context passed in creates the single instance, and later arguments are ignored.
     */
    public static UserPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new UserPrefs(context);
        }
        return instance;
    }

    /**
     * Wipes every key, which resets isFirstLogin to true and getMainStatus to empty, so
     * MineFragment falls back to its web view mode.
     */
    public void clear() {
        editor.clear();
        editor.commit();
    }

    public String getOrderList() {
        return prefs.getString(orderListKey, "");
    }

    public void setOrderList(String url) {
        editor.putString(orderListKey, url);
        editor.commit();
    }

    /**
     * MineFragment uses this value as a URL prefix and appends app_id and did to it.
     */
    public String getUserInfo() {
        return prefs.getString(userInfoKey, "");
    }

    public void setUserInfo(String url) {
        editor.putString(userInfoKey, url);
        editor.commit();
    }

    public String getUid() {
        return prefs.getString(uidKey, "");
    }

    public void setUid(String value) {
        editor.putString(uidKey, value);
        editor.commit();
    }

    public String getMainStatus() {
        return prefs.getString(mainStatusKey, "");
    }

    public void setMainStatus(String value) {
        editor.putString(mainStatusKey, value);
        editor.commit();
    }

    public boolean isFirstLogin() {
        return prefs.getBoolean(firstLoginKey, true);
    }

    public void setFirstLogin(boolean flag) {
        editor.putBoolean(firstLoginKey, flag);
        editor.commit();
    }
}
