/*
 * Screen that collects a real name, ID number, Alipay account, phone number and SMS code, plus
 * photos of both sides of an ID card, then submits them through UserRepository2.realnameVerify.
 * Tapping a side stores it in currentSide and opens an action sheet (camera or LocalPickListener).
 * Picker results reach onActivityResult, are appended to selectedMedia and saved as JSON under the
 * PropertiesUtil key SELECT_PIC. getPicList then shows the item at mediaIndex on that side. On
 * submit, startUpload uploads one photo at a time, and each onUploadPicFileSuccess call stores the
 * returned URL and starts the next one, so uploadedUrls follows the order of selectedMedia.
 */
package com.rallarix.lm.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.baselibs.widget.ActionSheetDialog;
import com.rallarix.lm.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.presenter.UploadPresenter;
import app.view.PostBlogView;
import app.ads.SmsCountDownTimer;
import app.util.GsonUtils;
import app.util.ImageLoader2;
import app.util.ToastUtil2;
import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;
import app.base.widget.dialog.ConfirmDialog;
import app.permission.PermissionHelper;
import app.data.model.ResultStatus;
import app.call.api.UserRepository2;
import api.rx.AppSingleton;
import api.rx.SingleErrorObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 实名认证
 */
public class IDCardBindActivity extends BaseActivity implements PostBlogView {

    @BindView(R.id.real_name_edit)
    public EditText real_name_edit;
    @BindView(R.id.real_number_edit)
    public EditText real_number_edit;
    @BindView(R.id.alipay_edit)
    public EditText alipay_edit;
    /**
     * Phone field; its hint is rewritten from the name field whenever that field loses focus (see
     * init).
     */
    @BindView(R.id.mobile_edit)
    public EditText et_phone;
    @BindView(R.id.et_vert_code)
    public TextView et_vert_code;
    /**
     * Send-code button; also the view that the countdown timer built in init updates.
     */
    @BindView(R.id.tv_send_code)
    public TextView tv_send_code;
    @BindView(R.id.front_img)
    public ImageView front_img;
    @BindView(R.id.opposite_img)
    public ImageView opposite_img;
    /**
     * Delete buttons, visible only while the matching photo is shown; clicking one removes that
     * photo from selectedMedia.
     */
    @BindView(R.id.iv_delete)
    public ImageView iv_delete;
    @BindView(R.id.iv_opposite_delete)
    public ImageView iv_opposite_delete;
    /**
     * The add icons also act as state: while one is GONE, that side holds a photo and
     * onViewClicked ignores clicks on its layout.
     */
    @BindView(R.id.add_front_img)
    public ImageView add_front_img;
    @BindView(R.id.add_opposite_img)
    public ImageView add_opposite_img;
    @BindView(R.id.add_front_text)
    public TextView add_front_text;
    @BindView(R.id.add_opposite_text)
    public TextView add_opposite_text;
    @BindView(R.id.id_card_front_layout)
    public RelativeLayout id_card_front_layout;
    @BindView(R.id.id_card_opposite_layout)
    public RelativeLayout id_card_opposite_layout;

    /**
     * Holds every picked photo in pick order; uploads follow this order, and the front URL is
     * taken from the item shown as the front photo.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * URLs sent for each side, picked from uploadedUrls just before realnameVerify in
     * onUploadPicFileSuccess.
     */
    private String oppositeUrl;

    /**
     * Index in selectedMedia of the next item getPicList shows; raised per shown photo, lowered
     * per delete. Example: pick front A gives [A] and index 0→1; pick back B gives [A,B] and 1→2;
     * delete A gives [B] and 1; a new pick C gives [B,C] and shows get(1)=C.
     */
    private int mediaIndex;
    /**
     * Sent as the mode to the camera and to uploadFile; onUploadPicFileSuccess continues only for
     * mode 1, and with 2 getPicList clears SELECT_PIC instead of reloading it.
     */
    private int selectMode = 1;
    /**
     * "front" or "opposite", set by a layout click before the picker opens; getPicList calls
     * equals on it, and any value other than "front" fills the opposite side.
     */
    private String currentSide;
    private String uploadPath;

