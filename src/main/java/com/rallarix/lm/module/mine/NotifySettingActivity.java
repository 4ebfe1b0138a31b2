/*
 * Shows and edits two groups of notification settings for the current user. The message and video
 * accept switches are read through ShopRepository: init subscribes to its settings stream into
 * settingCache. A tap sends the toggled value through updateAcceptSettings and changes the cache
 * and views only after the request succeeds. The ring, vibrate and floating-message flags are
 * stored locally as JSON NotifySettings under a per-user PropertiesUtil key. A tap on one of them
 * flips the flag, redraws its check icon and writes the whole object back at once.
 */
package com.rallarix.lm.module.mine;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;

import app.chat.dialog.NotifyPermissionHelper;
import app.call.api.ShopRepository;
import app.call.api.UserRepository2;
import app.data.model.NotifySettings;
import app.data.model.SystemSettings;
import app.data.model.UserInfo2;
import app.base.widget.dialog.LiveVideoController;
import app.util.GsonUtils;
import app.util.ToastUtil2;
import api.rx.AppSingleton;
import api.rx.DefaultErrorSubscriber;
import api.rx.SingleErrorObserver;

public class NotifySettingActivity extends BaseActivity {

  @BindView(R.id.checkbox_accept_msg)
  public CheckBox checkboxAcceptMsg;

  @BindView(R.id.cb_tv_msg)
  public TextView cb_tv_msg;

  @BindDrawable(R.mipmap.ic_check)
  public Drawable check;

  @BindDrawable(R.mipmap.ic_uncheck)
  public Drawable uncheck;

  @BindView(R.id.checkbox_ring_msg)
  public TextView ring_msg;

  @BindView(R.id.checkbox_ring_call)
  public TextView ring_call;

  @BindView(R.id.checkbox_vibrate_msg)
  public TextView vibrate_msg;

  @BindView(R.id.checkbox_vibrate_call)
  public TextView vibrate_call;

  @BindView(R.id.checkbox_msg_float)
  public TextView msg_float;

  @BindView(R.id.ll_msg_float)
  public LinearLayout ll_msg_float;

  @BindView(R.id.checkbox_accept_video)
  public CheckBox checkboxAcceptVideo;

  @BindView(R.id.cb_tv_video)
  public TextView cb_tv_video;

  /**
   * A value of 1 shows as enabled, and a toggle from 1 sends 2 while any other value sends 1.
   */
  private SystemSettings settingCache = new SystemSettings();

  private LiveVideoController loadingDialog;

  private String settingsKey;

  private NotifySettings notifySettings;

  @Override
  public void init() {
    // Seeded before subscribing so that a tap arriving before onNext still computes a toggle. With
    // 1 cached, a message-accept tap sends 2.
    settingCache.realmSet$callaccept(1);
    settingCache.realmSet$msgaccept(1);
    // Passes the stored READ_CACHE flag (false when unset) to observeSettings. Each emission
    // replaces settingCache wholesale and resyncs both checkboxes and their labels; errors are
    // ignored and leave the seeded values in place.
    ShopRepository.observeSettings(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.READ_CACHE, false)).subscribe(new DefaultErrorSubscriber<SystemSettings>() {
      @Override
      public void onNext(SystemSettings systemSettings) {
        settingCache = systemSettings;

        checkboxAcceptMsg.setChecked(systemSettings.realmGet$msgaccept() == 1);
        cb_tv_msg.setText(systemSettings.realmGet$msgaccept() == 1 ? "已开启" : "已关闭");

        checkboxAcceptVideo.setChecked(systemSettings.realmGet$callaccept() == 1);
        cb_tv_video.setText(systemSettings.realmGet$callaccept() == 1 ? "已开启" : "已关闭");
      }

      @Override
      public void onError(String err) {

      }
    });

    UserInfo2 userInfo = UserRepository2.getCurrentUser();
    // The key is USER_NOTIFY's value with the user id appended, so each account keeps its own
    // flags. For user id 42 the key is that prefix followed by 42.
    this.settingsKey = String.format("%s%s", PropertiesUtil.SpKey.USER_NOTIFY, userInfo.realmGet$userid());
    this.notifySettings = GsonUtils.fromJson(PropertiesUtil.getInstance().getString(settingsKey, ""), NotifySettings.class);
    // A null parse result falls back to a fresh NotifySettings, so the icon setup below and every
    // later toggle can use it without null checks.
    if (this.notifySettings == null) {
      this.notifySettings = new NotifySettings();
    }

    // Each flag is shown as a right-hand compound drawable: check when true, uncheck when false.
    this.ring_msg.setCompoundDrawablesWithIntrinsicBounds(null, null, notifySettings.msgRingEnabled ? check : uncheck, null);
    this.vibrate_msg.setCompoundDrawablesWithIntrinsicBounds(null, null, notifySettings.msgVibrateEnabled ? check : uncheck, null);
    this.ring_call.setCompoundDrawablesWithIntrinsicBounds(null, null, notifySettings.callRingEnabled ? check : uncheck, null);
    this.vibrate_call.setCompoundDrawablesWithIntrinsicBounds(null, null, notifySettings.callVibrateEnabled ? check : uncheck, null);
    this.msg_float.setCompoundDrawablesWithIntrinsicBounds(null, null, notifySettings.msgFloatEnabled ? check : uncheck, null);

