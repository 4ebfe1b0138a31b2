/*
 * Wires PriceSettingActivity's annotated fields and click handler to its layout using ButterKnife
 * helpers. The constructor finds each view by id and casts it to its field's type. It gives the
 * private-letter checkbox, both rate rows and the promote image a debouncing listener that
 * forwards to onViewClicked, and it loads the check and uncheck drawables. The clickable views are
 * kept in fields so unbind can remove their listeners. unbind may run only once.
 */
package com.rallarix.lm.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class PriceSettingActivity_ViewBinding implements Unbinder {
  private PriceSettingActivity target;

  private View viewCheckboxPrivateLetter;

  private View viewVoiceAnswer;

  private View viewVideoAnswer;

  private View viewPromote;

  @UiThread
  public PriceSettingActivity_ViewBinding(PriceSettingActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceSettingActivity_ViewBinding(final PriceSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted string
    // names the field in that error.
    target.tvVideoAnswer = Utils.findRequiredViewAsType(source, R.id.tv_video_answer, "field 'tvVideoAnswer'", TextView.class);
    target.tvVoiceAnswer = Utils.findRequiredViewAsType(source, R.id.tv_voice_answer, "field 'tvVoiceAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_private_letter, "field 'checkboxPrivateLetter' and method 'onViewClicked'");
    target.checkboxPrivateLetter = Utils.castView(view, R.id.checkbox_private_letter, "field 'checkboxPrivateLetter'", TextView.class);
    viewCheckboxPrivateLetter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video_answer, "field 'll_video_answer' and method 'onViewClicked'");
    target.ll_video_answer = Utils.castView(view, R.id.ll_video_answer, "field 'll_video_answer'", LinearLayout.class);
    viewVideoAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voice_answer, "field 'll_voice_answer' and method 'onViewClicked'");
    target.ll_voice_answer = Utils.castView(view, R.id.ll_voice_answer, "field 'll_voice_answer'", LinearLayout.class);
    viewVoiceAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_promote has no field in the activity, so only its listener and a view reference for
    // unbind are kept.
    view = Utils.findRequiredView(source, R.id.iv_promote, "method 'onViewClicked'");
    viewPromote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Both drawables are resolved through the source view's context.
    Context context = source.getContext();
    target.check = ContextCompat.getDrawable(context, R.mipmap.ic_check);
    target.uncheck = ContextCompat.getDrawable(context, R.mipmap.ic_uncheck);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceSettingActivity target = this.target;
    // A second call throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoAnswer = null;
    target.tvVoiceAnswer = null;
    target.checkboxPrivateLetter = null;
    target.ll_video_answer = null;
    target.ll_voice_answer = null;

    // Listeners are removed so the views no longer call into the activity.
    viewCheckboxPrivateLetter.setOnClickListener(null);
    viewCheckboxPrivateLetter = null;
    viewVideoAnswer.setOnClickListener(null);
    viewVideoAnswer = null;
    viewVoiceAnswer.setOnClickListener(null);
    viewVoiceAnswer = null;
    viewPromote.setOnClickListener(null);
    viewPromote = null;
  }
}
