/*
 * Reads and writes settings through one lazily made singleton. Every call fetches the store named
 * app_properties from AppContext; each write applies a one-change edit. The SpKey methods store
 * under the enum's text, and the String methods store under the key as given. The Custom, ByName
 * and short-named methods all end in the same few calls, so a value written one way is read by any
 * other way using the same text.
 */
package com.rallarix.baselibs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppContext;

/**
 * The app's settings store, one SharedPreferences file. A setting is named by an SpKey (stored
 * under its text) or by a plain key. Callers use two spellings of the same calls:
 * getInstance().getBoolean/... and d().a/...
 */
public class PropertiesUtil {
    private static PropertiesUtil instance;

    public enum SpKey {
        CLOSE_ALERT("close_alert"),
        /**
         * This text holds a %s slot. The SpKey methods store under it unformatted, while a
         * formatted text goes through the String methods.
         */
        CLUB_COMBO_USER("club_combo_user_%s"),
        DEVICE_TOKEN("device_token"),
        FIRST_NOTIFY("first_notify"),
        FIRST_START("first_start"),
        HAS_SAY_HELLO("has_say_hello"),
        HAS_SCREEN("has_screen"),
        HAS_VIDEO_VERIFIED("has_video_verified"),
        INIT_AD_SUCESS("init_ad_sucess"),
        INTIMATE_DATA("intimate_data"),
        IS_CHECK_GREET("is_check_greet"),
        IS_SHOW_TIP("is_show_tip"),
        LAST_TEAM_USER("last_team_user"),
        LIMITED("limited"),
        LIVING("living"),
        LOGIN_BY_FAST("login_by_fast"),
        MAX_AGE("max_age"),
        MIN_AGE("min_age"),
        NEXT_MESSAGE_CLICK("next_message_click"),
        READ_CACHE("read_cache"),
        SCREEN_CITY("screen_city"),
        SCREEN_PROVINCE("screen_province"),
        SELECT_PIC("select_pic"),
        TEEN_MODE("teen_mode"),
        TEEN_PWD("teen_pwd"),
        URL_DM("url_dm"),
        USER_NOTIFY("user_notify"),
        WEB_AD_IDS("web_ad_ids"),
        WEB_MESSAGE_AD_ID("web_message_ad_id");

        public final String text;

        SpKey(String text) {
            this.text = text;
        }
    }

    public static synchronized PropertiesUtil getInstance() {
        // synchronized makes callers racing on the first call share one instance.
        if (instance == null) instance = new PropertiesUtil();
        return instance;
    }

    public static PropertiesUtil d() {
        return getInstance();
    }

    /** Android keeps one SharedPreferences per name, so each call gets the same store. */
    private SharedPreferences prefs() {
        // MODE_PRIVATE keeps the file readable only by this app.
        return AppContext.getContext().getSharedPreferences("app_properties", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(SpKey key, boolean def) {
        // def is returned when the key is absent. A value stored under the same text with another
        // type makes getBoolean throw ClassCastException.
        return prefs().getBoolean(key.text, def);
    }

    public int getInt(SpKey key, int def) {
        return prefs().getInt(key.text, def);
    }

    public String getString(SpKey key, String def) {
        return prefs().getString(key.text, def);
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public String getCustomString(String key, String def) {
        return getString(key, def);
    }

    public String getStringByName(String key, String def) {
        return getString(key, def);
    }

    public void putBoolean(SpKey key, boolean value) {
        // apply updates the in-memory copy at once and the file later, so a read right after sees
        // the new value.
        prefs().edit().putBoolean(key.text, value).apply();
    }

    public void setBoolean(SpKey key, boolean value) {
        putBoolean(key, value);
    }

    public void putInt(SpKey key, int value) {
        prefs().edit().putInt(key.text, value).apply();
    }

    public void putString(SpKey key, String value) {
        putString(key.text, value);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void putCustomString(String key, String value) {
        putString(key, value);
    }

    public void remove(SpKey key) {
        // After removal, the next read returns the caller's default.
        prefs().edit().remove(key.text).apply();
    }

    /**
     * Short name for getBoolean; each short name below hands straight to one long-form method.
     */
    public boolean a(SpKey key, boolean def) {
        return getBoolean(key, def);
    }

    public int e(SpKey key, int def) {
        return getInt(key, def);
    }

    public String i(SpKey key, String def) {
        return getString(key, def);
    }

    public String j(String key, String def) {
        return getString(key, def);
    }

    public void n(SpKey key, boolean value) {
        putBoolean(key, value);
    }

    public void t(SpKey key, String value) {
        putString(key, value);
    }

    public void u(String key, String value) {
        putString(key, value);
    }
}