    // The floating-message row is visible only when canDrawOverlays returns true. Otherwise it is
    // GONE and its flag cannot be tapped here.
    ll_msg_float.setVisibility(!NotifyPermissionHelper.getInstance().canDrawOverlays() ? View.GONE : View.VISIBLE);
  }

  @Override
  public void initView() {
    getTitleBar().setTitle("新消息通知设置")
      .setLeftClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          finish();
        }
      });

    // updateAcceptSettings shows this dialog before each request and dismisses it in both
    // callbacks.
    loadingDialog = new LiveVideoController(this);
  }

  @Override
  @OnClick({R.id.checkbox_vibrate_call, R.id.checkbox_vibrate_msg, R.id.checkbox_ring_msg, R.id.checkbox_ring_call, R.id.checkbox_accept_msg, R.id.checkbox_accept_video, R.id.checkbox_msg_float})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.checkbox_accept_msg:
        this.updateAcceptSettings(settingCache.realmGet$msgaccept() == 1 ? 2 : 1, null);
        break;
      case R.id.checkbox_accept_video:
        this.updateAcceptSettings(null, settingCache.realmGet$callaccept() == 1 ? 2 : 1);
        break;
      case R.id.checkbox_ring_msg:
        notifySettings.msgRingEnabled = !notifySettings.msgRingEnabled;
        ring_msg.setCompoundDrawablesWithIntrinsicBounds(null, null, notifySettings.msgRingEnabled ? check : uncheck, null);
        saveSettings();
        break;
      case R.id.checkbox_ring_call:
        notifySettings.callRingEnabled = !notifySettings.callRingEnabled;
        ring_call.setCompoundDrawablesWithIntrinsicBounds(null, null, notifySettings.callRingEnabled ? check : uncheck, null);
        saveSettings();
        break;
      case R.id.checkbox_vibrate_call:
        notifySettings.callVibrateEnabled = !notifySettings.callVibrateEnabled;
        vibrate_call.setCompoundDrawablesWithIntrinsicBounds(null, null, notifySettings.callVibrateEnabled ? check : uncheck, null);
        saveSettings();
        break;
      case R.id.checkbox_vibrate_msg:
        notifySettings.msgVibrateEnabled = !notifySettings.msgVibrateEnabled;
        vibrate_msg.setCompoundDrawablesWithIntrinsicBounds(null, null, notifySettings.msgVibrateEnabled ? check : uncheck, null);
        saveSettings();
        break;
      case R.id.checkbox_msg_float:
        notifySettings.msgFloatEnabled = !notifySettings.msgFloatEnabled;
        // The float flag is also handed to NotifyPermissionHelper before the icon is redrawn and
        // the flag is saved.
        NotifyPermissionHelper.getInstance().setNotifyEnabled(notifySettings.msgFloatEnabled);
        msg_float.setCompoundDrawablesWithIntrinsicBounds(null, null, notifySettings.msgFloatEnabled ? check : uncheck, null);
        saveSettings();
        break;
    }
  }


  private void saveSettings() {
    // Returns early if notifySettings has not been loaded by init yet. Otherwise the whole object
    // is serialized and overwrites the previous JSON under settingsKey.
    if (this.notifySettings == null) {
      return;
    }
    PropertiesUtil.getInstance().putString(settingsKey, GsonUtils.toJson(this.notifySettings));
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_notify_setting;
  }

  /**
   * A null argument is passed as null to updateSettings (the last two arguments are always null
   * here), and that setting's cache and views stay as they are. Only non-null values are applied
   * on success. Example: (2, null) sets msgaccept to 2, unchecks the message box and sets its
   * label to the disabled text.
   */
  public void updateAcceptSettings(Integer msgaccept, Integer callaccept) {
    loadingDialog.show();
    ShopRepository.updateSettings(msgaccept, callaccept, null, null)
      .subscribe(new SingleErrorObserver<AppSingleton>() {

          @Override
          public void onSuccess(AppSingleton model) {
            ToastUtil2.show(R.string.set_success);
            if (msgaccept != null) {
              settingCache.realmSet$msgaccept(msgaccept);
              checkboxAcceptMsg.setChecked(msgaccept == 1);
              cb_tv_msg.setText(msgaccept == 1 ? "已开启" : "已关闭");
            }
            if (callaccept != null) {
              settingCache.realmSet$callaccept(callaccept);
              checkboxAcceptVideo.setChecked(callaccept == 1);
              cb_tv_video.setText(callaccept == 1 ? "已开启" : "已关闭");
            }
            loadingDialog.dismiss();
          }

          @Override
          public void onError(String err) {
            // On failure settingCache is unchanged, so the next tap computes the same toggle
            // again.
            ToastUtil2.show(R.string.set_failed);

            loadingDialog.dismiss();
          }
        });
  }
}
