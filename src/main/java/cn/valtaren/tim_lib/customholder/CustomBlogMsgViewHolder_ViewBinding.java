/*
 * Assigns the five views of CustomBlogMsgViewHolder from a root view by resource id, and clears
 * them again in unbind(). None of them gets a listener here; the holder sets the click on root
 * itself in setData.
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

public class CustomBlogMsgViewHolder_ViewBinding implements Unbinder {
  private CustomBlogMsgViewHolder target;

  @UiThread
  public CustomBlogMsgViewHolder_ViewBinding(CustomBlogMsgViewHolder target) {
    this(target, target);
  }

  /**
   * Each lookup throws if the id is missing under source or the view is of another class. The
   * layout must therefore provide all five views with matching types.
   */
  @UiThread
  public CustomBlogMsgViewHolder_ViewBinding(CustomBlogMsgViewHolder target, View source) {
    this.target = target;

    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.video_play_img = Utils.findRequiredViewAsType(source, R.id.video_play_img, "field 'video_play_img'", ImageView.class);
  }

  /**
   * A second call throws, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomBlogMsgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_name = null;
    target.tv_time = null;
    target.root = null;
    target.video_play_img = null;
  }
}
