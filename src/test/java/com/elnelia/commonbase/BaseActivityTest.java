/*
 * Checks MyCommonApplication's activity list as BaseActivity instances are opened and finished. It
 * also covers BaseActivity's own behaviour: registering on create, the disabled swipe gesture, the
 * foreground state, hiding the soft keyboard, scheduling a message on its static handler, and
 * finishing on back press. The list is shared application state, so each test leaves it empty for
 * the next.
 */
package com.elnelia.commonbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.elnelia.tp.Stub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest extends Stub {

    /**
     * Each call creates, starts and resumes a new activity, which adds it to the application's
     * list.
     */
    static BaseActivity open() {
        return Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @Test
    public void activityStackKeepsTheFirstAndExitFinishesAll() {
        MyCommonApplication app = MyCommonApplication.getInstance();
        BaseActivity first = open();
        BaseActivity second = open();
        BaseActivity third = open();
        // Activities are kept in creation order, so index 1 is the second one opened.
        assertEquals(3, app.getActivityCount());
        assertSame(second, app.getActivity(1));
        // finishAllButFirst finishes every activity after index 0 and removes it from the list.
        app.finishAllButFirst();
        assertEquals(1, app.getActivityCount());
        assertSame(first, app.getActivity(0));
        assertTrue(second.isFinishing() && third.isFinishing() && !first.isFinishing());
        // removeActivity drops the activity from the list and also finishes it, as the next
        // assertion shows.
        app.removeActivity(first);
        assertEquals(0, app.getActivityCount());
        assertTrue(first.isFinishing());
        BaseActivity fourth = open();
        app.exitApp();
        assertTrue(fourth.isFinishing());
    }

    @Test
    public void baseActivityRegistersSignalsHidesKeyboardAndGoesBack() throws Exception {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        BaseActivity activity = controller.get();
        // Index 0 holds this activity only if the list was empty when the test began.
        assertSame(activity, MyCommonApplication.getInstance().getActivity(0));
        assertFalse(activity.swipeBackLayout.isGestureEnabled());
        assertTrue(activity.isAppInForeground());

        EditText edit = new EditText(activity);
        activity.setContentView(edit);
        shadowOf(activity).setCurrentFocus(edit);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit, 0);
        activity.hideSoftKeyboard();
        assertFalse(shadowOf(imm).isSoftInputVisible());

        // scheduleSignal does not post at once, so the loop polls up to 200 times at 10 ms
        // intervals, about two seconds, for message 0 on the static handler.
        activity.scheduleSignal(20);
        for (int i = 0; i < 200 && !BaseActivity.handler.hasMessages(0); i++) {
            Thread.sleep(10);
        }
        assertTrue(BaseActivity.handler.hasMessages(0));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Destroying the finished activity removes it from the list, bringing the count to 0.
        controller.destroy();
        assertEquals(0, MyCommonApplication.getInstance().getActivityCount());
    }
}
