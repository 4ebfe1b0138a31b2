/*
 * Completes a new user's profile after a third-party login. Third-party details from the intent
 * fill in the nickname and avatar; without them a random nickname is requested. An install SDK
 * wake-up can fill in the invite code. On submit, a login, a gender and a nickname are required.
 * The profile update and a user refresh then run as one chain. On success the push alias is set,
 * and the main screen opens either at once or after a red packet dialog is destroyed. Gender and
 * birth date are set by listeners from initView and read when submitting.
 */
package com.rallarix.lm.module.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.data.model.LoginInfo;
import app.data.model.UserInfo2;
import api.rx.SingleErrorObserver;
import app.call.api.UserRepository2;
import app.install.sdk.InstallClient;
import app.openinstall.callback.WakeUpListener;
import app.openinstall.error.OpenInstallError;
import app.util.ToastUtil2;
import app.core.Navigator;
import app.ads.DatePickerFactory;
import app.base.widget.dialog.LiveVideoController;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import app.push.PushAliasHelper;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.fm.openinstall.model.AppData;
import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.dalretec.torvatix.data.model.QQUserInfo;
import com.dalretec.torvatix.data.model.TPUserInfo;
import com.dalretec.torvatix.data.model.UserUpdateResp;
import com.dalretec.torvatix.data.model.WXUserInfo;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CompleteInfoActivity extends BaseActivity {
    public static final String USER_INFO = "userInfo";

    public static final int REQUEST_CODE = 2035;

    @BindView(R.id.rb_male)
    public RadioButton rb_male;

    @BindView(R.id.rb_female)
    public RadioButton rb_female;

    @BindView(R.id.rg_gender)
    public RadioGroup rg_gender;

    @BindView(R.id.tv_3)
    public TextView tv_3;

    @BindView(R.id.et_invite)
    public EditText etInvite;

    @BindView(R.id.nick_name_et)
    public EditText nick_name_et;

    @BindView(R.id.birth_tv)
    public TextView birth_tv;

    @BindString(R.string.gender_def)
    public String def;
    @BindString(R.string.gender_male)
    public String male;

    @BindString(R.string.gender_female)
    public String female;

    /**
     * Read again from the text field at submit; before that it holds the third-party nickname, if
     * any.
     */
    private String nickName = "";
    /**
     * Starts as the birth label's text from initView and is replaced by a picked value in
     * year-month-day form.
     */
    private String birthDate;
    private int gender = 0;//0 未设置属性， 1男 2女
    
    /**
     * Taken from the third-party profile in init; it stays null without one and is still sent on
     * submit.
     */
    private String avatarUrl;

    private String inviteCode;

    private LiveVideoController loadingDialog;

    /**
     * Stored inside the update chain and read on success to decide whether a red packet dialog
     * comes first.
     */
    private UserUpdateResp updateResp;

    /**
     * The current login from init; submitInfo sends the user back to login when this is null.
     */
    private LoginInfo user;
    private DatePicker datePicker;
    public String deviceToken;

    /**
     * Static accessors that take the activity explicitly; the anonymous listeners and observers
     * below read and write state through them.
     */
    public static int setGender(CompleteInfoActivity activity, int value) {
        activity.gender = value;
        return value;
    }

    public static String getBirthDate(CompleteInfoActivity activity) {
        return activity.birthDate;
    }

    public static String setBirthDate(CompleteInfoActivity activity, String value) {
        activity.birthDate = value;
        return value;
    }

    public static String parseUserId(CompleteInfoActivity activity,String s) throws JSONException {
        return activity.parseIdFromJson(s);
    }

    public static LiveVideoController getLoadingDialog(CompleteInfoActivity activity) {
        return activity.loadingDialog;
    }

    public static UserUpdateResp getUpdateResp(CompleteInfoActivity activity) {
        return activity.updateResp;
    }

    public static UserUpdateResp setUpdateResp(CompleteInfoActivity activity, UserUpdateResp value) {
        activity.updateResp = value;
        return value;
    }

    public static LoginInfo getUser(CompleteInfoActivity activity) {
        return activity.user;
    }

    private void initInstallData() {
        //用户体验分发SDK
        InstallClient.init(this);
        // The result is used when there is no error or the error is not retryable; a retryable
        // error leaves the invite field untouched.
        InstallClient.fetchWakeUp(new WakeUpListener() {
            @Override
            public void onWakeUp(AppData appData, OpenInstallError openInstallError) {
                if (openInstallError == null || !openInstallError.isRetryable()) {//不需要重试
                    if (appData != null) {
                        appData.getChannel();
                        String bindData = appData.getData();
                        // The bound data must be a JSON object with an id, which becomes the
                        // pre-filled invite code; bad JSON is only printed.
                        if (!TextUtils.isEmpty(bindData)) {
                            try {
                                String id = parseUserId(CompleteInfoActivity.this,bindData);
                                etInvite.setText(id);
                            }catch(JSONException e){
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * get throws JSONException when the text is not a JSON object or has no id; toString turns a
     * number or string into text, e.g. {"id":42} gives 42.
     */
    private String parseIdFromJson(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        return jsonObject.get("id").toString();
    }

    private void showConfirmTipDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.tip)
                .setMessage(R.string.gender_confirm_tip)
                .setPositiveButton(R.string.iknow, null)
                .show();
    }

    /**
     * Checks run in order. A missing login sends the user to login and closes this screen, and an
     * unset gender or empty nickname shows a hint and stops. Only after all three pass is the
     * loading dialog shown and the profile sent.
     */
    private void submitInfo() {
        if (user == null) {
            ToastUtil2.showResource(R.string.login_invalid);
            Navigator.startTpLogin(this);
            finish();
            return;
        }

        if (gender == 0) {
            ToastUtil2.showMessage(getString(R.string.complete_sex_hint));
            return;
        }

        nickName = nick_name_et.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil2.showMessage("请输入昵称");
            return;
        }

        // The dialog is created in initView and is dismissed on both success and error below.
        loadingDialog.show();
        inviteCode = etInvite.getText().toString();
        // The update response is stored, then the user is reloaded by the current login's id; a
        // failure in either step reaches onError.
        UserRepository2
                .updateUserProfile(nickName, birthDate, gender, avatarUrl,deviceToken,inviteCode)
                .flatMap(new Function<UserUpdateResp, SingleSource<UserInfo2>>() {
                    @Override
                    public SingleSource<UserInfo2> apply(UserUpdateResp updateResp) throws Exception {
                        setUpdateResp(CompleteInfoActivity.this,updateResp);
                        return UserRepository2.refreshUser(getUser(CompleteInfoActivity.this).realmGet$userid());
                    }
                })
                .subscribe(new SingleErrorObserver<UserInfo2>() {
                    @Override
                    public void onSuccess(UserInfo2 userInfo2) {
                        getLoadingDialog(CompleteInfoActivity.this).dismiss();
                        // The push alias uses the refreshed user's id, not the earlier login's.
                        PushAliasHelper.addAlias(CompleteInfoActivity.this, userInfo2.realmGet$userid());
                        // With a red packet, the app is entered and the activity finishes once
                        // the red packet dialog is closed; otherwise this happens at once.
                        if (getUpdateResp(CompleteInfoActivity.this) != null
                                && getUpdateResp(CompleteInfoActivity.this).redpacket != null) {
                            // Registered before the dialog is shown so its destruction is caught.
                            // It unregisters itself at the first RedPacketDialog destroyed, so the
                            // main screen opens once. false limits it to fragments of this
                            // manager, not their children.
                            getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                                @Override
                                public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                                    if (f instanceof RedPacketDialog) {
                                        fm.unregisterFragmentLifecycleCallbacks(this);
                                        Navigator.startMain(CompleteInfoActivity.this);
                                        finish();
                                    }
                                }
                            }, false);
                            new RedPacketDialog()
                                    .setOpened(false)
                                    .setRedPacket(getUpdateResp(CompleteInfoActivity.this).redpacket)
                                    .show(getSupportFragmentManager(), null);
                        } else {
                            Navigator.startMain(CompleteInfoActivity.this);
                            finish();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtil2.showMessage(errorMsg);
                        getLoadingDialog(CompleteInfoActivity.this).dismiss();
                    }
                });
    }

    public void loadNickname() {
        // An unset gender asks for a nickname of gender 1, so 0 sends "1" and 2 sends "2"; the
        // local name shadows the field, which stays unchanged.
        int gender = this.gender == 0 ? 1 : this.gender;
        String genderStr = String.valueOf(gender);
        UserRepository2.getRandomNickname(genderStr).subscribe(new SingleErrorObserver<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> stringStringMap) {
                // Only a result with a nickname key replaces the field, and the cursor is then
                // moved to the end of the text.
                if (stringStringMap != null && stringStringMap.containsKey("nickname")) {
                    nick_name_et.setText(stringStringMap.get("nickname"));
                    if (!TextUtils.isEmpty(nick_name_et.getText())) {
                        nick_name_et.setSelection(nick_name_et.getText().length());
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil2.showMessage(errorMsg);
                getLoadingDialog(CompleteInfoActivity.this).dismiss();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_complete_info;
    }

    @Override
    public void init() {
        setTitle(R.string.complete_base_info);
        // The extra may be absent. A type other than the two handled still sets the field, using
        // the initial nickname and no avatar.
        TPUserInfo tpUserInfo = (TPUserInfo)getIntent().getSerializableExtra(USER_INFO);

        if (tpUserInfo != null) {
            if (tpUserInfo instanceof WXUserInfo) {
                WXUserInfo wxUserInfo = (WXUserInfo)tpUserInfo;
                nickName = wxUserInfo.nickname;
                avatarUrl = wxUserInfo.headimgurl;

            } else if (tpUserInfo instanceof QQUserInfo) {
                QQUserInfo qqUserInfo = (QQUserInfo)tpUserInfo;
                nickName = qqUserInfo.nickname;
                avatarUrl = qqUserInfo.figureurlQq2;
            }
                nick_name_et.setText(nickName);
            if (!TextUtils.isEmpty(nickName)) {
                nick_name_et.setSelection(nickName.length());
            }
        } else {
            // Without third-party info a random nickname is requested instead.
            loadNickname();
        }

        // Sent with the profile on submit; it falls back to the given default when nothing was
        // stored.
        deviceToken = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.DEVICE_TOKEN, "");
    
        user = UserRepository2.getCurrentLogin();
        initInstallData();
    }

    @Override
    public void initView() {
        loadingDialog = new LiveVideoController(this);
        // Maps the checked button to the gender codes in the field comment; any other id leaves
        // gender unchanged.
        rg_gender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_male://男
                        setGender(CompleteInfoActivity.this, 1);
                        break;

                    case R.id.rb_female://女
                        setGender(CompleteInfoActivity.this, 2);
                        break;

                }
            }
        });


        // A pick overwrites birthDate and shows it on the label.
        datePicker = DatePickerFactory.createDatePicker(this, "1998-02-08");
        datePicker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // Fields are not zero-padded, so month 3 and day 7 come out as -3-7.
                setBirthDate(CompleteInfoActivity.this, String.format("%s-%s-%s", year, month, day));
                birth_tv.setText(getBirthDate(CompleteInfoActivity.this));
            }
        });
        // Seeds birthDate with whatever the label shows, so submitting without picking sends that
        // text.
        birthDate = birth_tv.getText().toString();
    }

    @Override
    public View getContentView() {
        return null;
    }

    @OnClick({R.id.btn_start, R.id.change_tv, R.id.birth_ll,R.id.start_btn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both start buttons submit the same way.
            case R.id.btn_start:
            case R.id.start_btn2:
                submitInfo();
                break;

            case R.id.change_tv:
                loadNickname();
                break;
            case R.id.birth_ll:
                datePicker.show();
                break;
        }
    }
}
