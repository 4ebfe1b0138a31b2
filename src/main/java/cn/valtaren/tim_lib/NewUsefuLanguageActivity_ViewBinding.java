/*
 * Butterknife view binding for NewUsefuLanguageActivity. The constructor looks up each annotated
 * view in the given root and stores it in the activity's field. It also attaches a
 * DebouncingOnClickListener that forwards to the activity's onClick. unbind reverses both and may
 * run only once.
 */
package cn.valtaren.tim_lib;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

public class NewUsefuLanguageActivity_ViewBinding implements Unbinder {
  private NewUsefuLanguageActivity target;

  private View wordLlView;

  private View photoLlView;

  private View menuLlView;

  private View photoAddLlView;

  private View wordAddLlView;

  private View titleRightTextView;

  private View backIvView;

  @UiThread
  public NewUsefuLanguageActivity_ViewBinding(NewUsefuLanguageActivity target) {
    // Binds against the window's decor view, so it must run after the activity's content view is
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUsefuLanguageActivity_ViewBinding(final NewUsefuLanguageActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted description when the id is missing or the view has
    // another type, so a layout change shows up here at bind time.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.frame_fl = Utils.findRequiredViewAsType(source, R.id.frame_fl, "field 'frame_fl'", FrameLayout.class);
    // A view that is both a field and a click target is found once, cast for the field, and kept
    // in a member so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.word_ll, "field 'word_ll' and method 'onClick'");
    target.word_ll = Utils.castView(view, R.id.word_ll, "field 'word_ll'", LinearLayout.class);
    wordLlView = view;
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_ll, "field 'photo_ll' and method 'onClick'");
    target.photo_ll = Utils.castView(view, R.id.photo_ll, "field 'photo_ll'", LinearLayout.class);
    photoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_ll, "field 'menu_ll' and method 'onClick'");
    // menu_ll is declared as a plain View, so no cast is needed.
    target.menu_ll = view;
    menuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_add_ll, "field 'photo_add_ll' and method 'onClick'");
    target.photo_add_ll = Utils.castView(view, R.id.photo_add_ll, "field 'photo_add_ll'", TextView.class);
    photoAddLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.left_title_tv = Utils.findRequiredViewAsType(source, R.id.left_title_tv, "field 'left_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.word_add_ll, "field 'word_add_ll' and method 'onClick'");
    target.word_add_ll = Utils.castView(view, R.id.word_add_ll, "field 'word_add_ll'", TextView.class);
    wordAddLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_right_text and back_iv have no field in the activity; only their views are kept, to
    // remove the listeners.
    view = Utils.findRequiredView(source, R.id.title_right_text, "method 'onClick'");
    titleRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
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
    NewUsefuLanguageActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared first so the activity no longer holds the views, then each kept view
    // loses its listener.
    target.rootView = null;
    target.frame_fl = null;
    target.word_ll = null;
    target.photo_ll = null;
    target.menu_ll = null;
    target.photo_add_ll = null;
    target.title_tv = null;
    target.left_title_tv = null;
    target.word_add_ll = null;

    wordLlView.setOnClickListener(null);
    wordLlView = null;
    photoLlView.setOnClickListener(null);
    photoLlView = null;
    menuLlView.setOnClickListener(null);
    menuLlView = null;
    photoAddLlView.setOnClickListener(null);
    photoAddLlView = null;
    wordAddLlView.setOnClickListener(null);
    wordAddLlView = null;
    titleRightTextView.setOnClickListener(null);
    titleRightTextView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
