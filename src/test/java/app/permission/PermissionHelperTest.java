/*
 * Checks PermissionHelper.requestStorage on a bare Activity. When storage is not held, an
 * AlertDialog is shown first, and only its positive button starts the system request for both
 * storage permissions. The answer goes back through the fragment the helper adds, which calls the
 * listener once. After the grant, a second request calls the listener at once, with no dialog and
 * no request. The one-element granted array lets the lambdas count those calls.
 */
package app.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;

import com.rallarix.baselibs.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Storage is asked for before a picture is picked or uploaded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PermissionHelperTest {
    /**
     * assertArrayEquals compares this with the requested names element by element, so the order
     * matters.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void storageIsExplainedThenAskedForAndGrantedStorageGoesStraightOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] granted = {0};

        PermissionHelper.requestStorage(activity, "", () -> granted[0]++);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // The message must contain the storage wording, and no activity may start until the user
        // agrees.
        assertTrue(shadowOf(prompt).getMessage().toString().contains("存储权限"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted; after that the permission request intent has been
        // recorded.
        ShadowLooper.idleMainLooper();
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertArrayEquals(STORAGE, ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        assertEquals(0, granted[0]);

        // the user allows it: the system's answer reaches the listener
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        // The helper's fragment is the only one on the activity, so it sits at index 0.
        Fragment asking = activity.getFragmentManager().getFragments().get(0);
        asking.onRequestPermissionsResult(1, STORAGE, new int[] {0, 0});
        assertEquals(1, granted[0]);

        // once granted, nothing is asked again
        PermissionHelper.requestStorage(activity, "", () -> granted[0]++);
        // With both permissions held, the listener runs synchronously: the count reaches 2 without
        // a looper step.
        assertEquals(2, granted[0]);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
