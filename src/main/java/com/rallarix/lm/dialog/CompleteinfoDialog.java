/*
 * Collects a nickname, a gender and an optional code from the signed-in user and submits them as a
 * profile update. init wires the views, fills the name from the stored user or a random name, and
 * tracks the gender choice; picking female swaps the form for a second panel. Confirm checks the
 * fields and calls submitInfo. submitInfo chains the update into a user refresh and keeps the
 * update response for its red packet. It may then restart MainActivity, shows any red packet, and
 * closes the dialog, with the loading dialog covering the request on both success and error.
 */
package com.rallarix.lm.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.rallarix.baselibs.base.BaseDialogFragment;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.rallarix.lm.module.MainActivity;
import com.rallarix.lm.module.login.RedPacketDialog;
import com.dalretec.torvatix.data.model.UserUpdateResp;

import app.base.widget.dialog.LiveVideoController;
import app.push.PushAliasHelper;
import app.core.Navigator;
import app.util.ToastUtil2;
import app.call.api.UserRepository2;
import app.data.model.LoginInfo;
import app.data.model.RandomNameResult;
import app.data.model.UserInfo2;
import api.rx.SingleErrorObserver;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * @className: CompleteinfoDialog
 * @packageName: com.rallarix.lm.dialog
 * @description: 完善个人信息
 */
public class CompleteinfoDialog extends BaseDialogFragment implements View.OnClickListener {
    @BindView(R.id.btn_confirm)
    public Button btn_confirm;
    @BindView(R.id.tv_code)
    public TextView tv_code;
    @BindView(R.id.ic_random)
    public RelativeLayout ic_random;
    @BindView(R.id.edit_name)
    public EditText edit_name;
    @BindView(R.id.et_code)
    public EditText et_code;
    @BindView(R.id.rg_gender)
    public RadioGroup rg_gender;
    //未设置信息
    @BindView(R.id.ll_register)
    public LinearLayout ll_register;
    //二次完善
    @BindView(R.id.ll_again)
    public LinearLayout ll_again;
    //选择性别
    @BindView(R.id.tv_again)
    public TextView tv_again;
    @BindView(R.id.again_confirm)
    public TextView again_confirm;
    @BindView(R.id.again_centent)
    public TextView again_centent;
    @BindView(R.id.rb_male)
    public RadioButton rb_male;
    /**
     * Gender code sent with the update: 0 until a radio button is picked, 1 for male, 2 for
     * female. Confirm refuses to submit while it is 0.
     */
    int gender = 0;
    String nickname;
    /**
     * Confirm reads et_code even while that field is still hidden, so an untouched code field
     * submits an empty string.
     */
    String code = "";
    LiveVideoController loadingDialog;
    /**
     * Captured once in init. A null value makes confirm send the user to login instead of
     * submitting, and submitInfo later reads its user id for the refresh.
     */
    LoginInfo user;
    String deviceToken;
    /**
     * Set inside the flatMap so the success handler, which only receives the refreshed user, can
     * still check whether the update returned a red packet.
     */
    UserUpdateResp updateResp;

