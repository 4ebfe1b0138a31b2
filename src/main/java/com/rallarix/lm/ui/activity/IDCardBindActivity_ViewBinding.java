/*
 * Connects the views of an IDCardBindActivity layout to the activity's fields and sends clicks on
 * six of them to its onViewClicked method. The constructor looks up each view by id under a root
 * view, casts it and stores it on the activity. For each clickable view it also keeps the view in
 * a field of its own, so unbind can detach the listener later. unbind may run only once: it nulls
 * the activity's view fields, and a second call throws. Every click handler calls the same
 * onViewClicked(View), so the activity tells the sources apart by the view passed in.
 */
package com.rallarix.lm.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class IDCardBindActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private IDCardBindActivity target;

  /**
   * Each of the six View fields holds a clickable view only so unbind can remove its listener,
   * separately from clearing the activity's own fields.
   */
  private View frontLayoutView;

  private View oppositeLayoutView;

  private View sendCodeView;

  private View deleteFrontView;

  private View deleteOppositeView;

  private View bindTextView;

  @UiThread
  public IDCardBindActivity_ViewBinding(IDCardBindActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDCardBindActivity_ViewBinding(final IDCardBindActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.real_name_edit = Utils.findRequiredViewAsType(source, R.id.real_name_edit, "field 'real_name_edit'", EditText.class);
    target.real_number_edit = Utils.findRequiredViewAsType(source, R.id.real_number_edit, "field 'real_number_edit'", EditText.class);
    View view;
    // Looked up once as a plain View so the same instance is both cast into the activity field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.id_card_front_layout, "field 'id_card_front_layout' and method 'onViewClicked'");
    target.id_card_front_layout = Utils.castView(view, R.id.id_card_front_layout, "field 'id_card_front_layout'", RelativeLayout.class);
    frontLayoutView = view;
    // DebouncingOnClickListener drops a further click that arrives before its reset runs, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_opposite_layout, "field 'id_card_opposite_layout' and method 'onViewClicked'");
    target.id_card_opposite_layout = Utils.castView(view, R.id.id_card_opposite_layout, "field 'id_card_opposite_layout'", RelativeLayout.class);
    oppositeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.image_rl_loading = Utils.findRequiredViewAsType(source, R.id.image_rl_loading, "field 'image_rl_loading'", RelativeLayout.class);
    target.opposite_img = Utils.findRequiredViewAsType(source, R.id.opposite_img, "field 'opposite_img'", ImageView.class);
    target.front_img = Utils.findRequiredViewAsType(source, R.id.front_img, "field 'front_img'", ImageView.class);
    target.add_front_img = Utils.findRequiredViewAsType(source, R.id.add_front_img, "field 'add_front_img'", ImageView.class);
    target.add_front_text = Utils.findRequiredViewAsType(source, R.id.add_front_text, "field 'add_front_text'", TextView.class);
    target.add_opposite_img = Utils.findRequiredViewAsType(source, R.id.add_opposite_img, "field 'add_opposite_img'", ImageView.class);
    target.add_opposite_text = Utils.findRequiredViewAsType(source, R.id.add_opposite_text, "field 'add_opposite_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onViewClicked'");
    target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_vert_code = Utils.findRequiredViewAsType(source, R.id.et_vert_code, "field 'et_vert_code'", TextView.class);
    // The field name et_phone differs from the layout id mobile_edit; the message string uses the
    // field name, so an error names et_phone.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.mobile_edit, "field 'et_phone'", EditText.class);
    target.alipay_edit = Utils.findRequiredViewAsType(source, R.id.alipay_edit, "field 'alipay_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    deleteFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_opposite_delete, "field 'iv_opposite_delete' and method 'onViewClicked'");
    target.iv_opposite_delete = Utils.castView(view, R.id.iv_opposite_delete, "field 'iv_opposite_delete'", ImageView.class);
    deleteOppositeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view gets only a click handler and no activity field, which is why unbind clears no
    // target field for it.
    view = Utils.findRequiredView(source, R.id.id_card_bind_text, "method 'onViewClicked'");
    bindTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IDCardBindActivity target = this.target;
    // The target is nulled before anything else, so a repeated unbind call fails here instead of
    // touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.real_name_edit = null;
    target.real_number_edit = null;
    target.id_card_front_layout = null;
    target.id_card_opposite_layout = null;
    target.image_rl_loading = null;
    target.opposite_img = null;
    target.front_img = null;
    target.add_front_img = null;
    target.add_front_text = null;
    target.add_opposite_img = null;
    target.add_opposite_text = null;
    target.tv_send_code = null;
    target.et_vert_code = null;
    target.et_phone = null;
    target.alipay_edit = null;
    target.iv_delete = null;
    target.iv_opposite_delete = null;

    // Listeners are removed from the stored views; otherwise the views would still hold handlers
    // that call into the released activity.
    frontLayoutView.setOnClickListener(null);
    frontLayoutView = null;
    oppositeLayoutView.setOnClickListener(null);
    oppositeLayoutView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    deleteFrontView.setOnClickListener(null);
    deleteFrontView = null;
    deleteOppositeView.setOnClickListener(null);
    deleteOppositeView = null;
    bindTextView.setOnClickListener(null);
    bindTextView = null;
  }
}
