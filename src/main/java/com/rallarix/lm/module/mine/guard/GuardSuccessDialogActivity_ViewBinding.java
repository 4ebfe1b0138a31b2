/*
 * Binds GuardSuccessDialogActivity's annotated fields to views in its layout and connects its two
 * clickable views to onViewClicked, following ButterKnife's Unbinder contract. The constructor
 * looks up each required view by id and casts it, failing with the field description if a view is
 * absent or of the wrong type. unbind clears every field and listener and may run only once.
 */
package com.rallarix.lm.module.mine.guard;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GuardSuccessDialogActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which unbind uses to detect a second call.
   */
  private GuardSuccessDialogActivity target;

  /**
   * Kept so unbind can remove the click listeners it set on these two views.
   */
  private View seeDetailsView;

  private View closeView;

  @UiThread
  public GuardSuccessDialogActivity_ViewBinding(GuardSuccessDialogActivity target) {
    // Searches the whole window's decor view, so every id must be present somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuardSuccessDialogActivity_ViewBinding(final GuardSuccessDialogActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivUser1 = Utils.findRequiredViewAsType(source, R.id.iv_user1, "field 'ivUser1'", RoundedImageView.class);
    target.tvGuardScoreUser1 = Utils.findRequiredViewAsType(source, R.id.tv_guard_score_user1, "field 'tvGuardScoreUser1'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user2, "field 'ivUser'", RoundedImageView.class);
    target.tvGuardScoreUser = Utils.findRequiredViewAsType(source, R.id.tv_guard_score_user2, "field 'tvGuardScoreUser'", TextView.class);
    target.tvGuardScore = Utils.findRequiredViewAsType(source, R.id.tv_guard_score, "field 'tvGuardScore'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // One lookup serves both the field and the click binding, so the description names both for
    // the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_see_details, "field 'tvSeeDetails' and method 'onViewClicked'");
    target.tvSeeDetails = Utils.castView(view, R.id.tv_see_details, "field 'tvSeeDetails'", TextView.class);
    seeDetailsView = view;
    // Debouncing drops rapid repeat clicks before forwarding the tapped view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuardSuccessDialogActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser1 = null;
    target.tvGuardScoreUser1 = null;
    target.ivUser = null;
    target.tvGuardScoreUser = null;
    target.tvGuardScore = null;
    target.tvMsg = null;
    target.tvSeeDetails = null;
    target.btnClose = null;
    target.tvTips = null;

    // Removing the listeners drops the views' references to the handlers that call the activity.
    seeDetailsView.setOnClickListener(null);
    seeDetailsView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
