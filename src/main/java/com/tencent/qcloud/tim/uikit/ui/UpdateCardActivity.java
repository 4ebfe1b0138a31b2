/*
 * Lets the user edit a business card (phone with SMS code, optional WeChat and QQ) and save it
 * through UserRepository2. initView finds the views and prefills them from
 * UserRepository2.getCurrentUser(), and init then attaches listeners to those views, so initView
 * has to run first. Saving needs a phone of at least 11 characters, a non-empty code and the
 * agreement box ticked; on success the cached user is refreshed from DataCache's user id and the
 * screen closes. The send-code button asks the server for a code and starts mTimeUitl only after
 * the request succeeds.
 */
package com.tencent.qcloud.tim.uikit.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallarix.baselibs.base.BaseActivity;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.utils.TimeCountUtil2;

import app.util.ToastUtil2;
import app.call.api.UserRepository2;
import app.call.model.delete.DataCache;
import app.data.model.UserInfo2;
import app.data.model.ResultStatus;
import api.rx.SingleErrorObserver;
import api.rx.DefaultErrorSubscriber;
import api.rx.AppSingleton;

public class UpdateCardActivity extends BaseActivity {

    /**
     * Fields holding views are assigned in initView and stay null until then.
     */
    private EditText mobile_edit;
    private EditText et_vert_code;
    private TextView tv_send_code;
    private TextView et_weixin_code;

    private TextView tv_copy_weixin;
    private EditText et_qq_code;
    private TextView tv_confirm;
    private ImageView card_check_img;
    private LinearLayout card_check_layout;
    private TextView tv_cancel;
    private boolean hasPhone = false, hasweixin = false, hasQQ = false;
    /**
     * Agreement checkbox state, flipped by each tap on card_check_layout; confirm refuses to save
     * while it is false.
     */
    private boolean isChecked = false;

    private Animation animation;
    private TimeCountUtil2 mTimeUitl;

    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void finish() {
        hideSoftKeyboard(this);
        super.finish();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_update_card;
    }

