package com.rallarix.baselibs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rallarix.baselibs.base.BaseApplication;
import com.rallarix.baselibs.utils.PropertiesUtil.SpKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Screens write a setting with one spelling of the API and others read it with the other. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PropertiesUtilTest {

    @Test
    public void aSettingWrittenWithOneSpellingIsReadWithTheOther() {
        PropertiesUtil full = PropertiesUtil.getInstance();
        PropertiesUtil shortForm = PropertiesUtil.d();

        // teen mode: switched on by the teen-mode screen, read by the main screen
        assertFalse(shortForm.a(SpKey.TEEN_MODE, false));
        full.putBoolean(SpKey.TEEN_MODE, true);
        assertTrue(shortForm.a(SpKey.TEEN_MODE, false));
        shortForm.n(SpKey.READ_CACHE, false);
        assertFalse(full.getBoolean(SpKey.READ_CACHE, true));

        shortForm.t(SpKey.SELECT_PIC, "[\"a.jpg\"]");
        assertEquals("[\"a.jpg\"]", full.getString(SpKey.SELECT_PIC, ""));
        full.putInt(SpKey.MAX_AGE, 40);
        assertEquals(40, shortForm.e(SpKey.MAX_AGE, 99));

        // keys built from a user id and an SpKey, written raw and read through getString(String)
        shortForm.u("42" + SpKey.HAS_SAY_HELLO, "2026-12-14");
        assertEquals("2026-12-14", full.getString("42" + SpKey.HAS_SAY_HELLO, ""));
        full.putCustomString(String.format(SpKey.CLUB_COMBO_USER.text, "7"), "[1]");
        assertEquals("[1]", full.getCustomString(String.format(SpKey.CLUB_COMBO_USER.text, "7"), ""));
        assertEquals("", full.getCustomString(String.format(SpKey.CLUB_COMBO_USER.text, "8"), ""));

        full.putString(SpKey.LAST_TEAM_USER, "[2]");
        full.remove(SpKey.LAST_TEAM_USER);
        assertNull(shortForm.i(SpKey.LAST_TEAM_USER, null));
    }
}
