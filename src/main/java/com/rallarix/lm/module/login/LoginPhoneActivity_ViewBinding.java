/*
 * Binds LoginPhoneActivity's seven @BindView fields. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root. Each lookup throws if the
 * id is missing or the view has the wrong type. unbind nulls the same fields and may run only
 * once.
 */
package com.rallarix.lm.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private LoginPhoneActivity target;

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target, View source) {
    this.target = target;

    target.mTvClickRegister = Utils.findRequiredViewAsType(source, R.id.tv_click_register, "field 'mTvClickRegister'", TextView.class);
    target.mTvtvClickResstpwd = Utils.findRequiredViewAsType(source, R.id.tv_click_resstpwd, "field 'mTvtvClickResstpwd'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.reg_layout = Utils.findRequiredViewAsType(source, R.id.reg_layout, "field 'reg_layout'", RelativeLayout.class);
    target.tvAgreementCheck = Utils.findRequiredViewAsType(source, R.id.tv_agreement_check, "field 'tvAgreementCheck'", TextView.class);
    target.agreement_layout = Utils.findRequiredViewAsType(source, R.id.agreement_layout, "field 'agreement_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // A second unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity.
    this.target = null;

    target.mTvClickRegister = null;
    target.mTvtvClickResstpwd = null;
    target.mEtPhone = null;
    target.mEtPassword = null;
    target.reg_layout = null;
    target.tvAgreementCheck = null;
    target.agreement_layout = null;
  }
}
