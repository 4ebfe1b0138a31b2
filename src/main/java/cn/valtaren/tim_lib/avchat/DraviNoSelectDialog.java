/*
 * Bottom sheet that lets the user start a video or audio call to callInfo's user, showing each
 * rate text when it is present. setCallInfo must be called before the dialog is shown, because
 * init dismisses the dialog when callInfo is null. A tap must pass two click-interval checks and
 * then a gold check against the cached account. If gold is short, fast charge opens and the dialog
 * closes without calling.
 */
package cn.valtaren.tim_lib.avchat;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarix.apppublicmodule.R;
import com.rallarix.baselibs.base.BaseDialogFragment;
import com.luck.picture.lib.tools.DoubleUtils;
import com.tencent.qcloud.tim.uikit.R2;

import app.util.ScreenUtils;
import app.call.api.UserRepository;
import app.data.model.MyAccount;
import app.data.model.CallLogItem;
import app.fastcharge.FastChargeLauncher;
import app.dravino.CallManager;

public class DraviNoSelectDialog extends BaseDialogFragment {

  private CallLogItem callInfo;

  public DraviNoSelectDialog setCallInfo(CallLogItem callInfo) {
    this.callInfo = callInfo;
    return this;
  }

  @Override
  public int getDialogStyle() {
    return com.tencent.qcloud.tim.uikit.R.style.ActionSheetDialogStyle;
  }

  @Override
  public int getDialogWidth() {
    return ScreenUtils.screenWidth;
  }

  @Override
  public int getLayoutID() {
    return com.tencent.qcloud.tim.uikit.R.layout.dialog_av_call_select;
  }

  @Override
  public void init() {
    if (this.callInfo == null) {
      dismiss();
      return;
    }

    // Example: video_rate_text "20/min" gives "视频通话（20/min）". An empty rate gives the plain label,
    // and String.format ignores the unused argument.
    tvVideo.setText(String.format(!TextUtils.isEmpty(callInfo.video_rate_text) ? "视频通话（%s）" : "视频通话", callInfo.video_rate_text));
    tvAudio.setText(String.format(!TextUtils.isEmpty(callInfo.audio_rate_text) ? "语音通话（%s）" : "语音通话", callInfo.audio_rate_text));

  }

  @BindView(R2.id.tv_video)
  public TextView tvVideo;
  @BindView(R2.id.tv_audio)
  public TextView tvAudio;
  @BindView(R2.id.tv_cancel)
  public TextView tvCancel;

  /**
   * Static, so the 1000 ms window spans dialog instances. Example: taps at 5000, 5600 and 6001 ms
   * pass, fail and pass, because a rejected tap leaves lastClickTime unchanged.
   */
  private static long lastClickTime;

  public static boolean checkClickInterval() {
    long currentClickTime = System.currentTimeMillis();
    if (currentClickTime - lastClickTime < 1000) {
      return false;
    } else {
      lastClickTime = currentClickTime;
      return true;
    }
  }

  @OnClick({R2.id.tv_video, R2.id.tv_audio, R2.id.tv_cancel})
  public void onClick(View v) {
    // A tap on cancel matches neither branch and only reaches the final dismiss.
    if (DoubleUtils.isFastDoubleClick()) {
      return;
    }

    int id = v.getId();
    if (id == com.tencent.qcloud.tim.uikit.R.id.tv_video) {
      if (checkClickInterval()) {
        MyAccount myAccount = UserRepository.getCachedInfo();
        if (isGoldInsufficient(myAccount, this.callInfo.videoRate)) {
          dismiss();
          return;
        }
        // Call type 2 is video here, and the audio branch below passes 1.
        CallManager.getInstance().startCallWithPermission(getActivity(), 2, callInfo.userid);
      }
    } else if (id == com.tencent.qcloud.tim.uikit.R.id.tv_audio) {
      if (checkClickInterval()) {
        MyAccount myAccount = UserRepository.getCachedInfo();
        if (isGoldInsufficient(myAccount, this.callInfo.audioRate)) {
          dismiss();
          return;
        }
        CallManager.getInstance().startCallWithPermission(getActivity(), 1, callInfo.userid);
      }
    }
    this.dismiss();
  }

  private boolean isGoldInsufficient(MyAccount myAccount, int limit) {
    // A null cached account counts as enough gold, so the call goes ahead. Example: gold 30
    // against a rate of 50 opens fast charge and returns true.
    if (myAccount == null) {
      return false;
    }
    if (myAccount.gold < limit) {
      FastChargeLauncher.getInstance().startFastChargeWith(getActivity(), getActivity().getString(R.string.gold_not_enough), "sendgift", "");
      return true;
    }
    return false;
  }

  @Override
  public int getGravity() {
    return Gravity.BOTTOM;
  }
}
