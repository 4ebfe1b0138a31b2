/*
 * Connects FindDialog's fields to views in its inflated layout, and routes clicks on the four
 * count options and the find button to FindDialog.onClick. The constructor fills the fields and
 * keeps each clickable view. unbind later removes those listeners and clears every field, and it
 * may run only once per instance.
 */
package com.rallarix.lm.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class FindDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private FindDialog target;

  /**
   * The clickable views are held separately because unbind nulls the dialog's fields before it
   * clears the listeners.
   */
  private View tenTextView;

  private View fiveTextView;

  private View threeTextView;

  private View oneTextView;

  private View findTextView;

  @UiThread
  public FindDialog_ViewBinding(FindDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout and the fields must stay in step.
    target.icon_close = Utils.findRequiredViewAsType(source, R.id.icon_close, "field 'icon_close'", ImageView.class);
    target.sp_content = Utils.findRequiredViewAsType(source, R.id.sp_content, "field 'sp_content'", Spinner.class);
    View view;
    // Each count option is both a bound field and a click source, so it is looked up once, cast,
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.ten_text, "field 'ten_text' and method 'onClick'");
    target.ten_text = Utils.castView(view, R.id.ten_text, "field 'ten_text'", TextView.class);
    tenTextView = view;
    // DebouncingOnClickListener filters repeated clicks before they reach FindDialog.onClick,
    // which also runs its own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.five_text, "field 'five_text' and method 'onClick'");
    target.five_text = Utils.castView(view, R.id.five_text, "field 'five_text'", TextView.class);
    fiveTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_text, "field 'three_text' and method 'onClick'");
    target.three_text = Utils.castView(view, R.id.three_text, "field 'three_text'", TextView.class);
    threeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_text, "field 'one_text' and method 'onClick'");
    target.one_text = Utils.castView(view, R.id.one_text, "field 'one_text'", TextView.class);
    oneTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
    target.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", ImageView.class);
    target.img_3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img_3'", ImageView.class);
    target.img_4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img_4'", ImageView.class);
    target.img_5 = Utils.findRequiredViewAsType(source, R.id.img_5, "field 'img_5'", ImageView.class);
    // find_text has no field in FindDialog, only the click handler, so the view is kept just for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.find_text, "method 'onClick'");
    findTextView = view;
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
    FindDialog target = this.target;
    // A second unbind fails here instead of touching state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_close = null;
    target.sp_content = null;
    target.ten_text = null;
    target.five_text = null;
    target.three_text = null;
    target.one_text = null;
    target.img_1 = null;
    target.img_2 = null;
    target.img_3 = null;
    target.img_4 = null;
    target.img_5 = null;

    // Removing the listeners drops the views' references back to the dialog.
    tenTextView.setOnClickListener(null);
    tenTextView = null;
    fiveTextView.setOnClickListener(null);
    fiveTextView = null;
    threeTextView.setOnClickListener(null);
    threeTextView = null;
    oneTextView.setOnClickListener(null);
    oneTextView = null;
    findTextView.setOnClickListener(null);
    findTextView = null;
  }
}
