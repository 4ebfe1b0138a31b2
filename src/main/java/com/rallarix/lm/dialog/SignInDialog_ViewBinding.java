/*
 * Binds every view field of SignInDialog from the inflated root by id, and routes taps on the
 * close icon and the sign-in text to SignInDialog.onClick; unbind clears all of it. Each lookup is
 * required, so a layout missing any of these ids fails during binding instead of leaving a null
 * field. Clicks go through DebouncingOnClickListener, which drops taps that follow an accepted one
 * too closely; the dialog's own fast-click check comes on top of that.
 */
package com.rallarix.lm.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class SignInDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; null after unbind, which is how a second unbind is detected.
   */
  private SignInDialog target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View viewCloseImg;

  private View viewSignInText;

  @UiThread
  public SignInDialog_ViewBinding(final SignInDialog target, View source) {
    this.target = target;

    View view;
    // The close icon is both a field and a click source. It is looked up once, cast to ImageView
    // for the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.close_img, "field 'close_img' and method 'onClick'");
    target.close_img = Utils.castView(view, R.id.close_img, "field 'close_img'", ImageView.class);
    viewCloseImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Overlays stay plain View, so they need no cast. The lay_, receive and gold_num_text fields
    // below are cast to their declared types, and a view of another class fails here.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
    target.lay_7 = Utils.findRequiredViewAsType(source, R.id.lay_7, "field 'lay_7'", RelativeLayout.class);
    target.lay_6 = Utils.findRequiredViewAsType(source, R.id.lay_6, "field 'lay_6'", RelativeLayout.class);
    target.lay_5 = Utils.findRequiredViewAsType(source, R.id.lay_5, "field 'lay_5'", RelativeLayout.class);
    target.lay_4 = Utils.findRequiredViewAsType(source, R.id.lay_4, "field 'lay_4'", RelativeLayout.class);
    target.lay_3 = Utils.findRequiredViewAsType(source, R.id.lay_3, "field 'lay_3'", RelativeLayout.class);
    target.lay_2 = Utils.findRequiredViewAsType(source, R.id.lay_2, "field 'lay_2'", RelativeLayout.class);
    target.lay_1 = Utils.findRequiredViewAsType(source, R.id.lay_1, "field 'lay_1'", RelativeLayout.class);
    target.receive1 = Utils.findRequiredViewAsType(source, R.id.receive1, "field 'receive1'", TextView.class);
    target.receive2 = Utils.findRequiredViewAsType(source, R.id.receive2, "field 'receive2'", TextView.class);
    target.receive3 = Utils.findRequiredViewAsType(source, R.id.receive3, "field 'receive3'", TextView.class);
    target.receive4 = Utils.findRequiredViewAsType(source, R.id.receive4, "field 'receive4'", TextView.class);
    target.receive5 = Utils.findRequiredViewAsType(source, R.id.receive5, "field 'receive5'", TextView.class);
    target.receive6 = Utils.findRequiredViewAsType(source, R.id.receive6, "field 'receive6'", TextView.class);
    target.receive7 = Utils.findRequiredViewAsType(source, R.id.receive7, "field 'receive7'", TextView.class);
    target.gold_num_text7 = Utils.findRequiredViewAsType(source, R.id.gold_num_text7, "field 'gold_num_text7'", TextView.class);
    target.gold_num_text6 = Utils.findRequiredViewAsType(source, R.id.gold_num_text6, "field 'gold_num_text6'", TextView.class);
    target.gold_num_text5 = Utils.findRequiredViewAsType(source, R.id.gold_num_text5, "field 'gold_num_text5'", TextView.class);
    target.gold_num_text4 = Utils.findRequiredViewAsType(source, R.id.gold_num_text4, "field 'gold_num_text4'", TextView.class);
    target.gold_num_text3 = Utils.findRequiredViewAsType(source, R.id.gold_num_text3, "field 'gold_num_text3'", TextView.class);
    target.gold_num_text2 = Utils.findRequiredViewAsType(source, R.id.gold_num_text2, "field 'gold_num_text2'", TextView.class);
    target.gold_num_text1 = Utils.findRequiredViewAsType(source, R.id.gold_num_text1, "field 'gold_num_text1'", TextView.class);
    // The sign-in text has no field in the dialog; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.sign_in_text, "method 'onClick'");
    viewSignInText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the field resets below still
    // reach the dialog.
    SignInDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field goes back to null so the dialog holds no views after unbind; reading them
    // later gives null.
    target.close_img = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.view6 = null;
    target.view7 = null;
    target.lay_7 = null;
    target.lay_6 = null;
    target.lay_5 = null;
    target.lay_4 = null;
    target.lay_3 = null;
    target.lay_2 = null;
    target.lay_1 = null;
    target.receive1 = null;
    target.receive2 = null;
    target.receive3 = null;
    target.receive4 = null;
    target.receive5 = null;
    target.receive6 = null;
    target.receive7 = null;
    target.gold_num_text7 = null;
    target.gold_num_text6 = null;
    target.gold_num_text5 = null;
    target.gold_num_text4 = null;
    target.gold_num_text3 = null;
    target.gold_num_text2 = null;
    target.gold_num_text1 = null;

    // Listeners are removed last, so later taps on these views no longer call onClick on an
    // unbound dialog.
    viewCloseImg.setOnClickListener(null);
    viewCloseImg = null;
    viewSignInText.setOnClickListener(null);
    viewSignInText = null;
  }
}
