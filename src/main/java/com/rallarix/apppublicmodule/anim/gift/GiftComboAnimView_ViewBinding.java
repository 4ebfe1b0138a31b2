/*
 * Connects the views of a gift combo animation view to its fields and disconnects them again. The
 * constructor looks up each of fourteen views by resource id under a source view and stores it on
 * the target, and unbind sets those same fields and the held target to null. Each binding can be
 * unbound only once.
 */
package com.rallarix.apppublicmodule.anim.gift;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallarix.apppublicmodule.R;
import com.opensource.svgaplayer.SVGAImageView;

public class GiftComboAnimView_ViewBinding implements Unbinder {
    private GiftComboAnimView target;

    @UiThread
    public GiftComboAnimView_ViewBinding(GiftComboAnimView target) {
        // Uses the target itself as the root to search, so its own view tree must already contain
        // every id below.
        this(target, target);
    }

    @UiThread
    public GiftComboAnimView_ViewBinding(GiftComboAnimView target, View source) {
        this.target = target;

        // ButterKnife throws if the id is missing under source or the view has another type, and
        // the quoted string names the field in that error.
        target.cvItem = Utils.findRequiredViewAsType(source, R.id.cv_item, "field 'cvItem'", CardView.class);
        target.xIv = Utils.findRequiredViewAsType(source, R.id.xIv, "field 'xIv'", ImageView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", GiftNumberView.class);
        target.iv_effect = Utils.findRequiredViewAsType(source, R.id.iv_effect, "field 'iv_effect'", ImageView.class);
        target.iv_shadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'iv_shadow'", ImageView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
        target.ivCombo = Utils.findRequiredViewAsType(source, R.id.iv_combo, "field 'ivCombo'", ImageView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.svgAnim = Utils.findRequiredViewAsType(source, R.id.svg_anim, "field 'svgAnim'", SVGAImageView.class);
        target.svg_bg_anim = Utils.findRequiredViewAsType(source, R.id.svg_bg_anim, "field 'svg_bg_anim'", SVGAImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local first, so the field can be cleared before the views are
        // released.
        GiftComboAnimView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference here makes any second unbind fail at the check above instead of
        // nulling fields twice.
        this.target = null;

        // Dropping each view reference lets the target stop holding views once its layout is gone.
        target.cvItem = null;
        target.xIv = null;
        target.tvNum = null;
        target.iv_effect = null;
        target.iv_shadow = null;
        target.ivHead = null;
        target.tvNick = null;
        target.tvDesc = null;
        target.ivGift = null;
        target.ivCombo = null;
        target.rootView = null;
        target.ivBg = null;
        target.svgAnim = null;
        target.svg_bg_anim = null;
    }

}
