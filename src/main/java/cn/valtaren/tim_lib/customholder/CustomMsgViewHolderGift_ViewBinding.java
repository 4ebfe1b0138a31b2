/*
 * Assigns the seven views of CustomMsgViewHolderGift by resource id and nulls them in unbind().
 * The left and right gift and avatar pairs are bound separately because the holder shows one of
 * each, depending on the message side. Every lookup is required, so the layout must contain both
 * pairs even though half of them stay hidden.
 */
package cn.valtaren.tim_lib.customholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

public class CustomMsgViewHolderGift_ViewBinding implements Unbinder {
  private CustomMsgViewHolderGift target;

  @UiThread
  public CustomMsgViewHolderGift_ViewBinding(CustomMsgViewHolderGift target) {
    this(target, target);
  }

  @UiThread
  public CustomMsgViewHolderGift_ViewBinding(CustomMsgViewHolderGift target, View source) {
    this.target = target;

    // Field names differ from the ids: titleTextView reads tv_title and giftNumTextView reads
    // tv_gift_sum. Changes to the layout must keep these ids.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextView'", TextView.class);
    target.giftNumTextView = Utils.findRequiredViewAsType(source, R.id.tv_gift_sum, "field 'giftNumTextView'", TextView.class);
    target.giftLeft = Utils.findRequiredViewAsType(source, R.id.iv_gift_left, "field 'giftLeft'", ImageView.class);
    target.userLeft = Utils.findRequiredViewAsType(source, R.id.iv_user_left, "field 'userLeft'", ImageView.class);
    target.giftRight = Utils.findRequiredViewAsType(source, R.id.iv_gift_right, "field 'giftRight'", ImageView.class);
    target.userRight = Utils.findRequiredViewAsType(source, R.id.iv_user_right, "field 'userRight'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  /**
   * Clearing target first makes a repeated call throw. No listeners were attached here, so only
   * the fields need clearing.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomMsgViewHolderGift target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.giftNumTextView = null;
    target.giftLeft = null;
    target.userLeft = null;
    target.giftRight = null;
    target.userRight = null;
    target.rootView = null;
  }
}