    @Override
    public void init() {
        // Read once from DataCache and captured by the listeners below; this can be a different
        // source from the UserRepository2 user that initView prefills from.
        final UserInfo2 userInfo = DataCache.getInstance().getUserInfo();
        animation = AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake);
        // Built with the send-code view and the values 60000 and 1000, and started only from the
        // code request's success callback.
        mTimeUitl = new TimeCountUtil2(this, 60000, 1000, tv_send_code);
        card_check_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image shows the state the tap switches to, so it is chosen from the old
                // value before the flag is inverted.
                if (isChecked) {
                    card_check_img.setImageResource(R.drawable.ic_card_uncheck);
                } else {
                    card_check_img.setImageResource(R.drawable.ic_card_checked);
                }
                isChecked = !isChecked;
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_copy_weixin.setOnClickListener(new View.OnClickListener() {
            //一键复制
            @Override
            public void onClick(View view) {
                // Copies the phone field into the WeChat field; an empty or blank phone leaves the
                // WeChat field unchanged.
                String input_phone = mobile_edit.getText().toString().trim();
                if (TextUtils.isEmpty(input_phone)) return;
                et_weixin_code.setText(input_phone);
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //手机号码

                String input_phone = mobile_edit.getText().toString().trim();
                // Only the trimmed length is checked: "1380013800" (10 characters) is rejected,
                // and any 11 or more characters pass.
                if (input_phone.length() < 11) {
                    ToastUtil2.show("请输入正确的手机号码");
                    return;
                }
                hasPhone = true;
                String input_vert = et_vert_code.getText().toString().trim();
                if (input_vert.length() < 1) {
                    ToastUtil2.show("请输入正确的验证码");
                    return;
                }
                // WeChat and QQ are optional and are sent as typed, including empty strings.
                String et_weixin = et_weixin_code.getText().toString().trim();
                if (et_weixin.length() >= 1) {
                    hasweixin = true;
                }
                String et_qq = et_qq_code.getText().toString().trim();
                if (et_qq.length() >= 1) {
                    hasQQ = true;
                }
                // The checkbox is checked last, so a missing phone or code is reported before the
                // agreement; an unticked box shakes the layout as a hint.
                if (!isChecked) {
                    card_check_layout.startAnimation(animation);
                    ToastUtil2.show("请勾选同意框");
                    return;
                }
                // Without a cached card the save is sent with an empty id.
                String uid = "";
                if (userInfo != null && userInfo.user_card != null) {
                    uid = userInfo.user_card.id;
                }
                UserRepository2.saveBusinessCard(uid, input_phone, input_vert, et_weixin, et_qq)
                        .subscribe(new SingleErrorObserver<ResultStatus>() {
                            @Override
                            public void onError(String s) {
                                ToastUtil2.show(s);
                            }

                            @Override
                            public void onSuccess(ResultStatus result) {
                                super.onSuccess(result);
                                ToastUtil2.show("保存成功");
                                // The refresh is skipped when no user snapshot was cached. The
                                // refresh runs in the background and its errors are ignored, and
                                // finish() below does not wait for it.
                                if (userInfo != null) UserRepository2.getUserInfo(userInfo.userid).toFlowable().subscribeWith(new DefaultErrorSubscriber<UserInfo2>() {
                                    @Override
                                    public void onNext(UserInfo2 myInfo) {
                                        super.onNext(myInfo);
                                        if (myInfo == null) return;
                                        DataCache.getInstance().saveUserInfo(myInfo, null);
                                    }

                                    @Override
                                    public void onError(String s) {

                                    }
                                });
                                // Runs right after the refresh is started, so the screen closes on
                                // any successful save.
                                finish();
                            }
                        });
            }
        });
        tv_send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same 11-character rule as saving, so no code request goes out for a
                // shorter number.
                String input_phone = mobile_edit.getText().toString().trim();
                if (input_phone.length() < 11) {
                    ToastUtil2.show("请输入正确的手机号码");
                    return;
                }
                UserRepository2.requestVerifyCode(6, input_phone)
                        .subscribe(new SingleErrorObserver<AppSingleton>() {
                            @Override
                            public void onError(String s) {
                                ToastUtil2.show(s);
                            }

                            @Override
                            public void onSuccess(AppSingleton response) {
                                // The countdown starts only after the server accepts the request,
                                // so a failed request leaves the button as it was.
                                mTimeUitl.start();
                                ToastUtil2.show("发送成功");
                            }
                        });
            }
        });
    }

    @Override
    public void initView() {
        // The current user decides the title wording, and its card fields fill the form.
        UserInfo2 userInfo = UserRepository2.getCurrentUser();
        // Title choice and the field prefill below both tolerate a null user or card.
        if (userInfo != null && userInfo.user_card != null && userInfo.user_card.is_card.equals("2")) {
            setTitle("编辑我的名片");
        } else {
            setTitle("修改我的名片");
        }
        setBack();
        mobile_edit = findViewById(R.id.mobile_edit);
        et_vert_code = findViewById(R.id.et_vert_code);
        tv_send_code = findViewById(R.id.tv_send_code);
        //微信号
        et_weixin_code = findViewById(R.id.et_weixin_code);
        //复制按钮
        tv_copy_weixin = findViewById(R.id.tv_copy_weixin);
        et_qq_code = findViewById(R.id.et_qq_code);
        tv_confirm = findViewById(R.id.tv_confirm);
        card_check_img = findViewById(R.id.card_check_img);
        card_check_layout = findViewById(R.id.card_check_layout);
        tv_cancel = findViewById(R.id.tv_cancel);

        // Without a user or card the form stays empty; otherwise only non-empty stored values
        // replace the layout defaults.
        if (userInfo == null || userInfo.user_card == null) return;
        if (!TextUtils.isEmpty(userInfo.user_card.mobile)) {
            mobile_edit.setText(userInfo.user_card.mobile);
        }
        if (!TextUtils.isEmpty(userInfo.user_card.wx_number)) {
            et_weixin_code.setText(userInfo.user_card.wx_number);
        }
        if (!TextUtils.isEmpty(userInfo.user_card.qq_number)) {
            et_qq_code.setText(userInfo.user_card.qq_number);
        }
    }
}
