/*
 * Checks the launcher path and the login chooser under Robolectric. The first case clears the data
 * cache, confirms that the manifest launcher is StartActivity inside RabbitApplication, and
 * expects it to route to TPLoginActivity and finish. The other two pause the Choreographer so the
 * chooser's endless background animation produces no frames. One clicks phone login and expects
 * LoginPhoneActivity; the other runs the chooser through a background-and-return lifecycle and
 * expects it to end resumed.
 */
package com.rallarix.lm.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import com.rallarix.lm.RabbitApplication;
import com.rallarix.lm.module.login.LoginPhoneActivity;
import com.rallarix.lm.module.login.TPLoginActivity;

import app.call.model.delete.DataCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartRouteTest {

    @Test
    public void theLauncherLandsOnTheLoginChooserWhenNoUserIsCached() {
        // the cache outlives a test in this JVM: start from none
        DataCache.getInstance().clearAll();
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's application class is what Robolectric creates here.
        assertTrue(app instanceof RabbitApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());

        StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // StartActivity's routing runs from posted work, so the looper is drained before reading
        // the next started intent.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TPLoginActivity.class.getName(), next.getComponent().getClassName());
        // After routing, the launcher screen finishes itself.
        assertTrue(start.isFinishing());
    }

    @Test
    public void theChooserOpensPhoneLoginThroughTheNavigator() {
        // the chooser's background scrolls without end: no animation frames in the test
        ShadowChoreographer.setPaused(true);
        TPLoginActivity chooser = Robolectric.buildActivity(TPLoginActivity.class).setup().get();
        // The phone-login entry opens LoginPhoneActivity through an explicit intent, recorded on
        // the application's shadow.
        chooser.findViewById(com.rallarix.lm.R.id.tv_phone_login).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginPhoneActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aScreenGoesToTheBackgroundAndComesBack() {
        ShadowChoreographer.setPaused(true);
        ActivityController<TPLoginActivity> chooser = Robolectric.buildActivity(TPLoginActivity.class).setup();
        // pause, stop, restart, start, resume is the order Android uses when a screen goes to the
        // background and returns; the controller's calls must keep that order.
        chooser.pause().stop().restart().start().resume();
        assertEquals(Lifecycle.State.RESUMED, chooser.get().getLifecycle().getCurrentState());
    }
}
