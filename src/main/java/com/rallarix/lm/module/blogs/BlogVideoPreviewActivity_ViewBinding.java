/*
 * Binds textureView and iv_play onto BlogVideoPreviewActivity's fields, and sends clicks on
 * videoView, iv_play and iv_back to its click method. Each clicked view is kept here so that
 * unbind can detach its listener after the target is cleared. iv_back gets only a click listener
 * and no field.
 */
package com.rallarix.lm.module.blogs;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;
import com.ksyun.media.player.KSYTextureView;

public class BlogVideoPreviewActivity_ViewBinding implements Unbinder {
  private BlogVideoPreviewActivity target;

  /**
   * These hold the three clicked views, so their listeners can still be removed after the target
   * reference is dropped.
   */
  private View videoView;
  private View playButton;
  private View backButton;

  @UiThread
  public BlogVideoPreviewActivity_ViewBinding(BlogVideoPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlogVideoPreviewActivity_ViewBinding(final BlogVideoPreviewActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, so the same instance serves as both the field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.videoView, "field 'textureView' and method 'click'");
    target.textureView = Utils.castView(view, R.id.videoView, "field 'textureView'", KSYTextureView.class);
    videoView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'click'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    playButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back button is needed only for its click, so it is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogVideoPreviewActivity target = this.target;
    // A second unbind throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textureView = null;
    target.iv_play = null;

    // Removing each listener breaks the link from the views back to the activity.
    videoView.setOnClickListener(null);
    videoView = null;
    playButton.setOnClickListener(null);
    playButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
