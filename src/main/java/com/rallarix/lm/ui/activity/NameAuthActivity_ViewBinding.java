/*
 * Attaches the NameAuthActivity fields to their views and sends clicks on the two photo slots and
 * the commit button to the activity's onClick(View). The three clickable views are kept in fields
 * here because unbind removes their listeners after nulling the activity's four view fields.
 * unbind works only once.
 */
package com.rallarix.lm.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class NameAuthActivity_ViewBinding implements Unbinder {
  private NameAuthActivity target;

  private View frontPicView;

  private View backPicView;

  private View commitView;

  @UiThread
  public NameAuthActivity_ViewBinding(NameAuthActivity target) {
    // Searches the whole window, with the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameAuthActivity_ViewBinding(final NameAuthActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.iv_pic1, "field 'ivPic1' and method 'onClick'");
    target.ivPic1 = Utils.castView(view, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
    frontPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic2, "field 'ivPic2' and method 'onClick'");
    target.ivPic2 = Utils.castView(view, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    backPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // btn_commit has no activity field; it is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NameAuthActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic1 = null;
    target.ivPic2 = null;
    target.etId = null;
    target.etName = null;

    frontPicView.setOnClickListener(null);
    frontPicView = null;
    backPicView.setOnClickListener(null);
    backPicView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
