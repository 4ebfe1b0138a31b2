/*
 * Presenter for a PublishView that uploads media and publishes a post. The video path runs as a
 * chain: startUploadVideoFile checks the file size, uploadVideoFile uploads the video,
 * compressFirstPicFile shrinks the cover image, and uploadFirstPic uploads it and reports both
 * remote URLs through uploadVideoFileSuccess. uploadFile is a separate single-file upload that
 * echoes a caller-supplied type back to the view. postBlog submits text together with an already
 * uploaded cover URL. Each upload goes through ApiRepository.uploadAvatarIconUrl, which yields the
 * remote URL as a String.
 */
package app.presenter;

import com.luck.picture.lib.compress.CompressImgUtil;
import com.luck.picture.lib.compress.CompressInterface;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.FileSizeUtil;

import java.io.File;
import java.util.List;

import app.AppContext;
import app.call.api.ApiRepository;
import app.ui.lifecycle.mvp.RxPresenter;
import app.view.PublishView;
import api.rx.AppSingleton;
import api.rx.SafeSubscriber;

public class MediaUploadPresenter extends RxPresenter<PublishView> {

    public MediaUploadPresenter(PublishView view) {
        super(view);
    }

    /**
     * 上传第一张图片文件
     */
    private void uploadFirstPic(String picPath, final String videoUrl) {
        // Last step of the video chain. videoUrl is the already uploaded video URL, and the
        // uploaded cover URL is delivered alongside it; a failure is reported with type 0.
        addSubscribe(
                ApiRepository.uploadAvatarIconUrl(picPath)
                        .toFlowable()
                        .subscribeWith(new SafeSubscriber<String>(){

                            @Override
                            public void onNext(String s) {
                                super.onNext(s);
                                mView.uploadVideoFileSuccess(videoUrl, s);
                            }

                            @Override
                            public void onError(String errorMsg) {
                                super.onError(errorMsg);
                                mView.onUploadPicFileFail(errorMsg, 0);
                            }
                        }));
    }

    /**
     * 压缩图片封面文件
     */
    public void compressFirstPicFile(final String picPath, final String videoUrl) {
        // Compression finishes in a callback; each callback first checks mView for null and starts
        // no upload if it is.
        CompressImgUtil.compress(AppContext.getContext(), picPath, new CompressInterface.CompressListener() {
            @Override
            public void onCompressSuccess(List<LocalMedia> images) {
                if (mView == null) {
                    return;
                }

                // Only the first compressed entry is read, since a single picPath was submitted.
                String compressPath = images.get(0).getCompressPath();
                uploadFirstPic(compressPath, videoUrl);
            }

            @Override
            public void onCompressError(List<LocalMedia> images, String msg) {
                if (mView == null) {
                    return;
                }
                // If compression fails the original, uncompressed picture is uploaded instead, so
                // the chain still reaches uploadFirstPic.
                uploadFirstPic(picPath, videoUrl);
            }
        }).compress();
    }

    /**
     * 发布动态
     */
    public void postBlog(String title, String content, String firstCoverImageUrl) {
        // The trailing 0 goes to submitVote unchanged; success signals onPublishSuccess and
        // failure text goes to postBlogFail.
        addSubscribe(
                ApiRepository.submitVote(title, content, firstCoverImageUrl, 0)
                        .toFlowable()
                        .subscribeWith(new SafeSubscriber<AppSingleton>() {
                            @Override
                            public void onNext(AppSingleton result) {
                                super.onNext(result);
                                mView.onPublishSuccess();
                            }

                            @Override
                            public void onError(String errorMsg) {
                                super.onError(errorMsg);
                                mView.postBlogFail(errorMsg);
                            }
                        })
        );
    }

    /**
     * 开始执行发布动态
     */
    public void startUploadVideoFile(String picPath, String filePath) {
        // The returned size is compared against 30 as is. For example 12.4 uploads at once, while
        // 30.0 or more falls through to the too-large message.
        double perSize = FileSizeUtil.getFileOrFilesSize(filePath, 3);
        if(perSize < 30){//文件小于30M时直接上传
            // deleteFile is false here, so the source video stays on disk after the upload.
            uploadVideoFile(filePath, picPath, false);
            return;
        }

        // Large files are not compressed; the view only receives a fixed Chinese message through
        // compressVideoFail telling the user the video is too large and asking for another file.
        if(mView != null){
            mView.compressVideoFail("视频文件过大，请重新选择文件");
        }
    }

    /**
     * 上传图片 视频 文件
     *
     * @param path 文件路径
     * @param type 回调时带回的类型
     */
    public void uploadFile(String path, final int type) {
        addSubscribe(
                ApiRepository.uploadAvatarIconUrl(path)
                        .toFlowable()
                        .subscribeWith(new SafeSubscriber<String>() {
                            @Override
                            public void onNext(String s) {
                                super.onNext(s);
                                // type is only echoed back, so the view can match each result to
                                // the request that started it.
                                mView.onUploadPicFileSuccess(s, type);
                            }

                            @Override
                            public void onError(String errorMsg) {
                                super.onError(errorMsg);
                                mView.onUploadPicFileFail(errorMsg, type);
                            }
                        })
        );
    }

    /**
     * 上传视频文件
     *
     * @param filePath     视频路径
     */
    public void uploadVideoFile(final String filePath, final String picPath, final boolean deleteFile) {
        addSubscribe(
                ApiRepository.uploadAvatarIconUrl(filePath)
                        .toFlowable()
                        .subscribeWith(new SafeSubscriber<String>() {
                            @Override
                            public void onNext(String s) {
                                super.onNext(s);
                                // The local file is removed only after a successful upload and
                                // only when deleteFile is true.
                                if (deleteFile) {
                                    File file = new File(filePath);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                }
                                // The uploaded video URL becomes videoUrl for the cover step,
                                // which continues through compressFirstPicFile and then
                                // uploadFirstPic.
                                compressFirstPicFile(picPath, s);
                            }

                            @Override
                            public void onError(String errorMsg) {
                                super.onError(errorMsg);
                                //上传失败通知界面
                                mView.onUploadPicFileFail(errorMsg, 0);
                            }
                        })
        );

    }
}
