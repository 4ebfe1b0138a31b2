/*
 * Lets the user set the call beauty level on a seek bar from 0 to 9, and stores each change at
 * once under beauty_level in PropertiesUtil. The starting value is the stored level. Without one,
 * it is the BeautyDefault of the cached init config, or 0 when that config is missing.
 */
package com.rallarix.lm.module.mine.beauty;

import android.widget.SeekBar;
import android.widget.TextView;

import app.data.model.InitConfig;
import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;

import app.call.model.delete.DataCache;

/**
 * The beauty level for video calls (from the mine tab's beauty entry and the beautyset link),
 * 0 to 9. It starts at the server config's BeautyDefault and is kept under "beauty_level".
 */
public class BeautySetActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * Key of the stored level, kept as a decimal string.
     */
    public static final String KEY_BEAUTY_LEVEL = "beauty_level";

    private TextView tvLevel;

    @Override
    public int getContentViewId() {
        return R.layout.activity_beauty_set;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.set_beauty);
        tvLevel = findViewById(R.id.tv_beauty_level);
        SeekBar seekBar = findViewById(R.id.sb_beauty);
        // A maximum of 9 with the default minimum gives the ten levels 0 to 9.
        seekBar.setMax(9);
        seekBar.setOnSeekBarChangeListener(this);
        InitConfig config = DataCache.getInstance().getMsgIconInfo();
        // Falls back to 0 when the config or its beauty block is missing. For example, with no
        // stored level and a BeautyDefault of 5, the bar starts at 5.
        int def = config != null && config.realmGet$beauty() != null ? config.realmGet$beauty().realmGet$BeautyDefault() : 0;
        int level = Integer.parseInt(PropertiesUtil.getInstance().getString(KEY_BEAUTY_LEVEL, String.valueOf(def)));
        // The listener is already set, so a level other than the bar's initial 0 fires
        // onProgressChanged and stores it. Opening the screen with a default of 5 therefore saves
        // 5.
        seekBar.setProgress(level);
        tvLevel.setText(String.valueOf(level));
    }

    @Override
    public void init() {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        tvLevel.setText(String.valueOf(progress));
        // Saved on every step while dragging, not only on release.
        PropertiesUtil.getInstance().putString(KEY_BEAUTY_LEVEL, String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
