/*
 * Looks up the seventeen child views that FriendUserInfoView keeps in fields, assigns them, and
 * clears them again on unbind. The one-argument constructor searches the view itself, while the
 * two-argument one searches any given root. Each lookup fails at once if the id is missing or the
 * view has another type. One binding serves one bind-and-unbind cycle: target is held until
 * unbind, which drops it first, so a second call throws.
 */
package com.rallarix.lm.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallarix.lm.R;

/** The view lookups of FriendUserInfoView (written in the form of the tree's other bindings, which it lacked). */
public class FriendUserInfoView_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the binding as spent.
   */
  private FriendUserInfoView target;

  @UiThread
  public FriendUserInfoView_ViewBinding(FriendUserInfoView target) {
    // The view is its own search root, since FriendUserInfoView is itself a View that holds its
    // layout.
    this(target, target);
  }

  @UiThread
  public FriendUserInfoView_ViewBinding(FriendUserInfoView target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, and the quoted text names the field in that error. A layout change that drops
    // or retypes any of these ids therefore fails here, not later as a null.
    target.rv_label = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rv_label'", RecyclerView.class);
    target.rv_sport = Utils.findRequiredViewAsType(source, R.id.rv_sport, "field 'rv_sport'", RecyclerView.class);
    target.rv_info = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rv_info'", RecyclerView.class);
    target.rv_xingge = Utils.findRequiredViewAsType(source, R.id.rv_xingge, "field 'rv_xingge'", RecyclerView.class);
    target.real_name_layout = Utils.findRequiredViewAsType(source, R.id.real_name_layout, "field 'real_name_layout'", LinearLayout.class);
    target.real_phone_layout = Utils.findRequiredViewAsType(source, R.id.real_phone_layout, "field 'real_phone_layout'", LinearLayout.class);
    target.real_people_layout = Utils.findRequiredViewAsType(source, R.id.real_people_layout, "field 'real_people_layout'", LinearLayout.class);
    target.ren_zhen_layout = Utils.findRequiredViewAsType(source, R.id.ren_zhen_layout, "field 'ren_zhen_layout'", LinearLayout.class);
    target.ren_zhen_text = Utils.findRequiredViewAsType(source, R.id.ren_zhen_text, "field 'ren_zhen_text'", TextView.class);
    target.sign_edit_text = Utils.findRequiredViewAsType(source, R.id.sign_edit_text, "field 'sign_edit_text'", TextView.class);
    target.basic_info_layout = Utils.findRequiredViewAsType(source, R.id.basic_info_layout, "field 'basic_info_layout'", LinearLayout.class);
    target.xingge_layout = Utils.findRequiredViewAsType(source, R.id.xingge_layout, "field 'xingge_layout'", LinearLayout.class);
    target.xingqu_layout = Utils.findRequiredViewAsType(source, R.id.xingqu_layout, "field 'xingqu_layout'", LinearLayout.class);
    target.user_id_text = Utils.findRequiredViewAsType(source, R.id.user_id_text, "field 'user_id_text'", TextView.class);
    target.sign_layout = Utils.findRequiredViewAsType(source, R.id.sign_layout, "field 'sign_layout'", RelativeLayout.class);
    target.copy_img = Utils.findRequiredViewAsType(source, R.id.copy_img, "field 'copy_img'", ImageView.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendUserInfoView target = this.target;
    // A second unbind reaches this line and throws, instead of quietly clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared so the target holds no views after unbind. A field added in the
    // constructor needs a matching line here.
    target.rv_label = null;
    target.rv_sport = null;
    target.rv_info = null;
    target.rv_xingge = null;
    target.real_name_layout = null;
    target.real_phone_layout = null;
    target.real_people_layout = null;
    target.ren_zhen_layout = null;
    target.ren_zhen_text = null;
    target.sign_edit_text = null;
    target.basic_info_layout = null;
    target.xingge_layout = null;
    target.xingqu_layout = null;
    target.user_id_text = null;
    target.sign_layout = null;
    target.copy_img = null;
    target.root_layout = null;
  }
}
