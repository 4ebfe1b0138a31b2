/*
 * Shows the price settings: the chosen video and voice answer rates, a private-message charge
 * toggle and a help link. The toggle state lives in the setting object, seeded with msgcharge 2
 * and replaced by whatever observeSettings emits. A tap flips the value through updateMsgCharge,
 * which changes the field and the icon only after the server call succeeds. The two rate rows open
 * PriceItemActivity with type 0 or 1, and onResume reloads their texts from the current user, so a
 * choice saved there appears on return.
 */
package com.rallarix.lm.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;

import app.base.widget.dialog.LiveVideoController;
import app.util.ToastUtil2;
import app.call.api.ShopRepository;
import app.call.api.UserRepository2;
import app.data.model.SystemSettings;
import app.data.model.UserInfo2;
import api.rx.DefaultErrorSubscriber;
import api.rx.SingleErrorObserver;
import api.rx.AppSingleton;
import app.scheme.SchemeRouter;
import app.core.Navigator;

public class PriceSettingActivity extends BaseActivity {
    @BindView(R.id.tv_video_answer)
    public TextView tvVideoAnswer;
    @BindView(R.id.tv_voice_answer)
    public TextView tvVoiceAnswer;
    @BindView(R.id.checkbox_private_letter)
    public TextView checkboxPrivateLetter;

    @BindView(R.id.ll_video_answer)
    public LinearLayout ll_video_answer;
    @BindView(R.id.ll_voice_answer)
    public LinearLayout ll_voice_answer;

    @BindDrawable(R.mipmap.ic_uncheck)
    public Drawable uncheck;
    @BindDrawable(R.mipmap.ic_check)
    public Drawable check;

    /**
     * Kept locally so the toggle has a value before settings arrive. msgcharge 1 shows the check
     * drawable; any other value shows uncheck.
     */
    private SystemSettings setting = new SystemSettings();
    private LiveVideoController loadingDialog;

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_charge_settings;
    }

    /**
     * Seeds msgcharge with 2, so a tap before loading finishes sends 1.
     */
    @Override
    public void init() {
        //默认2
        setting.realmSet$msgcharge(2);
        //缓存
        ShopRepository.observeSettings(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.READ_CACHE, false))
                .subscribe(new DefaultErrorSubscriber<SystemSettings>() {
                    @Override
                    public void onNext(SystemSettings settings) {
                        // The emitted object replaces the seeded one, so later toggles read its
                        // msgcharge.
                        setting = settings;
                        //填充默认数据
                        checkboxPrivateLetter.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                settings.realmGet$msgcharge() == 1 ? PriceSettingActivity.this.check : uncheck, null);
                    }

                    // A failed load is silent and leaves the seeded value 2 in place.
                    @Override
                    public void onError(String message) {

                    }
                });
    }

    @Override
    public void initView() {
        setBack();
        setTitle(getString(R.string.price_setting));
        loadingDialog = new LiveVideoController(this);
    }

    /**
     * Runs on every return to this screen, including after PriceItemActivity finishes, so the rate
     * texts match the user record saved there. With no current user the texts are left unchanged.
     */
    @Override
    public void onResume() {
        super.onResume();

        UserInfo2 user = UserRepository2.getCurrentUser();
        if (user != null) {
            tvVideoAnswer.setText(user.realmGet$videoRateText());
            tvVoiceAnswer.setText(user.realmGet$audioRateText());
        }
    }


    @OnClick({R.id.checkbox_private_letter, R.id.ll_video_answer, R.id.ll_voice_answer,
            R.id.iv_promote})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_promote: //升级帮助
                SchemeRouter.route(this, "valtaren://webview?url=https://helpcenter.example/help/guide.php");
                break;
            case R.id.checkbox_private_letter: //私信收费
                // Example: msgcharge 1 sends 2, while 2 or any other value sends 1.
                updateMsgCharge(setting.realmGet$msgcharge() == 1 ? 2 : 1);
                break;
            case R.id.ll_video_answer: //视频接听费
                // Type 0 opens the video rate list and type 1 the voice list, matching
                // PriceItemActivity's type field.
                Navigator.startPriceItem(this, 0);
                break;
            case R.id.ll_voice_answer: //语音接听费
                Navigator.startPriceItem(this, 1);
                break;
        }
    }

    /**
     * Only the third argument of updateSettings is filled; the other three are null. The local
     * field and icon change only in onSuccess, so a failure leaves the toggle as it was.
     */
    public void updateMsgCharge(final Integer msgCharge) {
        loadingDialog.show();
        //后台同步数据
        ShopRepository.updateSettings(null, null, msgCharge, null)
                .subscribe(new SingleErrorObserver<AppSingleton>() {
                    @Override
                    public void onError(String message) {
                        ToastUtil2.showTextRes(R.string.set_failed);
                        loadingDialog.dismiss();
                    }
                    @Override
                    public void onSuccess(AppSingleton appSingleton) {
                        ToastUtil2.showTextRes(R.string.set_success);
                        // The parameter is an Integer, so it is null-checked before being unboxed
                        // in the comparison below.
                        if (msgCharge != null) {
                            setting.realmSet$msgcharge(msgCharge);
                            checkboxPrivateLetter.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                    msgCharge == 1 ? PriceSettingActivity.this.check : uncheck, null);
                        }
                        loadingDialog.dismiss();
                    }
                });
    }


}
