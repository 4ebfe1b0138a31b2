/*
 * Butter Knife binding for `FriendAlbumView`: the constructor looks up three views in `source` and
 * assigns them to the target's public fields. `unbind` nulls those fields and can run only once
 * per binding.
 */
package com.rallarix.lm.module.friend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class FriendAlbumView_ViewBinding implements Unbinder {
  private FriendAlbumView target;

  @UiThread
  public FriendAlbumView_ViewBinding(FriendAlbumView target) {
    // The target view serves as its own source, so the ids are looked up among its own
    // descendants.
    this(target, target);
  }

  @UiThread
  public FriendAlbumView_ViewBinding(FriendAlbumView target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is absent or the view is not of the given class.
    // The quoted field name appears in that error.
    target.rv_greet = Utils.findRequiredViewAsType(source, R.id.rv_greet, "field 'rv_greet'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendAlbumView target = this.target;
    // A second `unbind` throws, because the first one cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_greet = null;
    target.tv_empty = null;
    target.root_layout = null;
  }
}
