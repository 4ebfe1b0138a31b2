/*
 * Checks that the beauty level survives between two BeautySetActivity instances. The test sets up
 * AppContext and Realm, then clears DataCache so the first screen starts at 0. It moves the seek
 * bar to 6 and opens a second screen that must show the same value.
 */
package com.rallarix.lm.module.mine;

import static org.junit.Assert.assertEquals;

import android.widget.SeekBar;
import android.widget.TextView;

import com.rallarix.lm.R;
import com.rallarix.lm.module.mine.beauty.BeautySetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.AppContext;
import app.call.model.delete.DataCache;
import app.call.model.delete.RealmManager;

/** The beauty level is kept: a level set on the screen is there when the screen opens again. */
@RunWith(RobolectricTestRunner.class)
public class BeautySetActivityTest {

    @Test
    public void theLevelSetIsShownWhenTheScreenOpensAgain() {
        AppContext.init(RuntimeEnvironment.getApplication());
        RealmManager.initRealm(RuntimeEnvironment.getApplication());
        // Clearing the cache makes the starting level 0 whatever earlier tests stored.
        DataCache.getInstance().clearAll();
        BeautySetActivity first = Robolectric.buildActivity(BeautySetActivity.class).setup().get();
        SeekBar seekBar = first.findViewById(R.id.sb_beauty);
        assertEquals(0, seekBar.getProgress());
        // setProgress triggers the bar's change listener, so the label updates without a drag.
        seekBar.setProgress(6);
        assertEquals("6", ((TextView) first.findViewById(R.id.tv_beauty_level)).getText().toString());

        // The new instance shares no fields with the first one, so its 6 must come from storage.
        BeautySetActivity second = Robolectric.buildActivity(BeautySetActivity.class).setup().get();
        assertEquals(6, ((SeekBar) second.findViewById(R.id.sb_beauty)).getProgress());
        assertEquals("6", ((TextView) second.findViewById(R.id.tv_beauty_level)).getText().toString());
    }
}
