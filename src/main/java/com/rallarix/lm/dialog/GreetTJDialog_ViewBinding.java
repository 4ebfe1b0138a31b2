/*
 * Butter Knife view binding for GreetTJDialog. The constructor looks up each view by id in the
 * inflated layout, stores it in the dialog's public field, and sends clicks on the close icon, the
 * visibility icon and the say-hello text to the dialog's single onClick through a debouncing
 * listener. unbind reverses this and may run only once.
 */
package com.rallarix.lm.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class GreetTJDialog_ViewBinding implements Unbinder {
  private GreetTJDialog target;

  /**
   * The clickable views are kept here as well, so unbind can detach their listeners after the
   * dialog's fields are nulled.
   */
  private View viewCloseGreetImg;

  private View viewIcNotVisImg;

  private View viewSayHelloText;

  @UiThread
  public GreetTJDialog_ViewBinding(GreetTJDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description names the
    // field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.close_greet_img, "field 'close_greet_img' and method 'onClick'");
    target.close_greet_img = Utils.castView(view, R.id.close_greet_img, "field 'close_greet_img'", ImageView.class);
    viewCloseGreetImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grid gets no click listener here; its clicks come from the adapter listeners set in
    // init.
    target.rv_greet = Utils.findRequiredViewAsType(source, R.id.rv_greet, "field 'rv_greet'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ic_not_vis_img, "field 'ic_not_vis_img' and method 'onClick'");
    target.ic_not_vis_img = Utils.castView(view, R.id.ic_not_vis_img, "field 'ic_not_vis_img'", ImageView.class);
    viewIcNotVisImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.say_hello_text, "field 'say_hello_text' and method 'onClick'");
    target.say_hello_text = Utils.castView(view, R.id.say_hello_text, "field 'say_hello_text'", TextView.class);
    viewSayHelloText = view;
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
    GreetTJDialog target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close_greet_img = null;
    target.rv_greet = null;
    target.ic_not_vis_img = null;
    target.say_hello_text = null;

    // Removing the listeners stops a late click from calling onClick on a dialog that has already
    // been unbound.
    viewCloseGreetImg.setOnClickListener(null);
    viewCloseGreetImg = null;
    viewIcNotVisImg.setOnClickListener(null);
    viewIcNotVisImg = null;
    viewSayHelloText.setOnClickListener(null);
    viewSayHelloText = null;
  }
}
