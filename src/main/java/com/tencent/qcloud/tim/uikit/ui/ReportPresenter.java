/*
 * Runs the report screen's network calls through ApiRepository, registering each subscription with
 * addSubscribe and passing results to the view. Picture uploads and the final report are single
 * calls. Videos go through a chain: a size check, the video upload, an optional delete of the
 * local file, compressing the frame picture, uploading it, and finally uploadVideoFileSuccess with
 * both URLs.
 */
package com.tencent.qcloud.tim.uikit.ui;

import com.luck.picture.lib.compress.CompressImgUtil;
import com.luck.picture.lib.compress.CompressInterface;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.FileSizeUtil;

import app.ui.lifecycle.mvp.RxPresenter;
import app.call.api.ApiRepository;
import app.data.model.ResultStatus;
import api.rx.SafeSubscriber;
import app.AppContext;

import java.io.File;
import java.util.List;

public class ReportPresenter extends RxPresenter<ReportMvpView> {

    public ReportPresenter(ReportMvpView mView) {
        super(mView);
    }

    /**
     * Uploads the compressed frame picture, or the original path if compression fails; both
     * branches stop quietly once mView is null.
     */
    public void compressFirstPicFile(String path, String videoUrl) {
        CompressImgUtil.compress(AppContext.getContext(), path, new CompressInterface.CompressListener() {
            @Override
            public void onCompressSuccess(List<LocalMedia> files) { // 压缩成功后调用，返回压缩后的图片文件
                if (mView == null)
                    return;
                String filePath = files.get(0).getCompressPath();
                uploadFirstPic(filePath, videoUrl);
            }

            @Override
            public void onCompressError(List<LocalMedia> images, String msg) {
                if (mView == null)
                    return;
                uploadFirstPic(path, videoUrl);
            }
        }).compress();
    }

    /**
     * Failures report type 0; success pairs the earlier video URL with the returned picture URL.
     */
    private void uploadFirstPic(String filePath, String videoUrl) {
        addSubscribe(ApiRepository.uploadPhotoIconUrl(filePath).toFlowable().subscribeWith(new SafeSubscriber<String>() {
            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onUploadPicFileFail(msg, 0);
            }

            @Override
            public void onNext(String firstFilePath) {
                super.onNext(firstFilePath);
                mView.uploadVideoFileSuccess(videoUrl, firstFilePath);
            }
        }));
    }


    public void startUploadVideoFile(String firstFilePath, String filePath) {
        // Uploads only when FileSizeUtil returns under 30 for size type 3; otherwise the view is
        // told the file is too large. This path never deletes the local file.
        if (FileSizeUtil.getFileOrFilesSize(filePath, 3) < 30) {
            uploadVideoFile(filePath, firstFilePath, false);
        } else {
            if (mView != null)
                mView.compressVideoFail("视频文件过大，请重新选择文件");
        }
    }

    public void uploadFile(String filePath, final int type) {
        // The caller's type comes back unchanged with the result, so the screen gets the same
        // value it sent.
        addSubscribe(ApiRepository.uploadPhotoIconUrl(filePath).toFlowable().subscribeWith(new SafeSubscriber<String>() {
            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onUploadPicFileFail(msg, type);
            }

            @Override
            public void onNext(String filePath) {
                super.onNext(filePath);
                mView.onUploadPicFileSuccess(filePath, type);
            }
        }));
    }

    public void uploadVideoFile(String filePath, String firstFilePath, boolean isNeedDeleteFile) {
        // On success the local file is deleted first when isNeedDeleteFile is set, then the
        // returned video URL moves on to the frame picture step.
        addSubscribe(ApiRepository.uploadPhotoIconUrl(filePath).toFlowable().subscribeWith(new SafeSubscriber<String>() {
            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onUploadPicFileFail(msg, 0);
            }

            @Override
            public void onNext(String videoUrl) {
                super.onNext(videoUrl);
                if (isNeedDeleteFile) {
                    File file = new File(filePath);
                    if (file.exists())
                        file.delete();
                }
                compressFirstPicFile(firstFilePath, videoUrl);
            }
        }));
    }

    public void report(String userid, String type, String content, String file) {
        // file goes out as given, which from the screen is either an empty string or comma-joined
        // picture URLs.
        addSubscribe(ApiRepository.fetchOrder(userid, type, content, file).toFlowable().subscribeWith(new SafeSubscriber<ResultStatus>() {
            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.postBlogFail(msg);
            }

            @Override
            public void onNext(ResultStatus response) {
                super.onNext(response);
                mView.postBlogSuccess(response);
            }
        }));
    }
}
