/*
 * Collects an avatar image and a recorded video, then submits both in sequence. Picking results
 * arrive through onActivityResult and are kept in headPath, videoPath and videoFrame. The commit
 * click checks those fields and starts a chain: upload the avatar, pass the returned path to
 * UserRepository2.updateSelfIntro, and upload the video file only after both succeed.
 * loadingDialog is created in init, shown for the whole chain and dismissed on any error; on
 * success the local video is deleted and the activity finishes, returning a result only when a
 * jump tag was supplied.
 */
package com.rallarix.lm.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.baselibs.base.BaseDialogFragment;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.rallarix.lm.dialog.SelectPhotoDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.MediaSelectorUtil;
import com.luck.picture.lib.widget.LoadingDialog;
import com.dalretec.torvatix.data.model.UserUpdateResp;

import app.permission.PermissionHelper;
import app.util.ImageLoader2;
import app.util.ToastUtil2;
import app.core.Navigator;
import app.call.api.CallRepository;
import app.call.api.UserRepository2;
import api.rx.SingleErrorObserver;
import api.rx.AppSingleton;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

public class VideoNameAuthActivity extends BaseActivity implements BaseDialogFragment.DialogResultListener {

    /**
     * Compressed path of the chosen avatar; while it is empty, commit is refused.
     */
    private String headPath;

    private LoadingDialog loadingDialog;

    @BindView(R.id.iv_pic1)
    public ImageView ivPic1;

    @BindView(R.id.name_video_one)
    public ImageView name_video_one;

    /**
     * Value of the "jump_tag" extra. It may be null when the extra is absent, which
     * TextUtils.isEmpty treats the same as empty.
     */
    private String jumpTag = "";

    private List<LocalMedia> selectedMedia;

    private String videoPath;

    /**
     * Preview frame of the recorded video. Commit requires it to be non-null, so a video whose
     * frame cannot be read blocks submission.
     */
    private Bitmap videoFrame;

    private void submitAuth() {
        uploadAvatarAndSubmit(headPath);
    }

    private void selectVideo() {
        PermissionHelper.requestCaptureMedia(this, getString(R.string.live_video_target), new PermissionHelper.PermissionGrantedListener() {
            @Override
            public void onRequestSuccess() {
                Navigator.startVideoRecordForResult(VideoNameAuthActivity.this);

            }
        });
    }

    private void selectAvatar() {
        PermissionHelper.requestStorage(this, getString(R.string.local_upload_head_target), new PermissionHelper.PermissionGrantedListener() {
            @Override
            public void onRequestSuccess() {
                MediaSelectorUtil.selectAvatar(VideoNameAuthActivity.this, true);
            }
        });
    }


    private void uploadAvatarAndSubmit(String path) {
        loadingDialog.show();
        // The path returned by the first upload is zipped with the update call, so the same path
        // flows on once the update completes and the update response is discarded. A failure in
        // either step goes to onError, which shows the message and dismisses the loading dialog so
        // commit can be pressed again.
        UserRepository2.uploadAvatar(path)
                .flatMap(new Function<String, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(String fullPath) throws Exception {
                        return Single.zip(UserRepository2.updateSelfIntro(fullPath), Single.just(fullPath), new BiFunction<UserUpdateResp, String, String>() {
                            @Override
                            public String apply(UserUpdateResp userUpdateResp, String s) throws Exception {
                                return s;
                            }
                        });
                    }
                })
                .subscribe(new SingleErrorObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        uploadVideoFile();
                    }

                    @Override
                    public void onError(String message) {
                        Toast.makeText(VideoNameAuthActivity.this, message, Toast.LENGTH_LONG).show();
                        loadingDialog.dismiss();
                    }
                });

    }

    private void uploadVideoFile(){
      // Uses the path last read in onActivityResult. The file is deleted only after a successful
      // upload, so a failed attempt leaves it in place for a retry.
      CallRepository.uploadVerifyImage(new File(videoPath))
                .subscribe(new SingleErrorObserver<AppSingleton>() {
                    @Override
                    public void onError(String message) {
                        Toast.makeText(VideoNameAuthActivity.this, message, Toast.LENGTH_LONG).show();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(AppSingleton imagePath) {
                        //  删除拍摄完成的视频文件
                        File videoFile = new File(videoPath);
                        if (videoFile.exists()) {
                            videoFile.delete();
                        }
                        ToastUtil2.show("提交资料成功");
                        // Without a jump tag the activity finishes without calling setResult, so
                        // the caller receives Android's default RESULT_CANCELED.
                        if(!TextUtils.isEmpty(jumpTag)){
                            Intent intent = new Intent();
                            intent.putExtra("tag","video_name");
                            setResult(RESULT_OK,intent);
                        }
                        finish();
                    }
                });
       }


    @Override
    public void onDialogResult(int requestCode, Intent data) {
        // Any result from SelectPhotoDialog, whatever its request code or data, leads to the
        // storage permission request and then the avatar picker.
        selectAvatar();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_name;
    }

    @Override
    public void init() {
        jumpTag = getIntent().getStringExtra("jump_tag");
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void initView() {
        getTitleBar().setTitleText("真人认证").setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 100 the video path is read from the SELECT_PIC properties key, not from
        // the result intent. The preview changes only when a frame could be extracted; otherwise
        // the previous frame stays.
        if (requestCode == 100) {
            videoPath = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.SELECT_PIC, "");
            Bitmap bitMap= extractVideoFrame();
            if(bitMap!=null){
                videoFrame = extractVideoFrame();
                name_video_one.setImageBitmap(videoFrame);
            }
        } else {
            // Only a successful pick with request code 2775 is handled. When several items are
            // selected, each is loaded in turn, so the last one decides both the preview and
            // headPath.
            if (resultCode == RESULT_OK && data != null && requestCode == 2775) {
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectedMedia) {
                    ImageLoader2.getInstance().load2(media.getCompressPath(), ivPic1);
                    headPath = media.getCompressPath();
                }
            }
        }
    }

    @Override
    @OnClick({R.id.name_head, R.id.btn_commit,R.id.name_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // The avatar is checked before the video, so with neither chosen only the avatar
                // prompt appears.
                if (TextUtils.isEmpty(headPath)) {
                    ToastUtil2.show("请选择您的头像！");
                    return;
                }
                if(videoFrame==null){
                    ToastUtil2.show("请选择视频！");
                    return;
                }
                submitAuth();

                break;
            case R.id.name_head:
                new SelectPhotoDialog()
                        .setResultListener(this)
                        .show(getSupportFragmentManager(), null);

                break;
            case R.id.name_video:
                selectVideo();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The same bitmap is shown in name_video_one; recycling it frees its pixel memory once the
        // activity is gone.
        if(videoFrame!=null){
            videoFrame.recycle();
        }
    }


    /**
     * Returns the sync frame closest to 1 microsecond into videoPath, normally the first keyframe,
     * or null when the source cannot be opened. For example, an empty path makes setDataSource
     * throw IllegalArgumentException, which is caught and logged, so null is returned. The
     * retriever is released in every case, and an IOException from release is ignored.
     */
    public Bitmap extractVideoFrame() {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (videoPath != null) {
                retriever.setDataSource(videoPath);

            }
            bitmap = retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (java.io.IOException ignored) {
            }
        }
        return bitmap;
    }

}
