/*
 * Binds the three TextViews of DraviNoSelectDialog and routes clicks on each of them to its single
 * onClick method. Each clickable view is also kept in a field of its own so unbind can detach the
 * listener later. DebouncingOnClickListener is Butter Knife's click debouncing, applied before the
 * dialog's own interval checks. The source view is supplied by the caller, since there is no
 * constructor taking only the target.
 */
package cn.valtaren.tim_lib.avchat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

public class DraviNoSelectDialog_ViewBinding implements Unbinder {
  private DraviNoSelectDialog target;

  private View videoView;
  private View audioView;
  private View cancelView;

  @UiThread
  public DraviNoSelectDialog_ViewBinding(DraviNoSelectDialog target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports both bindings
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onClick'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audio, "field 'tvAudio' and method 'onClick'");
    target.tvAudio = Utils.castView(view, R.id.tv_audio, "field 'tvAudio'", TextView.class);
    audioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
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
    DraviNoSelectDialog target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideo = null;
    target.tvAudio = null;
    target.tvCancel = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the dialog.
    videoView.setOnClickListener(null);
    videoView = null;
    audioView.setOnClickListener(null);
    audioView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
