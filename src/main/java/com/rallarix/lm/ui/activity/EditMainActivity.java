/*
 * Shows the current user's avatar, video avatar, nickname, gender, birthday and signature, and
 * lets the user edit parts of them. refreshUserInfo reloads the displayed values from
 * UserRepository2 on every onResume, so edits made in the nickname and signature screens appear on
 * return. Row clicks go to onViewClicked, which opens a screen, the birthday picker, the photo
 * dialog or video recording; gender and videoVerified decide the photo and video rows. The photo
 * path runs from SelectPhotoDialog through onDialogResult, the media selector and onActivityResult
 * into uploadAvatar. The birthday path runs from the picker listener into updateBirthday, and both
 * uploads show loadingDialog and dismiss it on success or error.
 */
package com.rallarix.lm.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.baselibs.base.BaseDialogFragment;
import com.rallarix.lm.R;
import com.rallarix.lm.dialog.SelectPhotoDialog;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.MediaSelectorUtil;
import com.dalretec.torvatix.data.model.UserUpdateResp;

import app.base.widget.dialog.LiveVideoController;
import app.permission.PermissionHelper;
import app.util.ImageLoader2;
import app.util.ToastUtil2;
import app.core.Navigator;
import app.ads.DatePickerFactory;
import app.data.model.UserInfo2;
import api.rx.SingleErrorObserver;
import app.call.api.UserRepository2;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * @功能 编辑资料
 */
public class EditMainActivity extends BaseActivity implements BaseDialogFragment.DialogResultListener {
    /**
     * Filled by EditMainActivity_ViewBinding and set back to null by its unbind, so these are
     * usable only while bound.
     */
    @BindView(R.id.iv_photo)
    public ImageView ivPhoto;
    @BindView(R.id.xxsp_icon)
    public ImageView xxsp_icon;

