/*
 * Connects CustomPhotoMsgViewHolder's iv_photo field to the view with id iv_photo and clears it
 * again on unbind. The one-argument constructor searches inside the holder itself. unbind works
 * once; a second call throws IllegalStateException because the holder reference is already null.
 */
package cn.valtaren.tim_lib.customholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.R;

public class CustomPhotoMsgViewHolder_ViewBinding implements Unbinder {
  private CustomPhotoMsgViewHolder holder;

  @UiThread
  public CustomPhotoMsgViewHolder_ViewBinding(CustomPhotoMsgViewHolder holder) {
    this(holder, holder);
  }

  @UiThread
  public CustomPhotoMsgViewHolder_ViewBinding(CustomPhotoMsgViewHolder holder, View source) {
    this.holder = holder;

    // The call throws if no view has that id or the view is not a RoundedImageView.
    holder.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomPhotoMsgViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the field is what makes a repeated unbind fail.
    this.holder = null;

    holder.iv_photo = null;
  }
}
