/*
 * Horizontal strip of three quick-action image buttons, inflated from its own layout, each opening
 * a different screen. Every constructor calls initView, which wires all three buttons to this
 * view's onClick. onClick drops rapid repeat taps and then dispatches on the tapped view's id to a
 * Navigator call.
 */
package com.rallarix.lm.module.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.rallarix.lm.R;
import com.luck.picture.lib.tools.DoubleUtils;

import app.core.Navigator;

import io.reactivex.annotations.Nullable;

public class HomeQuickView extends LinearLayout implements View.OnClickListener {

    private RelativeLayout leftLayout;
    private RelativeLayout rightLayout;
    private LinearLayout container;

    public HomeQuickView(Context context) {
        super(context);
        initView();
    }

    public HomeQuickView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeQuickView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // The inflated layout is attached to this view, so calling initView a second time would
        // add a second copy of the buttons.
        LayoutInflater.from(getContext()).inflate(R.layout.home_quick_btn_view, this);

        findViewById(R.id.iv_rank).setOnClickListener(this);
        findViewById(R.id.iv_supei).setOnClickListener(this);
        findViewById(R.id.iv_invite).setOnClickListener(this);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {

        // Returns before any navigation when this tap follows the previous one too closely, so a
        // double tap opens at most one screen.
        if (DoubleUtils.isFastDoubleClick()){
            return;
        }

        if (v.getId() == R.id.iv_rank) {
            Navigator.startGuess(getContext());
        }

        if (v.getId() == R.id.iv_invite) {
            Navigator.startBrowser(getContext(), "https://share.example/pay/share.php", getContext().getString(R.string.share), true);
        }

        if (v.getId() == R.id.iv_supei) {
            Navigator.startFastVideoRoom(getContext(), null, null);
        }

    }
}
