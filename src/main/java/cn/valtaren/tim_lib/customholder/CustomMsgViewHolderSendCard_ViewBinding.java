/*
 * Butter Knife view binding for CustomMsgViewHolderSendCard. The constructor finds each of the
 * thirteen annotated views in the source view and assigns it to the holder's public field, failing
 * if one is absent or of the wrong type. unbind clears the stored holder and sets all thirteen
 * fields back to null.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.R;

public class CustomMsgViewHolderSendCard_ViewBinding implements Unbinder {
  private CustomMsgViewHolderSendCard target;

  @UiThread
  public CustomMsgViewHolderSendCard_ViewBinding(CustomMsgViewHolderSendCard target) {
    // The holder is itself the view hierarchy, so it serves as both the target and the root the
    // ids are searched in.
    this(target, target);
  }

  @UiThread
  public CustomMsgViewHolderSendCard_ViewBinding(CustomMsgViewHolderSendCard target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class.
    // The quoted field description identifies the failing field in the message.
    target.iv_message_head = Utils.findRequiredViewAsType(source, R.id.iv_message_head, "field 'iv_message_head'", RoundedImageView.class);
    target.nick_name = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nick_name'", TextView.class);
    target.tv_ip = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'tv_ip'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_weixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tv_weixin'", TextView.class);
    target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", TextView.class);
    target.phone_copy = Utils.findRequiredViewAsType(source, R.id.phone_copy, "field 'phone_copy'", ImageView.class);
    target.weixin_copy = Utils.findRequiredViewAsType(source, R.id.weixin_copy, "field 'weixin_copy'", ImageView.class);
    target.qq_copy = Utils.findRequiredViewAsType(source, R.id.qq_copy, "field 'qq_copy'", ImageView.class);
    target.ll_weixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'll_weixin'", LinearLayout.class);
    target.ll_qq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'll_qq'", LinearLayout.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomMsgViewHolderSendCard target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_message_head = null;
    target.nick_name = null;
    target.tv_ip = null;
    target.tv_phone = null;
    target.tv_weixin = null;
    target.tv_qq = null;
    target.phone_copy = null;
    target.weixin_copy = null;
    target.qq_copy = null;
    target.ll_weixin = null;
    target.ll_qq = null;
    target.ll_phone = null;
    target.tv_update = null;
  }
}
