/*
 * Checks three preference stores, each obtained from the Robolectric application context:
 * AppPreferences, UserPrefs and JpushPrefs. Each block writes values, reads them back, clears the
 * store, and then checks two things: the string getters return empty strings, and the boolean
 * flags go back to their defaults. All three blocks run in one method, so a failing assertion in
 * an earlier store stops the later stores from being checked.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.prefs2.JpushPrefs;
import app.prefs2.UserPrefs;

import com.elnelia.tp.Stub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest extends Stub {

    @Test
    public void valuesReadBackAndClearBringsTheDefaultsBack() {
        Context c = RuntimeEnvironment.getApplication();
        AppPreferences app = AppPreferences.getInstance(c);
        app.setHelpQq("10001");
        app.setHelpWx("wx");
        app.setHelpInfo("info");
        app.setHelpWxNum("wx-1");
        app.setUserId("u1");
        app.setFirstLogin(false);
        // The fields are joined with single spaces so one assertion covers every field, and a
        // mismatch shows which one is wrong or shifted.
        assertEquals("10001 wx info wx-1 u1", app.getHelpQq() + " " + app.getHelpWx() + " " + app.getHelpInfo() + " "
                + app.getHelpWxNum() + " " + app.getUserId());
        assertFalse(app.isFirstLogin());
        app.clearAll();
        // The getters are joined with no separator, so the result is "" only if every getter
        // returns an empty string after clearAll; a null from any getter would appear as the text
        // "null".
        assertEquals("", app.getHelpQq() + app.getHelpWx() + app.getHelpInfo() + app.getHelpWxNum() + app.getUserId());
        assertTrue(app.isFirstLogin());

        UserPrefs user = UserPrefs.getInstance(c);
        user.setOrderList("o");
        user.setUserInfo("i");
        user.setUid("7");
        user.setMainStatus("2");
        user.setFirstLogin(false);
        assertEquals("o i 7 2", user.getOrderList() + " " + user.getUserInfo() + " " + user.getUid() + " " + user.getMainStatus());
        assertFalse(user.isFirstLogin());
        user.clear();
        assertEquals("", user.getOrderList() + user.getUserInfo() + user.getUid() + user.getMainStatus());
        assertTrue(user.isFirstLogin());

        JpushPrefs push = JpushPrefs.getInstance(c);
        push.setPushEnabled(false);
        push.setNotificationMessage("m");
        push.setNotificationExtra("{}");
        assertFalse(push.isPushEnabled());
        assertEquals("m {}", push.getNotificationMessage() + " " + push.getNotificationExtra());
        push.clear();
        // Push was last set to false, yet it reads true after clear, so true is the default for
        // this flag.
        assertTrue(push.isPushEnabled());
        assertEquals("", push.getNotificationMessage() + push.getNotificationExtra());
    }
}
