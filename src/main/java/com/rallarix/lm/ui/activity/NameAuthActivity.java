/*
 * Collects a real name, an ID number and photos of both sides of an ID card, then uploads them
 * together as one multipart request. Tapping either photo slot records which slot is active in
 * picIndex and opens a dialog offering album or camera. The chosen source first asks for
 * permissions, then MediaPicker returns a file path through onPicked, which shows the image and
 * stores it as frontPath or backPath. The commit button checks all four inputs before submitAuth
 * sends them, and a successful upload closes the screen.
 */
package com.rallarix.lm.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.lm.R;

import app.util.ImageLoader2;
import app.util.ToastUtil2;
import app.ui.dialog.AvatarPickDialog;
import lib.base.module.util.MediaPicker;
import app.permission.PermissionHelper;
import app.call.api.ApiRepository;
import api.rx.AppSingleton;
import api.rx.SingleErrorObserver;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

// 实名认证
@SuppressLint("NonConstantResourceId")
public class NameAuthActivity extends BaseActivity {

    @BindView(R.id.iv_pic1)
    public ImageView ivPic1;
    @BindView(R.id.iv_pic2)
    public ImageView ivPic2;
    @BindView(R.id.et_id)
    public EditText etId;
    @BindView(R.id.et_name)
    public EditText etName;

    /**
     * Which photo slot the next picked image belongs to: 0 for the front (ivPic1), 1 for the back
     * (ivPic2). It is set in onClick before the dialog opens and read later in onPicked.
     */
    private int picIndex;
    private AvatarPickDialog photoDialog;
    private MediaPicker mediaPicker;

    /**
     * Each stays null until a picture is picked for that side; submission is blocked while either
     * is empty.
     */
    private String frontPath;
    private String backPath;

    /**
     * Only called after onClick has checked that both paths are set, since buildImagePart builds a
     * File from each path.
     */
    private void submitAuth(String name, String idNumber) {
        ApiRepository.uploadTwoParts(name, idNumber,
                        buildImagePart("positive", frontPath),
                        buildImagePart("back", backPath))
                .subscribe(new SingleErrorObserver<AppSingleton>() {
                    @Override
                    public void onError(String errorMsg) {
                        // On error nothing is cleared, so the user can press commit again with the
                        // same inputs.
                        ToastUtil2.showToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(AppSingleton resp) {
                        ToastUtil2.showToast("实名认证资料提交成功, 请耐心等待审核");
                        finish();
                    }
                });
    }

    /**
     * Wraps a file as a form-data part named by field, using the file's own name and a generic
     * binary type; for example, field "positive" and path "/x/a.jpg" give a part "positive" with
     * filename "a.jpg".
     */
    private MultipartBody.Part buildImagePart(String field, String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return MultipartBody.Part.createFormData(field, file.getName(), requestFile);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_name_auth;
    }

    @Override
    public void init() {
        mediaPicker = new MediaPicker(this, false);
        mediaPicker.setPickListener(new MediaPicker.PickListener() {
            @Override
            public void onPicked(String path) {
                // Example: after a tap on iv_pic2, picIndex is 1, so the image shows in ivPic2 and
                // its path becomes backPath.
                ImageLoader2.getInstance().load2(path, picIndex == 0 ? ivPic1 : ivPic2);
                if (picIndex == 0) {
                    frontPath = path;
                } else {
                    backPath = path;
                }
            }
        });

        photoDialog = new AvatarPickDialog(this);
        photoDialog.setTitle("请选择照片");
        photoDialog.setListener(new AvatarPickDialog.AvatarPickListener() {
            @Override
            public void onPickAlbum() {
                openGallery();
            }

            @Override
            public void onTakePhoto() {
                openCamera();
            }
        });
    }

    private void openCamera() {
        // The photo is taken only from the granted callback; if permission is not granted, nothing
        // here runs.
        PermissionHelper.requestCameraAndStorage(this, getString(R.string.camera_upload_target), new PermissionHelper.PermissionGrantedListener() {
            @Override
            public void onRequestSuccess() {
                mediaPicker.takePhoto();
            }
        });
    }

    private void openGallery() {
        PermissionHelper.requestStorage(this, getString(R.string.local_upload_target), new PermissionHelper.PermissionGrantedListener() {
            @Override
            public void onRequestSuccess() {
                mediaPicker.pickFromGallery();
            }
        });
    }

    @Override
    public void initView() {
        getTitleBar().setTitle("实名验证").setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets MediaPicker turn a camera or gallery result into the onPicked
        // callback.
        mediaPicker.handleResult(requestCode, resultCode, data);
    }

    @Override
    @OnClick({R.id.iv_pic1, R.id.iv_pic2, R.id.btn_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pic1:
                picIndex = 0;
                photoDialog.show();
                break;
            case R.id.iv_pic2:
                picIndex = 1;
                photoDialog.show();
                break;
            case R.id.btn_commit:
                String realName = etName.getText().toString();
                String idCard = etId.getText().toString();
                // Checks run in the order name, ID number, front, back; the first empty one shows
                // its toast and stops the submit.
                if (TextUtils.isEmpty(realName)) {
                    ToastUtil2.showToast("请填写姓名！");
                    return;
                }

                if (TextUtils.isEmpty(idCard)) {
                    ToastUtil2.showToast("请填写身份证号码！");
                    return;
                }

                if (TextUtils.isEmpty(frontPath)) {
                    ToastUtil2.showToast("请选择身份证正面图片！");
                    return;
                }

                if (TextUtils.isEmpty(backPath)) {
                    ToastUtil2.showToast("请选择身份证反面图片！");
                    return;
                }

                submitAuth(realName, idCard);
                break;
        }
    }
}
