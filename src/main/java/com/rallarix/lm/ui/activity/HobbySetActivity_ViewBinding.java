/*
 * Connects HobbySetActivity's annotated fields and click handler to the views of a layout, and
 * undoes that link on unbind. The constructor looks up each view by id, casts it and stores it on
 * the activity. It also gives the three row views a listener that forwards clicks to
 * onViewClicked. The row views are kept here as well, so unbind can remove their listeners after
 * clearing the activity's fields.
 */
package com.rallarix.lm.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class HobbySetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means unbind has already run.
   */
  private HobbySetActivity target;

  /**
   * Held only so unbind can detach the click listener from this view once the activity's field has
   * been set to null.
   */
  private View sportLayoutView;

  private View musicLayoutView;

  private View foodLayoutView;

  @UiThread
  public HobbySetActivity_ViewBinding(HobbySetActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HobbySetActivity_ViewBinding(final HobbySetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view is not of the given
    // class; the quoted text names the field in that error.
    target.sport_text = Utils.findRequiredViewAsType(source, R.id.sport_text, "field 'sport_text'", TextView.class);
    target.music_text = Utils.findRequiredViewAsType(source, R.id.music_text, "field 'music_text'", TextView.class);
    target.food_text = Utils.findRequiredViewAsType(source, R.id.food_text, "field 'food_text'", TextView.class);
    target.rv_sport = Utils.findRequiredViewAsType(source, R.id.rv_sport, "field 'rv_sport'", RecyclerView.class);
    target.rv_music = Utils.findRequiredViewAsType(source, R.id.rv_music, "field 'rv_music'", RecyclerView.class);
    target.rv_food = Utils.findRequiredViewAsType(source, R.id.rv_food, "field 'rv_food'", RecyclerView.class);
    // For each clickable row the view is looked up once and used for both the field and the
    // listener, and the message names both of them in any error.
    view = Utils.findRequiredView(source, R.id.sport_layout, "field 'sport_layout' and method 'onViewClicked'");
    target.sport_layout = Utils.castView(view, R.id.sport_layout, "field 'sport_layout'", RelativeLayout.class);
    sportLayoutView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_layout, "field 'music_layout' and method 'onViewClicked'");
    target.music_layout = Utils.castView(view, R.id.music_layout, "field 'music_layout'", RelativeLayout.class);
    musicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_layout, "field 'food_layout' and method 'onViewClicked'");
    target.food_layout = Utils.castView(view, R.id.food_layout, "field 'food_layout'", RelativeLayout.class);
    foodLayoutView = view;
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
    HobbySetActivity target = this.target;
    // Calling unbind a second time throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sport_text = null;
    target.music_text = null;
    target.food_text = null;
    target.rv_sport = null;
    target.rv_music = null;
    target.rv_food = null;
    target.sport_layout = null;
    target.music_layout = null;
    target.food_layout = null;

    // The listeners reach the activity through target, so they are removed before the view
    // references are dropped.
    sportLayoutView.setOnClickListener(null);
    sportLayoutView = null;
    musicLayoutView.setOnClickListener(null);
    musicLayoutView = null;
    foodLayoutView.setOnClickListener(null);
    foodLayoutView = null;
  }
}
