/*
 * Binds GiftShopUserDialog's three views: the constructor looks each one up in the given root view
 * and assigns it to the dialog's field, and unbind clears those fields again.
 */
package com.rallarix.apppublicmodule.dialog.gift;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.rallarix.apppublicmodule.R;

public class GiftShopUserDialog_ViewBinding implements Unbinder {
  private GiftShopUserDialog target;

  /**
   * Each lookup throws if the layout lacks the id or the view has another type, so the layout and
   * the fields must stay in step.
   */
  @UiThread
  public GiftShopUserDialog_ViewBinding(GiftShopUserDialog target, View source) {
    this.target = target;

    target.rv_nick_local = Utils.findRequiredViewAsType(source, R.id.rv_nick_local, "field 'rv_nick_local'", RecyclerView.class);
    target.tv_friend_title = Utils.findRequiredViewAsType(source, R.id.tv_friend_title, "field 'tv_friend_title'", TextView.class);
    target.rv_nick = Utils.findRequiredViewAsType(source, R.id.rv_nick, "field 'rv_nick'", RecyclerView.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call nulls target.
   */
  @Override
  @CallSuper
  public void unbind() {
    GiftShopUserDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_nick_local = null;
    target.tv_friend_title = null;
    target.rv_nick = null;
  }
}
