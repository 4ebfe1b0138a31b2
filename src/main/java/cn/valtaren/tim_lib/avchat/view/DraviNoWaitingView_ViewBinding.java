/*
 * Generated binding that looks up each required view in the source. It keeps the two clickable
 * containers in fields so unbind can detach their listeners, and it clears every view field on
 * unbind.
 */
package cn.valtaren.tim_lib.avchat.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

/**
 * Binds DraviNoWaitingView's fields and routes clicks on the hangup and dialing buttons to its
 * onClick.
 */
public class DraviNoWaitingView_ViewBinding implements Unbinder {
    private DraviNoWaitingView target;

    private View view2859;
    private View view2855;

    @UiThread
    public DraviNoWaitingView_ViewBinding(DraviNoWaitingView target) {
        // Uses the view itself as the search root, for views that inflate their own layout.
        this(target, target);
    }

    @UiThread
    public DraviNoWaitingView_ViewBinding(final DraviNoWaitingView target, View source) {
        this.target = target;

        target.ivVideoHead = Utils.findRequiredViewAsType(source, R.id.iv_video_head, "field 'ivVideoHead'",
                ImageView.class);
        target.tvVideoNick = Utils.findRequiredViewAsType(source, R.id.tv_video_nick, "field 'tvVideoNick'",
                TextView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'",
                TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'",
                TextView.class);
        target.imgHangup = Utils.findRequiredViewAsType(source, R.id.img_hangup, "field 'imgHangup'",
                ImageView.class);
        // The hangup container is both a bound field and a click source, so it is found once, then
        // cast, and the raw view is kept for unbind.
        view2859 = Utils.findRequiredView(source, R.id.ll_hangup, "field 'llHangup' and method 'onClick'");
        target.llHangup = Utils.castView(view2859, R.id.ll_hangup, "field 'llHangup'",
                LinearLayout.class);
        // DebouncingOnClickListener drops clicks that arrive before it re-enables after handling
        // one, so a rapid double tap reaches onClick once.
        view2859.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // target is final so the listener can capture it; the clicked view is passed on,
                // and onClick tells the two buttons apart by its id.
                target.onClick(source);
            }
        });
        target.imgDialing = Utils.findRequiredViewAsType(source, R.id.img_dialing, "field 'imgDialing'",
                ImageView.class);
        view2855 = Utils.findRequiredView(source, R.id.ll_dialing, "field 'llDialing' and method 'onClick'");
        target.llDialing = Utils.castView(view2855, R.id.ll_dialing, "field 'llDialing'",
                LinearLayout.class);
        view2855.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'",
                LinearLayout.class);
        // rl_head is bound as a plain View with no cast.
        target.rl_head = Utils.findRequiredView(source, R.id.rl_head, "field 'rl_head'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DraviNoWaitingView target = this.target;
        // A second unbind throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivVideoHead = null;
        target.tvVideoNick = null;
        target.tvLabel = null;
        target.tvTips = null;
        target.imgHangup = null;
        target.llHangup = null;
        target.imgDialing = null;
        target.llDialing = null;
        target.llBottom = null;
        target.rl_head = null;

        // Removing the listeners stops the anonymous listener classes from holding target after
        // unbind.
        view2859.setOnClickListener(null);
        view2859 = null;
        view2855.setOnClickListener(null);
        view2855 = null;
    }
}
