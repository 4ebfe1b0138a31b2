/*
 * Covers two screens that show server data, using LoggedInServer as the backend. The About test
 * clicks the update row and waits until the release answer has added an UpdateApkDialog. The
 * income test opens MyInComeActivity through Navigator from a bare activity and waits until the
 * balance has arrived.
 */
package com.rallarix.lm.module.mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rallarix.lm.R;
import com.rallarix.lm.dialog.UpdateApkDialog;
import com.rallarix.lm.ui.activity.MyInComeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.Navigator;
import app.presenter.LoggedInServer;

import static org.robolectric.Shadows.shadowOf;

/** The About screen asks the server for the latest release; my income shows the account's coins and points. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndIncomeTest {
    private LoggedInServer server;

    @Before
    public void setUp() throws Exception {
        server = new LoggedInServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns null until the server's answer has added the dialog, which is what waitFor polls on.
     */
    private static UpdateApkDialog updateDialog(AboutActivity about) {
        for (Fragment f : about.getSupportFragmentManager().getFragments()) {
            if (f instanceof UpdateApkDialog) return (UpdateApkDialog) f;
        }
        return null;
    }

    @Test
    public void checkForUpdateOffersTheServersRelease() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.tvUpdate.performClick();
        LoggedInServer.waitFor(() -> updateDialog(about) != null);
        // The title joins a fixed prefix with the version that the server reports.
        assertEquals("发现新版本 1.1.0", updateDialog(about).tvTitle.getText().toString());
    }

    @Test
    public void myIncomeShowsTheAccountFromTheServer() {
        // A plain Activity is enough to start from; Navigator's start is recorded on the
        // application, where the next line picks up the intent.
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.startMyIncome(mine);
        MyInComeActivity income = Robolectric.buildActivity(MyInComeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TextView balance = income.findViewById(R.id.tv_balance);
        // The balance text is set only after the server answers, so an empty view means the data
        // has not loaded yet.
        LoggedInServer.waitFor(() -> balance.length() > 0);
        assertEquals("40", balance.getText().toString());
        // This account's points show as 0.
        assertEquals("0", ((TextView) income.findViewById(R.id.tv_integral)).getText().toString());
    }
}
