/*
 * Connects the WebView and refresh button of Visitor_fragment to its public fields by their ids,
 * and clears them in unbind.
 */
package com.rallarix.lm.module.msg.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.rallarix.lm.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class Visitor_fragment_ViewBinding implements Unbinder {
  private Visitor_fragment target;

  @UiThread
  public Visitor_fragment_ViewBinding(Visitor_fragment target) {
    // Searches for the ids inside the target view itself.
    this(target, target);
  }

  @UiThread
  public Visitor_fragment_ViewBinding(Visitor_fragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type, so the
    // layout needs both views.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btnRefresh'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Visitor_fragment target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Visitor_fragment.unbindViews destroys its Sonic objects before the base class unbinds, which
    // happens before these fields become null.
    target.webview = null;
    target.btnRefresh = null;
  }
}
