/*
 * ButterKnife binding for GlobalAnimView. The constructor finds each field's view by id in the
 * source view and assigns it with a type check, and unbind clears those fields.
 * findRequiredViewAsType throws when an id is missing or has another type, so the layout must
 * contain all seven views.
 */
package com.rallarix.apppublicmodule.anim;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallarix.apppublicmodule.R;
import com.rallarix.apppublicmodule.anim.gift.EffectGiftAnimView;
import com.rallarix.apppublicmodule.anim.gift.GiftComboLayout;
import com.rallarix.apppublicmodule.anim.gift.GiftCommonAnimView;
import com.rallarix.baselibs.widget.MarqueeView;
import com.rallarix.dmlib2.widget.DMSurfaceView;

public class GlobalAnimView_ViewBinding implements Unbinder {
  private GlobalAnimView target;

  @UiThread
  public GlobalAnimView_ViewBinding(GlobalAnimView target) {
    // Uses the view itself as the source, so its layout must already be inflated when this runs.
    this(target, target);
  }

  @UiThread
  public GlobalAnimView_ViewBinding(GlobalAnimView target, View source) {
    // The target is kept so that unbind can clear the same fields later.
    this.target = target;

    target.marquee = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'marquee'", MarqueeView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.rl_gift_parent, "field 'parent'", RelativeLayout.class);
    target.effectGiftAnimView = Utils.findRequiredViewAsType(source, R.id.v_svga, "field 'effectGiftAnimView'", EffectGiftAnimView.class);
    target.barrageView = Utils.findRequiredViewAsType(source, R.id.barrage, "field 'barrageView'", DMSurfaceView.class);
    target.v_combo = Utils.findRequiredViewAsType(source, R.id.v_combo, "field 'v_combo'", GiftComboLayout.class);
    target.v_common = Utils.findRequiredViewAsType(source, R.id.v_common, "field 'v_common'", GiftCommonAnimView.class);
    target.joinRoomAnimView = Utils.findRequiredViewAsType(source, R.id.joinAnimView, "field 'joinRoomAnimView'", JoinRoomAnimView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalAnimView target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references; any later call on GlobalAnimView finds these
    // fields null.
    target.marquee = null;
    target.parent = null;
    target.effectGiftAnimView = null;
    target.barrageView = null;
    target.v_combo = null;
    target.v_common = null;
    target.joinRoomAnimView = null;
  }
}
