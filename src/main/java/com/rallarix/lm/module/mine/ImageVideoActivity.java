/*
 * Plays a recorded video on loop and, on send, publishes it: a frame is pulled from the video and
 * saved as a JPEG cover, the cover is compressed, the video's size is checked, the video and then
 * the cover are uploaded, and the two returned URLs are submitted with updateAvatarVideo. Each
 * step starts the next from its success callback, and the fields videoUrl, coverUrl and imagePath
 * carry results between them. The back key and the back view both go through confirmCancel;
 * confirming sets isCancelled, which each upload step checks so a chain already in flight stops.
 * The cover file is deleted after its upload, while the video file is deleted or kept depending on
 * fromTag and on whether the screen ends by publishing or by discarding.
 */
package com.rallarix.lm.module.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallarix.lm.R;
import com.rallarix.record.activity.RecordBaseActivity;
import com.luck.picture.lib.compress.CompressImgUtil;
import com.luck.picture.lib.compress.CompressInterface;
import com.luck.picture.lib.config.Constants;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.FileSizeUtil;
import com.dalretec.torvatix.data.model.UserUpdateResp;

import app.util.ToastUtil2;
import app.core.Navigator;
import app.call.api.UserRepository2;
import app.call.model.delete.DataCache;
import app.data.model.UserInfo2;
import api.rx.SingleErrorObserver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ImageVideoActivity extends RecordBaseActivity implements View.OnClickListener {
    @BindView(R.id.image_video_view)
    public VideoView image_video_view;
    @BindView(R.id.image_back)
    public TextView image_back;
    @BindView(R.id.image_btn_send)
    public TextView image_btn_send;
    @BindView(R.id.image_rl_loading)
    public RelativeLayout image_rl_loading;
    @BindView(R.id.image_tipsLoading)
    public TextView image_tipsLoading;

    /**
     * videoPath comes from the "video_path" extra; videoUrl and coverUrl are set by the two
     * uploads; imagePath first holds the saved frame and then, if compression succeeds, the
     * compressed copy.
     */
    private String videoPath, videoUrl, coverUrl, imagePath;
    /**
     * Read from the "from_tag" extra; 0 lets discardAndExit delete the video, and any value but 1
     * lets a successful publish delete it.
     */
    private int fromTag;

    /**
     * Set just before the publish request and never cleared, so from then on confirmCancel exits
     * without asking.
     */
    private boolean isPublishing = false;
    /**
     * Set to true only by confirming the cancel dialog; uploadVideo, uploadCoverImage and
     * publishVideo each check it before starting their request.
     */
    private boolean isCancelled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so these calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_video);

        // Binding fills the @BindView fields, so the listeners and initPlayer must come after it.
        ButterKnife.bind(this);

        image_back.setOnClickListener(this);
        image_btn_send.setOnClickListener(this);

        initPlayer();
    }

    private void initPlayer() {
        // 获取视频路径
        Intent intent = getIntent();
        videoPath = intent.getStringExtra("video_path");
        fromTag = intent.getIntExtra("from_tag", 0);
        // Reset so a freshly created screen starts with uploads allowed.
        isCancelled = false;

        // Without a video there is nothing to play or send, so the screen closes at once.
        if (TextUtils.isEmpty(videoPath)) {
            finish();
            return;
        }
        // 播放视频
        image_video_view.setVideoPath(videoPath);
        image_video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener(){
            @Override
            public void onPrepared(MediaPlayer mp) {//循环播放
                mp.setLooping(true);
                mp.start();
            }
        });
        image_video_view.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                confirmCancel();
                break;

            case R.id.image_btn_send:
                uploadCover();
                break;
        }
    }

    /**
     * 确认取消
     */
    private void confirmCancel() {
        if (videoPath == null || videoPath.isEmpty() || isPublishing) {
            // 后台发送中，或者路径为空，直接退出
            discardAndExit();
            return;
        }

        // 已经录制好，点击取消，需要二次确认
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("取消后，内容将不会被保留。确定取消发布吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 点击取消，不做任何事，中止
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 标记取消
                        isCancelled = true;
                        dialog.dismiss();
                        // 点击确定，销毁页面
                        discardAndExit();
                    }
                })
                .show();
    }

    /**
     * 点击发送按钮
     */
    private void uploadCover() {
        // A null frame leaves imagePath as any earlier attempt set it, so only a first attempt
        // with no frame reaches the toast below; saveBitmap itself always returns a non-empty
        // path.
        Bitmap bitmap = extractFrame();
        if (bitmap != null) {
            imagePath = saveBitmap(bitmap);
        }
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtil2.showToast("上传文件出错，请重新选择");
            return;
        }

        // Both outcomes continue with the size check, which is applied to the video and not to the
        // cover.
        CompressImgUtil.compress(this, imagePath, new CompressInterface.CompressListener() {
            @Override
            public void onCompressSuccess(List<LocalMedia> compressFiles) {
                // Only the first compressed entry is used, since a single image was passed in.
                imagePath = compressFiles.get(0).getCompressPath();
                checkSizeAndUpload(videoPath);
            }

            @Override
            public void onCompressError(List<LocalMedia> compressFiles, String er) {
                // On compression failure the uncompressed cover is kept and the video is
                // uploaded as usual before it.
                checkSizeAndUpload(videoPath);
            }
        }).compress();
    }

    /**
     * 验证文件大小，并上传
     */
    private void checkSizeAndUpload(String path) {
        // The overlay is shown before the check and also disables the send button, so repeated
        // taps cannot start a second upload chain.
        showLoading("文件上传中，请耐心等待~");
        // The size is read with size type 3 and anything above 30 is rejected; a value of exactly
        // 30 still goes on to upload.
        double value = FileSizeUtil.getFileOrFilesSize(path, 3);
        if (value > 30) {
            // 视频过大，不允许上传
            ToastUtil2.showToast("视频文件过大，请重新选择文件");
            hideLoading();
            return;
        }

        uploadVideo(path);
    }

    /**
     * 上传视频
     */
    private void uploadVideo(final String path) {
        if (path == null || TextUtils.isEmpty(path)) {
            ToastUtil2.showToast("上传视频文件出错，请重新选择视频上传");
            hideLoading();
            return;
        }

        // 用户已经取消发布，那么不再上传视频
        if (isCancelled) {
            hideLoading();
            return;
        }

        // The returned string is kept as the uploaded file's URL; success chains straight into the
        // cover upload, and failure offers a retry with this same path.
        UserRepository2.uploadVideoReturnUrl(path)
                .subscribe(new SingleErrorObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        Log.e("video", s);
                        videoUrl = s;

                        uploadCoverImage();
                    }
                    @Override
                    public void onError(String message) {
                        showRetryDialog(path);
                        hideLoading();
                    }
                });
    }

    /**
     * 上传封面图片
     */
    private void uploadCoverImage() {
        if (isCancelled) {
            // 用户已经取消发布，那么不再上传
            return;
        }

        // The cover goes through the same upload call as the video; imagePath is read when the
        // call is made, so it points at whichever cover, compressed or not, the compress step
        // left.
        UserRepository2.uploadVideoReturnUrl(imagePath)
                .subscribe(new SingleErrorObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        coverUrl = s;
                        Log.e("image", s);
                        // The local cover is deleted once uploaded; a later send saves a fresh
                        // frame.
                        File file = new File(imagePath);
                        if (file.exists()) {
                            file.delete();
                        }

                        publishVideo();
                    }
                    @Override
                    public void onError(String message) {
                        // Given the image path, the retry dialog uploads the cover again.
                        showRetryDialog(imagePath);
                        hideLoading();
                    }
                });
    }

    private void publishVideo() {
        // A missing video URL stops publishing; coverUrl is not checked here.
        if (videoUrl == null || TextUtils.isEmpty(videoUrl)) {
            ToastUtil2.showToast("视频上传异常，请重新选择视频上传");
            hideLoading();
            return;
        }

        if (isCancelled) {
            // 用户已经取消发布，那么不再发布
            hideLoading();
            return;
        }

        // 标记正在发送中
        isPublishing = true;

        // Both URLs are submitted together; on success the cached user is updated and the screen
        // closes.
        UserRepository2.updateAvatarVideo(coverUrl, videoUrl)
                .subscribe(new SingleErrorObserver<UserUpdateResp>() {
                    @Override
                    public void onSuccess(UserUpdateResp resp) {
                        UserInfo2 user = DataCache.getInstance().getUserInfo();
                        if (user != null) {
                            // The change is made only when a cached user exists, and saving pushes
                            // the modified copy back into DataCache.
                            user.realmSet$video_people_verified("2");
                            DataCache.getInstance().saveUserInfo(user, null);
                        }

                        // The local video is kept when fromTag is 1 and deleted after publishing
                        // otherwise.
                        File file = new File(videoPath);
                        if (fromTag != 1 && file.exists()) {
                            file.delete();
                        }

                        ToastUtil2.showToast("发布成功，等待后台审核");
                        finish();
                    }
                    @Override
                    public void onError(String message) {
                        // On failure the publish flag stays set and the server's message is shown
                        // as is.
                        hideLoading();
                        ToastUtil2.showToast(message);
                    }
                });
    }

    /**
     * 抛弃视频，并退出页面
     */
    private void discardAndExit() {
        // Here deletion needs fromTag 0, while a successful publish deletes for any value but 1;
        // for example fromTag 2 keeps the file on discard but loses it after publishing.
        if (!TextUtils.isEmpty(videoPath) && fromTag == 0) {
            File file = new File(videoPath);
            if (file.exists()) {
                file.delete();
            }
        }

        // Navigator is called with 202 and 0 before finishing, whether or not a file was deleted.
        Navigator.startVideoRecordWithTag(this, 202, 0);
        finish();
    }

    /**
     * 显示错误对话框
     * @param path 文件路径
     */
    private void showRetryDialog(final String path) {
        new AlertDialog.Builder(this)
                .setMessage("文件上传失败，是否重试？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining leaves the chain stopped; the caller re-enables the send
                        // button, so a new tap restarts from frame extraction.
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // The path alone tells which upload failed: a path equal to imagePath
                        // retries the cover, and any other path reruns uploadVideo.
                        if (path.equals(imagePath)) {
                            uploadCoverImage();
                        } else {
                            uploadVideo(path);
                        }
                    }
                })
                .show();
    }

    private void showLoading(String msg) {
        // Loading and the send button's clickability are switched together, so the button is
        // disabled exactly while the overlay is visible.
        image_rl_loading.setVisibility(View.VISIBLE);
        image_tipsLoading.setText(msg);
        image_btn_send.setClickable(false);
    }

    private void hideLoading() {
        image_rl_loading.setVisibility(View.GONE);
        image_btn_send.setClickable(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                confirmCancel();
                // Returning true consumes the back key, so the activity finishes only through
                // confirmCancel.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 保存bitmap到本地
     */
    public String saveBitmap(Bitmap mBitmap) {
        String fileName;
        // Frames go into a pic folder under the picture library's base folder; mkdir creates only
        // that last level.
        String path = Constants.getBaseFolder() + "pic/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        // Each save is named by the current time in milliseconds with a .jpg suffix.
        fileName = System.currentTimeMillis() + ".jpg";
        File f = new File(file, fileName);
        FileOutputStream outStream = null;
        try {
            outStream = new FileOutputStream(f);
            // JPEG at quality 80; the stream is flushed and closed only when no exception is
            // thrown.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outStream);
            outStream.flush();
            outStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is returned even when writing failed, because both exceptions are only printed.
        return path + fileName;
    }

    /**
     * 获取视频封面图片
     */
    public Bitmap extractFrame() {
        MediaMetadataRetriever med = new MediaMetadataRetriever();
        try {
            med.setDataSource(videoPath);
            // The time is in microseconds, so 1 asks for the sync frame closest to the start of
            // the video.
            return med.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // release runs in finally, so the retriever is freed on both the return and the
            // exception path.
            try {
                med.release();
            } catch (java.io.IOException ignored) {
            }
        }
        return null;
    }
}