    private UploadPresenter uploader;
    /**
     * Index of the upload in progress; it advances only after a successful upload and goes back to
     * 0 only when verification fails.
     */
    private int uploadIndex = 0;
    /**
     * Path shown for each side, or "" when the side is empty; deletes use it to find the item, and
     * submit uses it to tell which URL is the front.
     */
    private String frontPath = "";
    private String oppositePath = "";
    private String frontUrl;
    private String jumpTag = "";//是否需要返回结果
    /**
     * One URL per successful upload, appended in upload order, so index i belongs to selectedMedia
     * item i; cleared when verification fails.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    /**
     * Loading overlay; cancelLoadingView hides it when an upload cannot start.
     */
    @BindView(R.id.image_rl_loading)
    public RelativeLayout image_rl_loading;
    private SmsCountDownTimer countDownTimer;

    @Override
    public int getContentViewId() {
        return R.layout.activity_bind_real_people2;
    }

    @Override
    public void init() {
        // When this extra is non-empty, a successful submit returns RESULT_OK with extra
        // tag=id_card.
        jumpTag = getIntent().getStringExtra("jump_tag");
        uploader = new UploadPresenter(IDCardBindActivity.this);
        // Runs for 60000 ms in 1000 ms ticks and updates tv_send_code.
        countDownTimer = new SmsCountDownTimer(this, 60000, 1000, tv_send_code);
        SpannableString ss = new SpannableString("请输入您的真实姓名，认证后不可更改");
        SpannableString ss2 = new SpannableString("请输入对应的身份证号");
        SpannableString ss3 = new SpannableString("请输入支付宝账号");
        SpannableString ss4 = new SpannableString("请填写本人已实名手机号");
        SpannableString ss5 = new SpannableString("请填写短信验证码");

        // true makes 14 a dp size; this size span and the gray color span below are applied to all
        // five hints.
        AbsoluteSizeSpan spanSize = new AbsoluteSizeSpan(14, true);
        ForegroundColorSpan foreGroundColor = new ForegroundColorSpan(getResources().getColor(R.color.gray_999999));
        ss.setSpan(spanSize, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(foreGroundColor, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        real_name_edit.setHint(ss);
        ss2.setSpan(spanSize, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(foreGroundColor, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        real_number_edit.setHint(ss2);
        ss3.setSpan(spanSize, 0, ss3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss3.setSpan(foreGroundColor, 0, ss3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        alipay_edit.setHint(ss3);
        ss4.setSpan(spanSize, 0, ss4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss4.setSpan(foreGroundColor, 0, ss4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        et_phone.setHint(ss4);
        ss5.setSpan(spanSize, 0, ss5.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss5.setSpan(foreGroundColor, 0, ss5.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        et_vert_code.setHint(ss5);
        real_name_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs only when the name field loses focus, so the phone hint changes after the
                // name is typed.
                if (!hasFocus) {
                    // 失去焦点
                    String nickName = real_name_edit.getText().toString();
                    if (!TextUtils.isEmpty(nickName)) {
                        SpannableString ss4 = new SpannableString("请填写" + nickName + "已实名手机号");
                        ForegroundColorSpan blackColor = new ForegroundColorSpan(getResources().getColor(R.color.black));
                        ss4.setSpan(spanSize, 0, ss4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss4.setSpan(foreGroundColor, 0, ss4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // "请填写" is 3 characters, so the name starts at offset 3; for a 2-character
                        // name the black span covers offsets 3 to 5. It is added after the gray
                        // span that covers the whole hint.
                        ss4.setSpan(blackColor, 3, nickName.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        et_phone.setHint(ss4);
                    } else {
                        // An empty name restores the default phone hint.
                        SpannableString ss4 = new SpannableString("请填写本人已实名手机号");
                        ss4.setSpan(spanSize, 0, ss4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss4.setSpan(foreGroundColor, 0, ss4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        et_phone.setHint(ss4);
                    }

                }
            }
        });
    }

    @Override
    public void initView() {
        setBack();
        setTitle("实名认证");

        // The title-bar back button goes through the same confirmExit as the hardware back button.
        getTitleBar().setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestExit(IDCardBindActivity.this);
            }
        });
    }


    //退出
    private static void requestExit(IDCardBindActivity activity) {
        activity.confirmExit();
    }

    /**
     * Finishes at once when nothing has been picked; otherwise it asks first, and cancel keeps the
     * screen and its picks.
     */
    private void confirmExit() {
        if (selectedMedia == null || selectedMedia.isEmpty()) {
            finish();
            return;
        }
        ConfirmDialog.create(IDCardBindActivity.this, "提示", "退出后，内容将不会被保留。确定退出吗？", true
                , new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void doOkAction() {
                        finish();
                    }

                    @Override
                    public void doCancelAction() {

                    }
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2775 (picked images) changes state here; a null data returns early and
        // also skips the result-code switch below.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case 2775:
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    // New picks are appended and the whole list is stored as JSON, because
                    // getPicList reloads selectedMedia from that stored copy.
                    selectedMedia.addAll(result);
                    if (selectedMedia == null || selectedMedia.isEmpty()) {
                        return;
                    }
                    PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SELECT_PIC, GsonUtils.toJson(selectedMedia));
                    selectMode = 1;
                    getPicList();
                    break;
                case 2776:
                    ToastUtil2.showMessage("暂不支持上传视频噢");
                    break;
                default:
                    break;
            }
        }
        // Checked for every request code: result codes 99 and 100 refresh the display from the
        // stored list without adding anything here.
        switch (resultCode) {
            case 99:
                selectMode = 1;
                getPicList();
                break;
            case 100:
                selectMode = 1;
                getPicList();
                break;
            default:
                break;
        }
    }

    /**
     * Shows selectedMedia[mediaIndex] on currentSide and then advances mediaIndex; except in mode
     * 2 it first replaces selectedMedia with the list parsed from SELECT_PIC.
     */
    private void getPicList() {
        if (selectMode == 2) {
            PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SELECT_PIC, "");
        } else {
            selectedMedia = GsonUtils.parseList(PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.SELECT_PIC, "")
                    , LocalMedia.class);
        }
        if (selectedMedia != null && selectedMedia.size() != 0) {
            // Requires mediaIndex < size, which holds while each result adds one item and each
            // delete lowers mediaIndex along with the list.
            LocalMedia media = selectedMedia.get(mediaIndex);
            int mediaMimeType = media.getMimeType();// 媒体资源类型
            boolean isCut = media.isCut();// 是否裁剪

            // 是否压缩
            boolean compressed = media.isCompressed();
            // 获取原图地址
            String path = media.getPath();
            // 获取裁剪后地址
            String cutPath = media.getCutPath();
            // 获取压缩后的地址
            String compressPath = media.getCompressPath();

            // Cut and not compressed uses the cut path; neither cut nor compressed uses the
            // original path; any compressed item uses the compressed path, e.g. isCut=true,
            // compressed=true uses compressPath.
            String showImgPath;
            if (isCut && !compressed) {
                showImgPath = cutPath;
            } else if (!compressed && !(isCut && compressed)) {
                showImgPath = path;
            } else {
                showImgPath = compressPath;
            }

            if (compressed) {
                // Logs whole kilobytes by integer division, e.g. 153600 bytes logs 150k.
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }
            Log.i("原图地址::", path);
            if (isCut) {
                Log.i("裁剪地址::", media.getCutPath());
            }

            if (currentSide.equals("front")) {
                front_img.setVisibility(View.VISIBLE);
                iv_delete.setVisibility(View.VISIBLE);
                add_front_img.setVisibility(View.GONE);
                add_front_text.setVisibility(View.GONE);
                // The displayed path is kept so that deletes and the front/back match at submit
                // can find this item again.
                frontPath = showImgPath;
                ImageLoader2.getInstance().load2(showImgPath, front_img);
            } else {
                opposite_img.setVisibility(View.VISIBLE);
                iv_opposite_delete.setVisibility(View.VISIBLE);
                add_opposite_img.setVisibility(View.GONE);
                add_opposite_text.setVisibility(View.GONE);
                oppositePath = showImgPath;
                ImageLoader2.getInstance().load2(showImgPath, opposite_img);
            }
            mediaIndex++;
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }


    @Override
    public void onDestroy() {
        // Calls the timer's onFinish directly; clearing SELECT_PIC keeps stale picks out of
        // getPicList's reload on a later screen.
        countDownTimer.onFinish();
        PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SELECT_PIC, "");
        super.onDestroy();
    }

    @Override
    public void onUploadPicFileSuccess(String json, int mode) {
        if (!TextUtils.isEmpty(json)) {
            // Only callbacks whose mode equals 1 (the selectMode sent with the upload) move the
            // chain forward.
            int uploadSetUserIcon = 1;
            if (mode == uploadSetUserIcon) {
                uploadedUrls.add(json);
                // With two photos, the first callback has uploadIndex 0, not 1, so it uploads item
                // 1; the second has uploadIndex 1, equal to size-1, so it submits.
                if (uploadIndex == selectedMedia.size() - 1) {
                    // With fewer than two URLs it shows an error and stops, leaving uploadIndex
                    // and uploadedUrls as they are.
                    if (uploadedUrls.size() < 2) {
                        ToastUtil2.showError("上传失败,请重新选择文件");
                        return;
                    }
                    String realName = real_name_edit.getText().toString().trim();
                    String realNumber = real_number_edit.getText().toString().trim();
                    String phone = et_phone.getText().toString().trim();
                    String vertCode = et_vert_code.getText().toString().trim();
                    String alipayAccount = alipay_edit.getText().toString().trim();
                    // If item 1 is the shown front photo, the front URL is uploadedUrls[1] and the
                    // back is [0]; otherwise it is the reverse. Example: a back photo picked first
                    // gives frontIndex 1.
                    int frontIndex = isShownPath(selectedMedia.get(1), frontPath) ? 1 : 0;
                    frontUrl = uploadedUrls.get(frontIndex);
                    oppositeUrl = uploadedUrls.get(1 - frontIndex);
                    UserRepository2.realnameVerify(realName, realNumber, frontUrl, oppositeUrl, alipayAccount, phone, vertCode)
                            .subscribe(new SingleErrorObserver<ResultStatus>() {
                        @Override
                        public void onError(String message) {
                            // Resetting both makes the next submit upload every photo again from
                            // item 0.
                            uploadedUrls.clear();
                            uploadIndex = 0;
                            ToastUtil2.showError(message);
                        }

                        @Override
                        public void onSuccess(ResultStatus result) {
                            ToastUtil2.showError("上传成功，请耐心等待审核");
                            if (!TextUtils.isEmpty(jumpTag)) {
                                Intent intent = new Intent();
                                intent.putExtra("tag", "id_card");
                                setResult(Activity.RESULT_OK, intent);
                            }
                            finish();
                        }
                    });
                } else {
                    uploadIndex++;
                    startUpload();
                }
            }
        } else {
            // An empty URL goes to onTipMsg, which does nothing here, so the chain stops with
            // uploadIndex unchanged.
            onTipMsg("文件上传失败");
        }
    }

    @OnClick({R.id.id_card_bind_text, R.id.id_card_front_layout, R.id.id_card_opposite_layout,
            R.id.iv_delete, R.id.iv_opposite_delete, R.id.tv_send_code})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // Checks run in order and stop at the first failure: a non-empty name, ID number
            // length at least 18, a non-empty Alipay account, phone length at least 11, a
            // non-empty code, and at least two photos.
            case R.id.id_card_bind_text:
                if (TextUtils.isEmpty(real_name_edit.getText().toString().trim())) {
                    ToastUtil2.showError("请输入姓名");
                    return;
                }
                if(real_number_edit.getText().toString().trim().length()<18){
                    ToastUtil2.showError("请输入正确身份证号");
                    return;
                }
                if (alipay_edit.getText().toString().trim().length() < 1) {
                    ToastUtil2.showError("请输入正确的支付宝账号");
                    return;
                }
                if (et_phone.getText().toString().trim().length() < 11) {
                    ToastUtil2.showToast(R.string.input_correct_phone_please);
                    return;
                }
                if (et_vert_code.getText().toString().trim().length() < 1) {
                    ToastUtil2.showToast(R.string.input_correct_verifycode_please);
                    return;
                }
                if (selectedMedia == null || selectedMedia.size() < 2) {
                    ToastUtil2.showError("请上传完整身份证照片");
                    return;
                }
                // Starts from the current uploadIndex, which is 0 on the first submit.
                startUpload();

                break;
            case R.id.id_card_front_layout:
                // A hidden add icon means a photo is already on this side, so it must be deleted
                // before picking again.
                if(add_front_img.getVisibility() == View.GONE){
                    return;
                }else {
                    currentSide = "front";
                    showChoseDialog();
                }

                break;
            case R.id.id_card_opposite_layout:
                if(add_opposite_img.getVisibility() == View.GONE){
                    return;
                }else {
                    currentSide = "opposite";
                    showChoseDialog();

                }
                break;
            case R.id.iv_delete:
                if (TextUtils.isEmpty(frontPath)) {
                    return;
                }
                // Removes the first item whose compressed path, or else original path, equals
                // frontPath, lowers mediaIndex and stores the list again; if nothing matches, only
                // the view is cleared.
                for (int i = 0; i < selectedMedia.size(); i++) {
                    if (selectedMedia.get(i).getCompressPath() != null && selectedMedia.get(i).getCompressPath().equals(frontPath)) {
                        selectedMedia.remove(i);
                        mediaIndex--;
                        PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SELECT_PIC, GsonUtils.toJson(selectedMedia));
                        break;
                    } else if (selectedMedia.get(i).getPath() != null && selectedMedia.get(i).getPath().equals(frontPath)) {
                        selectedMedia.remove(i);
                        PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SELECT_PIC, GsonUtils.toJson(selectedMedia));
                        mediaIndex--;
                        break;
                    }
                }
                front_img.setVisibility(View.GONE);
                iv_delete.setVisibility(View.GONE);
                add_front_img.setVisibility(View.VISIBLE);
                add_front_text.setVisibility(View.VISIBLE);
                frontPath = "";
                ImageLoader2.getInstance().load2("", front_img);
                break;
            case R.id.iv_opposite_delete:
                if (TextUtils.isEmpty(oppositePath)) {
                    return;
                }
                // Same removal as for the front, matched against oppositePath.
                for (int i = 0; i < selectedMedia.size(); i++) {
                    if (selectedMedia.get(i).getCompressPath() != null && selectedMedia.get(i).getCompressPath().equals(oppositePath)) {
                        selectedMedia.remove(i);
                        mediaIndex--;
                        PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SELECT_PIC, GsonUtils.toJson(selectedMedia));
                        break;
                    } else if (selectedMedia.get(i).getPath() != null && selectedMedia.get(i).getPath().equals(oppositePath)) {
                        selectedMedia.remove(i);
                        mediaIndex--;
                        PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SELECT_PIC, GsonUtils.toJson(selectedMedia));
                        break;
                    }
                }
                opposite_img.setVisibility(View.GONE);
                iv_opposite_delete.setVisibility(View.GONE);
                add_opposite_img.setVisibility(View.VISIBLE);
                add_opposite_text.setVisibility(View.VISIBLE);
                oppositePath = "";
                ImageLoader2.getInstance().load2("", opposite_img);
                break;
            case R.id.tv_send_code:
                String phone = et_phone.getText().toString().trim();
                if (phone.length() < 11) {
                    ToastUtil2.showToast(R.string.input_correct_phone_please);
                    return;
                }
                // The countdown starts only after the code request succeeds; on error only a
                // message is shown.
                UserRepository2.requestVerifyCode(5, phone).subscribe(new SingleErrorObserver<AppSingleton>() {
                    @Override
                    public void onError(String message) {
                        ToastUtil2.showError(message);
                    }

                    @Override
                    public void onSuccess(AppSingleton result) {
                        countDownTimer.start();
                        ToastUtil2.showToast(R.string.send_success);
                    }
                });
                break;
        }
    }

    private void showChoseDialog() {
        // A fresh empty list is passed to the local picker each time the sheet opens.
        List<LocalMedia> selectList = new ArrayList<>();
        ActionSheetDialog dialog = new ActionSheetDialog(this).build();
        dialog.addItem("拍摄", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        PermissionHelper.requestCaptureMedia(IDCardBindActivity.this
                                , getString(R.string.live_video_target)
                                , new PermissionHelper.PermissionGrantedListener() {
                                    @Override
                                    public void onRequestSuccess() {
                                        ButtonActionHandler handler = ChatActionFactory
                                                .getHandler();
                                        // If no handler is registered, choosing the camera does
                                        // nothing.
                                        if (handler != null) {
                                            handler.openCamera(IDCardBindActivity.this, selectMode, true);
                                        }
                                    }
                                });
                    }
                });
        dialog.addItem("本地图片", ActionSheetDialog.SheetItemColor.Black,
                        new LocalPickListener(IDCardBindActivity.this, selectList));
        dialog.show();
    }

    //上传图片
    private void startUpload() {
        // Returns without doing anything when there is nothing to upload or uploadIndex is past
        // the end, e.g. uploadIndex 2 with two items.
        if (selectedMedia == null || selectedMedia.isEmpty() || uploadIndex >= selectedMedia.size()) {
            return;
        }
        int type = selectedMedia.get(uploadIndex).getMimeType();
        if (type == PictureMimeType.ofVideo()) {
            String videoPath = selectedMedia.get(uploadIndex).getPath();
            if (TextUtils.isEmpty(videoPath)) {
                cancelLoadingView();
                ToastUtil2.showError("文件获取失败，请重新选择文件~");
                return;
            }
            String imagePath = PictureMimeType.getLocalVideoFirstPicPath(videoPath);
            if (TextUtils.isEmpty(imagePath)) {
                cancelLoadingView();
                ToastUtil2.showError("文件读取失败，请重新选择文件~");
                return;
            }
        } else {
            uploadImgFile();
        }
    }

    /**
     * 上传当前图片：优先使用压缩后的地址，没有则使用原图地址。
     */
    private void uploadImgFile() {
        uploadPath = selectedMedia.get(uploadIndex).getCompressPath();
        if (TextUtils.isEmpty(uploadPath)) {
            uploadPath = selectedMedia.get(uploadIndex).getPath();
            if (TextUtils.isEmpty(uploadPath)) {
                // Hides the overlay and stops the chain at this index; a later submit retries from
                // the same uploadIndex.
                cancelLoadingView();
                ToastUtil2.showError("上传失败，请重新选择文件");
                return;
            }
        }
        Log.d("wwwdd", "uploadImgFile: " + uploadPath);
        // The result comes back through onUploadPicFileSuccess with selectMode as its mode.
        uploader.uploadFile(uploadPath, selectMode);
    }

    private static boolean isShownPath(LocalMedia media, String shownPath) {
        // Compares against the compressed, original and cut paths, so the item is found whichever
        // path getPicList displayed.
        return shownPath.equals(media.getCompressPath()) || shownPath.equals(media.getPath())
                || shownPath.equals(media.getCutPath());
    }


    private void showLoadingView() {
        image_rl_loading.setVisibility(View.VISIBLE);
    }

    private void cancelLoadingView() {
        image_rl_loading.setVisibility(View.GONE);
    }

    @Override
    public void postBlogSuccess(ResultStatus result) {

    }

    @Override
    public void onTipMsg(String tip) {

    }

    @Override
    public void onTipMsg(int tipRes) {

    }

    @Override
    public void postBlogFail(String reason) {

    }

    @Override
    public void compressVideoFail(String msg) {

    }

    /**
     * Does nothing, so after a failed upload uploadIndex and uploadedUrls keep their values and
     * the next submit resumes at uploadIndex.
     */
    @Override
    public void onUploadPicFileFail(String msg, int type) {

    }

    @Override
    public void uploadVideoFileSuccess(String shareImgUrl, String videoUrl) {

    }
}
