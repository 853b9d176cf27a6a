/*
 * Keeps a few app settings and the user id in one private SharedPreferences file through a
 * process-wide instance. The instance and its shared Editor are created on the first getInstance
 * call, using the Context passed then; later Contexts are ignored. Each setter puts its key and
 * commits synchronously before returning. Getters return "" when nothing is stored, except the
 * first-login flag, which returns true.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    private static final String PREFS_NAME = "common_fig";

    private static AppPreferences instance;

    private SharedPreferences prefs;
    /**
     * One Editor is reused for every write, and each commit applies whatever has been put since
     * the previous commit.
     */
    private SharedPreferences.Editor editor;

    //qq
    private String KEY_HELP_QQ = "help_qq";

    //微信
    private String KEY_HELP_WX = "help_wx";

    private String KEY_HELP_INFO = "help_info";

    //微信号
    private String KEY_HELP_WX_NUM = "help_wx_num";

    //第一次登陆
    private String KEY_FIRST_LOGIN = "is_first_login";

    //userid
    private String KEY_USER_ID = "user_id";


    private AppPreferences(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static AppPreferences getInstance(Context context) {
        if (instance == null) instance = new AppPreferences(context);
        return instance;
    }

    public void clearAll() {
        // Removes every key in this file, including the user id and the first-login flag, so
        // isFirstLogin reads true again afterwards.
        editor.clear();
        editor.commit();
    }

    //qq
    public String getHelpQq() {
        return prefs.getString(KEY_HELP_QQ, "");
    }

    public void setHelpQq(String helpQq) {
        editor.putString(KEY_HELP_QQ, helpQq);
        editor.commit();
    }

    //微信
    public String getHelpWx() {
        return prefs.getString(KEY_HELP_WX, "");
    }

    public void setHelpWx(String helpWx) {
        editor.putString(KEY_HELP_WX, helpWx);
        editor.commit();
    }

    public String getHelpInfo() {
        return prefs.getString(KEY_HELP_INFO, "");
    }

    public void setHelpInfo(String helpInfo) {
        editor.putString(KEY_HELP_INFO, helpInfo);
        editor.commit();
    }

    //第一次登陆
    public boolean isFirstLogin() {
        // Defaults to true, so a fresh install counts as a first login until setFirstLogin(false)
        // is called.
        return prefs.getBoolean(KEY_FIRST_LOGIN, true);
    }

    public void setFirstLogin(boolean firstLogin) {
        editor.putBoolean(KEY_FIRST_LOGIN, firstLogin);
        editor.commit();
    }

    //userid
    public String getUserId() {
        return prefs.getString(KEY_USER_ID, "");
    }

    public void setUserId(String userId) {
        editor.putString(KEY_USER_ID, userId);
        editor.commit();
    }

    //微信号
    public String getHelpWxNum() {
        return prefs.getString(KEY_HELP_WX_NUM, "");
    }

    public void setHelpWxNum(String helpWxNum) {
        editor.putString(KEY_HELP_WX_NUM, helpWxNum);
        editor.commit();
    }

}
