/*
 * Keeps the push flag and the last notification message and extra in the private "jpush"
 * preferences file. One cached SharedPreferences and Editor serve every call, and each setter
 * commits synchronously, so the value is written before it returns.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;

public class JpushPrefs {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private static JpushPrefs instance;
    private String flagKey = "jpush_flag";
    private String messageKey = "notification_message";
    private String extraKey = "notification_extra";

    public JpushPrefs(Context context) {
        prefs = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * The first call creates the instance with its Context, which is reused from then on; later
     * Context arguments are ignored.
     */
    public static JpushPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new JpushPrefs(context);
        }
        return instance;
    }

    /**
     * Removes all three keys, so isPushEnabled goes back to true and both strings go back to
     * empty.
     */
    public void clear() {
        editor.clear();
        editor.commit();
    }

    public void setPushEnabled(boolean enabled) {
        editor.putBoolean(flagKey, enabled);
        editor.commit();
    }

    public boolean isPushEnabled() {
        // Defaults to true, so push counts as enabled until setPushEnabled(false) has been stored.
        return prefs.getBoolean(flagKey, true);
    }

    public void setNotificationExtra(String jpushExtra) {
        editor.putString(extraKey, jpushExtra);
        editor.commit();
    }

    public String getNotificationExtra() {
        return prefs.getString(extraKey, "");
    }

    public void setNotificationMessage(String message) {
        editor.putString(messageKey, message);
        editor.commit();
    }

    public String getNotificationMessage() {
        return prefs.getString(messageKey, "");
    }
}
