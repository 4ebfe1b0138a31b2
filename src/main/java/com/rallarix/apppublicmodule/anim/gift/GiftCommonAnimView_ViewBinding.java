/*
 * Connects a GiftCommonAnimView to the child views of its layout, and later lets go of them. The
 * constructors look up each view by its id inside source and store it in the matching field of the
 * target. unbind sets those fields and the stored target to null, so the binding can be used only
 * once and a second unbind throws.
 */
package com.rallarix.apppublicmodule.anim.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallarix.apppublicmodule.R;

public class GiftCommonAnimView_ViewBinding implements Unbinder {
    private GiftCommonAnimView target;

    @UiThread
    public GiftCommonAnimView_ViewBinding(GiftCommonAnimView target) {
        // With no separate source, the target's own view tree is searched.
        this(target, target);
    }

    @UiThread
    public GiftCommonAnimView_ViewBinding(GiftCommonAnimView target, View source) {
        this.target = target;
        // Utils.findRequiredViewAsType throws when the id is missing or the view is of another
        // type; the quoted text names the field in that error.
        target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.ll_gift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'll_gift'", LinearLayout.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        target.rlReward = Utils.findRequiredViewAsType(source, R.id.rl_reward, "field 'rlReward'", RelativeLayout.class);
        target.rlGiftInfo = Utils.findRequiredViewAsType(source, R.id.rl_gift_info, "field 'rlGiftInfo'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftCommonAnimView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent, so the check above catches a repeated
        // call.
        this.target = null;
        target.ivGift = null;
        target.ivHead = null;
        target.tvNickName = null;
        target.tvDesc = null;
        target.ll_gift = null;
        target.llInfo = null;
        target.rlReward = null;
        target.rlGiftInfo = null;
    }
}