    @BindView(R.id.ll_photo)
    public LinearLayout llPhoto;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.ll_nickname)
    public LinearLayout llNickname;
    @BindView(R.id.tv_sex)
    public TextView tvSex;
    @BindView(R.id.ll_sex)
    public LinearLayout llSex;
    @BindView(R.id.tv_birthday)
    public TextView tvBirthday;
    @BindView(R.id.ll_birthday)
    public LinearLayout llBirthday;
    @BindView(R.id.tv_signature)
    public TextView tvSignature;
    @BindView(R.id.ll_signature)
    public LinearLayout llSignature;
    @BindView(R.id.xxsp_line)
    public LinearLayout xxsp_line;
    public static final int REQUEST_CODE = 0x7EB;

    @BindView(R.id.cb_tv)
    public TextView cb_tv;
    /**
     * Loaded from string resources by the binding; refreshUserInfo picks one of the two by the
     * user's gender value.
     */
    @BindString(R.string.gender_male)
    public String male;
    @BindString(R.string.gender_female)
    public String female;

    /**
     * Created once in init, with the stored birthday as its starting value, and reused on each
     * birthday row click.
     */
    private DatePicker datePicker;
    /**
     * Shared by updateBirthday and uploadAvatar; each call shows it, and both observer callbacks
     * dismiss it.
     */
    private LiveVideoController loadingDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_edit_main;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.edit_info);
    }

    @Override
    public void init() {
        // The dialog and picker must exist before any click handler runs, since onViewClicked and
        // the upload methods use them without null checks.
        loadingDialog = new LiveVideoController(this);
        initBirthdayPicker();
    }

    private void initBirthdayPicker() {
        // With no current user, the picker starts at a fixed default date instead of a stored
        // birthday.
        UserInfo2 user2 = UserRepository2.getCurrentUser();
        if (user2 != null) {
            datePicker = DatePickerFactory.createDatePicker(this, user2.realmGet$birthday());
        } else {
            datePicker = DatePickerFactory.createDatePicker(this, "1998-02-08");
        }

        datePicker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // Values are formatted with %s and no padding, so year 2001, month 3, day 7
                // becomes "2001-3-7"; that same string is sent to the server and shown in
                // tvBirthday.
                String selected = String.format(
                        "%s-%s-%s",
                        year,
                        month,
                        day
                );
                updateBirthday(selected);
            }
        });
    }

    private void updateBirthday(final String birthday) {
        loadingDialog.show();
        UserRepository2.updateBirthday(birthday)
                .subscribe(new SingleErrorObserver<UserUpdateResp>() {
                    @Override
                    public void onSuccess(UserUpdateResp userUpdateResp) {
                        ToastUtil2.showResToast(R.string.update_success);
                        loadingDialog.dismiss();
                        // The label changes only after the server call succeeds; on error the old
                        // birthday text stays.
                        tvBirthday.setText(birthday);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil2.showResToast(R.string.update_failed);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        UserInfo2 user = UserRepository2.getCurrentUser();
        // With no current user, the views keep whatever they showed before.
        if (user == null) return;
        // An empty video avatar hides xxsp_icon and shows cb_tv in its place; otherwise the video
        // picture is loaded into xxsp_icon and cb_tv is hidden.
        if (TextUtils.isEmpty(user.realmGet$avatar_video_pictures())) {
            xxsp_icon.setVisibility(View.GONE);
            cb_tv.setVisibility(View.VISIBLE);
        } else {
            xxsp_icon.setVisibility(View.VISIBLE);
            cb_tv.setVisibility(View.GONE);
            ImageLoader2.getInstance().load2(user.realmGet$avatar_video_pictures(), xxsp_icon);
        }
        ImageLoader2.getInstance().load2(user.realmGet$avatar(), ivPhoto);
        tvNickname.setText(user.realmGet$nickname());
        // Only gender 1 shows the male label; any other value, including 0, shows the female one.
        tvSex.setText(user.realmGet$gender() == 1 ? male : female);
        tvBirthday.setText(user.realmGet$birthday());
        tvSignature.setText(user.realmGet$signtext());
    }

    @OnClick({R.id.ll_photo, R.id.ll_nickname, R.id.ll_birthday, R.id.ll_signature, R.id.xxsp_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_photo:
                UserInfo2 user = UserRepository2.getCurrentUser();
                // Users with gender 2 pass a videoVerified gate: 1 opens the photo dialog, 2 shows
                // a fixed toast and stops, and any other value opens video name authentication. A
                // null user or any other gender goes straight to the dialog.
                if (user != null && user.realmGet$gender() == 2) {
                    switch (user.realmGet$videoVerified()) {
                        case 1:
                            new SelectPhotoDialog().setResultListener(this).show(getSupportFragmentManager(), null);
                            break;
                        case 2:
                            ToastUtil2.showToast("视频认证审核通过后，才可以上传头像");
                            break;
                        default:
                            Navigator.startVideoNameAuth(this);
                            break;
                    }
                } else {
                    new SelectPhotoDialog().setResultListener(this).show(getSupportFragmentManager(), null);
                }
                break;
            case R.id.ll_nickname:
                startActivity(new Intent(EditMainActivity.this, NickNameActivity.class));
                break;
            case R.id.ll_birthday:
                // datePicker is set in init, so this relies on init having run before the row can
                // be clicked.
                datePicker.show();
                break;
            case R.id.ll_signature:
                startActivity(new Intent(EditMainActivity.this, SignatureActivity.class));
                break;
            case R.id.xxsp_line:
                UserInfo2 user2 = UserRepository2.getCurrentUser();
                // Same videoVerified gate as the photo row, but the allowed cases request capture
                // permission, and recording starts only from the granted callback.
                if (user2 != null && user2.realmGet$gender() == 2) {
                    switch (user2.realmGet$videoVerified()) {
                        case 1:
                            PermissionHelper.requestCaptureMedia(this, getString(R.string.live_video_target), new PermissionHelper.PermissionGrantedListener() {
                                @Override
                                public void onRequestSuccess() {
                                    Navigator.startVideoRecordWithTag(EditMainActivity.this, 202, 0);
                                }
                            });
                            break;
                        case 2:
                            ToastUtil2.showToast("视频认证审核通过后，才可以上传视频头像");
                            break;
                        default:
                            Navigator.startVideoNameAuth(this);
                            break;
                    }
                } else {
                    PermissionHelper.requestCaptureMedia(this, getString(R.string.live_video_target), new PermissionHelper.PermissionGrantedListener() {
                        @Override
                        public void onRequestSuccess() {
                            Navigator.startVideoRecordWithTag(EditMainActivity.this, 202, 0);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results and a null Intent are ignored.
        if (Activity.RESULT_OK != resultCode) return;
        if (null != data) {
            switch (requestCode) {
                // 选择头像返回
                case 2775:
                    // Only request code 2775 is handled. Each selected item is uploaded separately
                    // from its compressed path, and each upload shows and dismisses the loading
                    // dialog on its own.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList == null) {
                        return;
                    }
                    for (LocalMedia localMedia : selectList) {
                        uploadAvatar(localMedia.getCompressPath());
                        Log.e("media", localMedia.getCompressPath());
                    }
                    break;
            }
        }
    }

    /**
     * Uploads the file, then passes the returned string to updateSelfIntro. Single.zip with
     * Single.just(pic) carries that string through, so the chain emits it only once both calls
     * succeed. A failure in either call reaches onError, and the updateSelfIntro response is
     * discarded.
     */
    private void uploadAvatar(final String filePath) {
        loadingDialog.show();
        UserRepository2.uploadAvatar(filePath)
                .flatMap(new Function<String, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(String pic) throws Exception {
                        return Single.zip(
                                UserRepository2.updateSelfIntro(pic),
                                Single.just(pic),
                                new BiFunction<UserUpdateResp, String, String>() {
                                    @Override
                                    public String apply(UserUpdateResp pending, String pic) throws Exception {
                                        return pic;
                                    }
                                }
                        );
                    }
                })
                .subscribe(new SingleErrorObserver<String>() {
                    @Override
                    public void onSuccess(String value) {
                        // The emitted string is not used here; success only shows a toast and
                        // dismisses the dialog.
                        ToastUtil2.showResToast(R.string.upload_image_success);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil2.showResToast(R.string.upload_failed);
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running on every resume keeps the screen in step after NickNameActivity or
        // SignatureActivity return.
        refreshUserInfo();
    }

    @Override
    public void onDialogResult(int requestCode, Intent data) {
        // Only result code 1 is acted on: storage permission is requested first, and the avatar
        // selector opens only after it is granted.
        if (requestCode == 1) {
            PermissionHelper.requestStorage(this, getString(R.string.local_upload_head_target), new PermissionHelper.PermissionGrantedListener() {
                @Override
                public void onRequestSuccess() {
                    MediaSelectorUtil.selectAvatar(EditMainActivity.this, true);
                }
            });
        }
    }
}