    @Override
    public void init() {
        loadingDialog = new LiveVideoController(getContext());
        user = UserRepository2.getCurrentLogin();
        // Falls back to an empty string when no device token has been stored, and that value goes
        // straight into the profile update.
        deviceToken=PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.DEVICE_TOKEN,"");
        btn_confirm.setOnClickListener(this);
        tv_code.setOnClickListener(this);
        ic_random.setOnClickListener(this);
        tv_again.setOnClickListener(this);
        again_confirm.setOnClickListener(this);
        edit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Moves the cursor to the end after every change, including text set from the
                // stored or random nickname.
                edit_name.setSelection(editable.length());
            }
        });
        // A non-empty stored nickname wins; a random one is fetched only when it is empty.
        UserInfo2 mine = UserRepository2.getCurrentUser();
        if (!TextUtils.isEmpty(mine.realmGet$nickname())) {
            edit_name.setText(mine.realmGet$nickname());
        } else {
            //获取随机昵称
            loadRandomNickname();
        }
        //选中监听
        rg_gender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_male:
                        gender = 1;
                        break;
                    case R.id.rb_female:
                        gender = 2;
                        // Besides setting gender 2, choosing female hides the registration form
                        // and shows the second panel, which offers going back or continuing.
                        ll_register.setVisibility(View.GONE);
                        ll_again.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_complete_info;
    }

    @Override
    public boolean cancelOutside() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            if (user == null) {
                ToastUtil2.showToast(R.string.login_invalid);
                Navigator.startTpLogin(getContext());
                dismiss();
                return;
            }
            // Read from the field, not from the nickname set by loadRandomNickname, so edits made
            // after a random name are what gets sent.
            nickname = edit_name.getText().toString();
            if (TextUtils.isEmpty(nickname)) {
                ToastUtil2.showErrorToast(getString(R.string.complete_nick_hint));
                return;
            }
            if (gender == 0) {
                ToastUtil2.showErrorToast(getString(R.string.complete_sex_hint));
                return;
            }
            code = et_code.getText().toString();
            submitInfo();
        } else if (v.getId() == R.id.tv_code) {
            // The code input starts hidden behind this label; a tap reveals it, and nothing brings
            // the label back.
            tv_code.setVisibility(View.GONE);
            et_code.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.ic_random) {
            loadRandomNickname();
        } else if (v.getId() == R.id.tv_again) {
            //返回昵称填写
            ll_again.setVisibility(View.GONE);
            ll_register.setVisibility(View.VISIBLE);
            // Checking male fires the gender listener, so gender goes from 2 back to 1 as the form
            // returns.
            rb_male.setChecked(true);
        } else if (v.getId() == R.id.again_confirm) {
            //昵称填写
            ll_register.setVisibility(View.VISIBLE);
            // Returns to the form but leaves gender at 2, so a later confirm submits as female.
            ll_again.setVisibility(View.GONE);

        }
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    private void loadRandomNickname() {
        UserRepository2.getRandomName().subscribe(new SingleErrorObserver<RandomNameResult>() {
            @Override
            public void onSuccess(RandomNameResult result) {
                // Overwrites whatever was typed. On failure the field keeps its text and only the
                // server message is shown.
                nickname = result.realmGet$data();
                edit_name.setText(nickname);
            }

            @Override
            public void onError(String msg) {
                ToastUtil2.showErrorToast(msg);
            }
        });
    }

    private void submitInfo() {
        UserInfo2 userInfo = UserRepository2.getCurrentUser();
        loadingDialog.show();
        // The cached user's avatar is passed back unchanged along with an empty second argument,
        // so only name, gender, token and code come from this dialog.
        UserRepository2.updateUserProfile(nickname,  "", gender, userInfo.realmGet$avatar() ,deviceToken,code)
                .flatMap(new Function<UserUpdateResp, SingleSource<UserInfo2>>() {
                    @Override
                    public SingleSource<UserInfo2> apply(UserUpdateResp userInfo2) throws Exception {
                        updateResp = userInfo2;
                        // After a successful update the user is reloaded by id, so the success
                        // handler checks the refreshed user's gender rather than the local field.
                        return UserRepository2.refreshUser(user.realmGet$userid());
                    }
                })
                .subscribe(new SingleErrorObserver<UserInfo2>() {
                    @Override
                    public void onSuccess(UserInfo2 userInfo) {
                        loadingDialog.dismiss();
                        // Registers the refreshed user id as the push alias before any navigation,
                        // for both genders.
                        PushAliasHelper.addAlias(getContext(), userInfo.realmGet$userid());
                        //判断是男性还是女性 如果是女性跳转主页，男性什么都不做
                        if (userInfo.realmGet$gender() == 2) {
                            Intent intent = new Intent(getContext(), MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            if (updateResp != null && updateResp.redpacket != null) {
                                // The cleared task would take the red packet with it, so the main
                                // page opens once the red packet is closed.
                                final Context context = getContext();
                                // The context is captured just above because this dialog is
                                // dismissed before the callback runs, when getContext would no
                                // longer return it. The callbacks are non-recursive and sit on the
                                // same manager that shows the red packet below. The listener
                                // removes itself at the first RedPacketDialog destruction, so
                                // MainActivity starts only once.
                                getFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                                    @Override
                                    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                                        if (f instanceof RedPacketDialog) {
                                            fm.unregisterFragmentLifecycleCallbacks(this);
                                            context.startActivity(intent);
                                        }
                                    }
                                }, false);
                            } else {
                                startActivity(intent);
                            }
                        }
                        // Shown after the callback above is registered and before this dialog is
                        // dismissed. Example: gender 2 with a red packet shows the packet, and
                        // closing it starts MainActivity; gender 1 shows the packet and stays on
                        // the current screen.
                        if (updateResp != null && updateResp.redpacket != null) {
                            RedPacketDialog dialog = new RedPacketDialog();
                            dialog.setOpened(false)
                                    .setRedPacket(updateResp.redpacket)
                                    .show(getFragmentManager(), null);
                        }
                        // Runs on every successful path, whatever the gender or red packet.
                        dismiss();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil2.showErrorToast(msg);
                        // On error the dialog stays open with the entered values, so the user can
                        // confirm again.
                        loadingDialog.dismiss();
                    }
                });
    }
}
