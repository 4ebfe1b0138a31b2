/*
 * Binds the views of an EditInformationActivity layout into its fields and sends clicks on five
 * row layouts to its onViewClicked method. The constructor looks up each required view under the
 * source view. It stores hometown_layout and five text views on the target, and keeps its own
 * references to the five clickable rows. unbind must follow the constructor once: it nulls the
 * target's fields and detaches the listeners held in those references.
 */
package com.rallarix.lm.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class EditInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private EditInformationActivity target;

  /**
   * Kept only so unbind can remove the click listener; the other four View fields serve the same
   * purpose.
   */
  private View hometownLayoutView;

  private View workLayoutView;

  private View heightLayoutView;

  private View shapeLayoutView;

  private View studyLayoutView;

  @UiThread
  public EditInformationActivity_ViewBinding(EditInformationActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the activity's
    // whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInformationActivity_ViewBinding(final EditInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.hometown_layout, "field 'hometown_layout' and method 'onViewClicked'");
    target.hometown_layout = Utils.castView(view, R.id.hometown_layout, "field 'hometown_layout'", LinearLayout.class);
    hometownLayoutView = view;
    // A debouncing listener drops a click posted before the previous one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hometown_text = Utils.findRequiredViewAsType(source, R.id.hometown_text, "field 'hometown_text'", TextView.class);
    target.work_text = Utils.findRequiredViewAsType(source, R.id.work_text, "field 'work_text'", TextView.class);
    target.height_text = Utils.findRequiredViewAsType(source, R.id.height_text, "field 'height_text'", TextView.class);
    target.shape_text = Utils.findRequiredViewAsType(source, R.id.shape_text, "field 'shape_text'", TextView.class);
    target.study_text = Utils.findRequiredViewAsType(source, R.id.study_text, "field 'study_text'", TextView.class);
    // The work, height, shape and study rows are not stored on the target; only their click
    // listeners and this class's own references exist.
    view = Utils.findRequiredView(source, R.id.work_layout, "method 'onViewClicked'");
    workLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.height_layout, "method 'onViewClicked'");
    heightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shape_layout, "method 'onViewClicked'");
    shapeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.study_layout, "method 'onViewClicked'");
    studyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInformationActivity target = this.target;
    // Reading the field into a local before nulling it makes a second unbind call fail here
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hometown_layout = null;
    target.hometown_text = null;
    target.work_text = null;
    target.height_text = null;
    target.shape_text = null;
    target.study_text = null;

    hometownLayoutView.setOnClickListener(null);
    hometownLayoutView = null;
    workLayoutView.setOnClickListener(null);
    workLayoutView = null;
    heightLayoutView.setOnClickListener(null);
    heightLayoutView = null;
    shapeLayoutView.setOnClickListener(null);
    shapeLayoutView = null;
    studyLayoutView.setOnClickListener(null);
    studyLayoutView = null;
  }
}
