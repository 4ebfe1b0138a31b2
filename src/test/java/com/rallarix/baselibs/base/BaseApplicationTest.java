package com.rallarix.baselibs.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.ui.ActivityStack;

/**
 * The app finds the screen in front through ActivityStack (dialogs of the message dispatcher,
 * secure call screens), and tells foreground from background by the started screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseApplicationTest {

    private static boolean secure(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    @Test
    public void screensAreTrackedAndTheCallScreenIsKeptOutOfCaptures() {
        BaseApplication app = BaseApplication.getInstance();
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> call = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(call.get(), ActivityStack.getInstance().getTopActivity());
        assertTrue(app.isForeground());

        app.setSecureFlag(true);
        assertTrue(secure(call.get()));
        assertFalse(secure(first.get()));
        app.setSecureFlag(false);
        assertFalse(secure(call.get()));

        call.pause().stop().destroy();
        assertEquals(first.get(), ActivityStack.getInstance().getTopActivity());
        first.pause().stop();
        assertFalse(app.isForeground());
        first.destroy();
        assertFalse(ActivityStack.getInstance().containsActivity(first.get()));
    }
}
