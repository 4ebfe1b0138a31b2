/*
 * Binds the views of a MineFragment layout to the fragment's fields and wires 21 clickable views
 * to the fragment's single onViewClicked(View) handler, following ButterKnife's Unbinder contract.
 * The constructor looks up every view in the given source view and stores 50 of them in fields of
 * the target. It also keeps each clicked view in this object's own fields so that unbind can
 * detach the listeners later. Each click handler is a DebouncingOnClickListener that forwards the
 * clicked view, so the fragment tells the sources apart by that view alone. unbind may be called
 * only once, and afterwards every view field it touched on the fragment is null.
 */
package com.rallarix.lm.module.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;
import com.youth.banner.Banner;

/**
 * Holds the bound fragment until unbind, plus one reference for each view that got a click
 * listener. Those view fields are read only by unbind to remove the listeners, since nine of the
 * clicked views have no matching field on the fragment.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null here to detect a second call.
   */
  private MineFragment target;

  private View viewBarBaseInfo;

  private View viewDndMode;

  private View viewPriceSetting;

  private View viewShare;

  private View viewVideoVerify;

  private View viewBugVip;

  private View viewMyBill;

  private View viewBeautySet;

  private View viewSettings;

  private View viewBuyVip;

  private View viewMyGold;

  private View viewMineInCome;

  private View viewEditProfile;

  private View viewGuardMe;

  private View viewFollow;

  private View viewFans;

  private View viewDynamic;

  private View viewVisitor;

  private View viewTaskCenter;

  private View viewChatStrategy;

  private View viewCustomerService;

  /**
   * Must run on the UI thread with source being an inflated root that contains every id used
   * below. Each required lookup throws IllegalStateException when an id is absent and names the
   * field or method in its message, so binding fails at once rather than leaving a null field. For
   * example, a layout without R.id.btn_share fails on that lookup with a message naming both field
   * 'btn_share' and method 'onViewClicked'.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a field and a listener. Each use
    // overwrites the previous one, so the per-view fields are what keep each view reachable for
    // unbind.
    View view;
    // findRequiredViewAsType combines lookup and cast: if the view found under R.id.iv_head is not
    // an ImageView, it also throws, and the description string identifies the failing binding.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // Views that are both stored and clicked are found once as a plain View and then cast
    // separately. The same instance therefore ends up in the target field, in viewBarBaseInfo and
    // as the owner of the listener.
    view = Utils.findRequiredView(source, R.id.bar_base_info, "field 'barBaseInfo' and method 'onViewClicked'");
    target.barBaseInfo = Utils.castView(view, R.id.bar_base_info, "field 'barBaseInfo'", LinearLayout.class);
    viewBarBaseInfo = view;
    // The listener captures target, so leaving it set would keep the fragment reachable from this
    // view; unbind clears it for that reason. A DebouncingOnClickListener drops further debounced
    // clicks until its re-enable, posted to the main thread, has run, so two taps within one frame
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same handler with the clicked view, and that view is the only
        // thing that tells the sources apart.
        target.onViewClicked(v);
      }
    });
    target.btnCharge = Utils.findRequiredViewAsType(source, R.id.btn_charge, "field 'btnCharge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dnd_mode, "field 'dnd_mode' and method 'onViewClicked'");
    // dnd_mode is a CheckBox, so a click toggles its checked state before the fragment's handler
    // runs.
    target.dnd_mode = Utils.castView(view, R.id.dnd_mode, "field 'dnd_mode'", CheckBox.class);
    viewDndMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_price_setting, "field 'btnPriceSetting' and method 'onViewClicked'");
    target.btnPriceSetting = Utils.castView(view, R.id.btn_price_setting, "field 'btnPriceSetting'", TextView.class);
    viewPriceSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast, so a view of any type is accepted under this id.
    target.price_view = Utils.findRequiredView(source, R.id.price_view, "field 'price_view'");
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btn_share' and method 'onViewClicked'");
    // btn_share is stored without castView, so the field receives the View exactly as it was
    // found.
    target.btn_share = view;
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.mine_banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.videoVerifyLayout, "field 'videoVerifyLayout' and method 'onViewClicked'");
    target.videoVerifyLayout = Utils.castView(view, R.id.videoVerifyLayout, "field 'videoVerifyLayout'", RelativeLayout.class);
    viewVideoVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The TextViews from my_gold to visitor_num are only looked up and get no listener. The
    // btn_guard_me, btn_follow, btn_fans, btn_dynamic and btn_visitor ids further down are wired
    // by id alone.
    target.my_gold = Utils.findRequiredViewAsType(source, R.id.my_gold, "field 'my_gold'", TextView.class);
    target.guard_me_red = Utils.findRequiredViewAsType(source, R.id.guard_me_red, "field 'guard_me_red'", TextView.class);
    target.guard_me_red_num = Utils.findRequiredViewAsType(source, R.id.guard_me_red_num, "field 'guard_me_red_num'", TextView.class);
    target.guard_me_num = Utils.findRequiredViewAsType(source, R.id.guard_me_num, "field 'guard_me_num'", TextView.class);
    target.follow_red = Utils.findRequiredViewAsType(source, R.id.follow_red, "field 'follow_red'", TextView.class);
    target.follow_red_num = Utils.findRequiredViewAsType(source, R.id.follow_red_num, "field 'follow_red_num'", TextView.class);
    target.follow_num = Utils.findRequiredViewAsType(source, R.id.follow_num, "field 'follow_num'", TextView.class);
    target.fans_red = Utils.findRequiredViewAsType(source, R.id.fans_red, "field 'fans_red'", TextView.class);
    target.fans_red_num = Utils.findRequiredViewAsType(source, R.id.fans_red_num, "field 'fans_red_num'", TextView.class);
    target.fans_num = Utils.findRequiredViewAsType(source, R.id.fans_num, "field 'fans_num'", TextView.class);
    target.dynamic_red = Utils.findRequiredViewAsType(source, R.id.dynamic_red, "field 'dynamic_red'", TextView.class);
    target.dynamic_red_num = Utils.findRequiredViewAsType(source, R.id.dynamic_red_num, "field 'dynamic_red_num'", TextView.class);
    target.dynamic_num = Utils.findRequiredViewAsType(source, R.id.dynamic_num, "field 'dynamic_num'", TextView.class);
    target.visitor_red = Utils.findRequiredViewAsType(source, R.id.visitor_red, "field 'visitor_red'", TextView.class);
    target.visitor_red_num = Utils.findRequiredViewAsType(source, R.id.visitor_red_num, "field 'visitor_red_num'", TextView.class);
    target.visitor_num = Utils.findRequiredViewAsType(source, R.id.visitor_num, "field 'visitor_num'", TextView.class);
    target.dnd_view = Utils.findRequiredView(source, R.id.dnd_view, "field 'dnd_view'");
    // R.id.btn_bug_vip is a separate id from R.id.btn_buy_vip, which is bound further down. Each
    // gets its own field and its own listener.
    view = Utils.findRequiredView(source, R.id.btn_bug_vip, "field 'btn_bug_vip' and method 'onViewClicked'");
    target.btn_bug_vip = Utils.castView(view, R.id.btn_bug_vip, "field 'btn_bug_vip'", RelativeLayout.class);
    viewBugVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // dndmode (R.id.dndmode, a RelativeLayout) is a different binding from the CheckBox dnd_mode
    // (R.id.dnd_mode); the two names differ only by the underscore.
    target.dndmode = Utils.findRequiredViewAsType(source, R.id.dndmode, "field 'dndmode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_my_bill, "field 'btn_my_bill' and method 'onViewClicked'");
    target.btn_my_bill = view;
    viewMyBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_beautyset, "field 'btn_beautyset' and method 'onViewClicked'");
    target.btn_beautyset = Utils.castView(view, R.id.btn_beautyset, "field 'btn_beautyset'", TextView.class);
    viewBeautySet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_settings, "field 'btnSettings' and method 'onViewClicked'");
    target.btnSettings = Utils.castView(view, R.id.btn_settings, "field 'btnSettings'", TextView.class);
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gold_income_text = Utils.findRequiredViewAsType(source, R.id.gold_income_text, "field 'gold_income_text'", TextView.class);
    target.tv_my_bill = Utils.findRequiredViewAsType(source, R.id.tv_my_bill, "field 'tv_my_bill'", TextView.class);
    target.my_gold_img = Utils.findRequiredViewAsType(source, R.id.my_gold_img, "field 'my_gold_img'", ImageView.class);
    target.mine_top_bg = Utils.findRequiredViewAsType(source, R.id.mine_top_bg, "field 'mine_top_bg'", RelativeLayout.class);
    target.mine_edit_info_layout = Utils.findRequiredViewAsType(source, R.id.mine_edit_info_layout, "field 'mine_edit_info_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_vip, "field 'btn_buy_vip' and method 'onViewClicked'");
    target.btn_buy_vip = Utils.castView(view, R.id.btn_buy_vip, "field 'btn_buy_vip'", TextView.class);
    viewBuyVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.buy_vip_view = Utils.findRequiredView(source, R.id.buy_vip_view, "field 'buy_vip_view'");
    target.verify_view = Utils.findRequiredView(source, R.id.verify_view, "field 'verify_view'");
    target.vip_tip = Utils.findRequiredViewAsType(source, R.id.vip_tip, "field 'vip_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_my_gold, "field 'btn_my_gold' and method 'onViewClicked'");
    target.btn_my_gold = Utils.castView(view, R.id.btn_my_gold, "field 'btn_my_gold'", TextView.class);
    viewMyGold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.my_gold_view = Utils.findRequiredView(source, R.id.my_gold_view, "field 'my_gold_view'");
    view = Utils.findRequiredView(source, R.id.btn_mine_in_come, "field 'btn_mine_in_come' and method 'onViewClicked'");
    target.btn_mine_in_come = Utils.castView(view, R.id.btn_mine_in_come, "field 'btn_mine_in_come'", TextView.class);
    viewMineInCome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mine_in_come_view = Utils.findRequiredView(source, R.id.mine_in_come_view, "field 'mine_in_come_view'");
    target.vip_img = Utils.findRequiredViewAsType(source, R.id.vip_img, "field 'vip_img'", ImageView.class);
    target.action_rv = Utils.findRequiredViewAsType(source, R.id.action_rv, "field 'action_rv'", RecyclerView.class);
    target.ic_mine_vip = Utils.findRequiredViewAsType(source, R.id.ic_mine_vip, "field 'ic_mine_vip'", ImageView.class);
    // From here on the description names only the method. These nine views get a listener but no
    // fragment field, so viewEditProfile and the fields after it are the only references this
    // binding keeps to them.
    view = Utils.findRequiredView(source, R.id.tv_edit_profile, "method 'onViewClicked'");
    viewEditProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guard_me, "method 'onViewClicked'");
    viewGuardMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow, "method 'onViewClicked'");
    viewFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fans, "method 'onViewClicked'");
    viewFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dynamic, "method 'onViewClicked'");
    viewDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_visitor, "method 'onViewClicked'");
    viewVisitor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_task_center, "method 'onViewClicked'");
    viewTaskCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Chat_strategy, "method 'onViewClicked'");
    viewChatStrategy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_customer_service, "method 'onViewClicked'");
    viewCustomerService = view;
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
    // Read into a local before the field is cleared, so the nulling below still has the fragment
    // to work on.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields the constructor set on the fragment are cleared. The views themselves are
    // left alone apart from their listeners.
    target.ivHead = null;
    target.tvName = null;
    target.tvVip = null;
    target.tvId = null;
    target.barBaseInfo = null;
    target.btnCharge = null;
    target.dnd_mode = null;
    target.btnPriceSetting = null;
    target.price_view = null;
    target.btn_share = null;
    target.banner = null;
    target.videoVerifyLayout = null;
    target.my_gold = null;
    target.guard_me_red = null;
    target.guard_me_red_num = null;
    target.guard_me_num = null;
    target.follow_red = null;
    target.follow_red_num = null;
    target.follow_num = null;
    target.fans_red = null;
    target.fans_red_num = null;
    target.fans_num = null;
    target.dynamic_red = null;
    target.dynamic_red_num = null;
    target.dynamic_num = null;
    target.visitor_red = null;
    target.visitor_red_num = null;
    target.visitor_num = null;
    target.dnd_view = null;
    target.btn_bug_vip = null;
    target.dndmode = null;
    target.btn_my_bill = null;
    target.btn_beautyset = null;
    target.btnSettings = null;
    target.gold_income_text = null;
    target.tv_my_bill = null;
    target.my_gold_img = null;
    target.mine_top_bg = null;
    target.mine_edit_info_layout = null;
    target.btn_buy_vip = null;
    target.buy_vip_view = null;
    target.verify_view = null;
    target.vip_tip = null;
    target.btn_my_gold = null;
    target.my_gold_view = null;
    target.btn_mine_in_come = null;
    target.mine_in_come_view = null;
    target.vip_img = null;
    target.action_rv = null;
    target.ic_mine_vip = null;

    // Each listener is removed before its reference is dropped. Every one of these fields is
    // non-null here, because the constructor either sets all of them or throws before this object
    // exists.
    viewBarBaseInfo.setOnClickListener(null);
    viewBarBaseInfo = null;
    viewDndMode.setOnClickListener(null);
    viewDndMode = null;
    viewPriceSetting.setOnClickListener(null);
    viewPriceSetting = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewVideoVerify.setOnClickListener(null);
    viewVideoVerify = null;
    viewBugVip.setOnClickListener(null);
    viewBugVip = null;
    viewMyBill.setOnClickListener(null);
    viewMyBill = null;
    viewBeautySet.setOnClickListener(null);
    viewBeautySet = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;
    viewBuyVip.setOnClickListener(null);
    viewBuyVip = null;
    viewMyGold.setOnClickListener(null);
    viewMyGold = null;
    viewMineInCome.setOnClickListener(null);
    viewMineInCome = null;
    viewEditProfile.setOnClickListener(null);
    viewEditProfile = null;
    viewGuardMe.setOnClickListener(null);
    viewGuardMe = null;
    viewFollow.setOnClickListener(null);
    viewFollow = null;
    viewFans.setOnClickListener(null);
    viewFans = null;
    viewDynamic.setOnClickListener(null);
    viewDynamic = null;
    viewVisitor.setOnClickListener(null);
    viewVisitor = null;
    viewTaskCenter.setOnClickListener(null);
    viewTaskCenter = null;
    viewChatStrategy.setOnClickListener(null);
    viewChatStrategy = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
  }
}
