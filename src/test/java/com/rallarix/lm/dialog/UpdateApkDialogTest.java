/*
 * Checks how UpdateApkDialog behaves for each upgrade level. The helper builds an UpgradeInfo with
 * the given level, shows the dialog in a fresh FragmentActivity and records every result code the
 * dialog reports. Level 2 must hide the dismiss text, ignore back and report nothing; level 1 must
 * show the dismiss text and report 104 when it is clicked.
 */
package com.rallarix.lm.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.data.model.UpgradeInfo;

/** The update prompt: a forced update (upgrade 2) can't be closed; an optional one closes and reports 104. */
@RunWith(RobolectricTestRunner.class)
public class UpdateApkDialogTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts with an empty list.
     */
    private final List<Integer> results = new ArrayList<>();

    private UpdateApkDialog show(int upgrade) {
        UpgradeInfo info = new UpgradeInfo();
        info.title = "v2";
        info.description = "fixes";
        info.version = "2.0.0";
        info.download = "https://example.invalid/app.apk";
        info.upgrade = upgrade;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UpdateApkDialog dialog = new UpdateApkDialog().setUpdateInfo(info);
        // Only the result code is recorded; the data argument is ignored.
        dialog.setResultListener((code, data) -> results.add(code));
        dialog.show(activity.getSupportFragmentManager(), "update");
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void forcedUpdateCannotBeCancelled() {
        UpdateApkDialog dialog = show(2);
        assertEquals(View.GONE, dialog.tvDismiss.getVisibility());
        assertFalse(dialog.isCancelable());
        // Back is sent to the dialog itself. Because it is not cancelable, it stays showing and
        // reports no result.
        dialog.getDialog().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(results.isEmpty());
    }

    @Test
    public void optionalUpdateClosesAndReports104() {
        UpdateApkDialog dialog = show(1);
        assertEquals(View.VISIBLE, dialog.tvDismiss.getVisibility());
        dialog.tvDismiss.performClick();
        ShadowLooper.idleMainLooper();
        // List.of equality checks both count and order, so a second report or any other code fails
        // the check.
        assertEquals(List.of(104), results);
    }
}
