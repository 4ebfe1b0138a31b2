/*
 * Uploads a video and then its cover image. The order is a size check, the video upload,
 * compression of the cover, the cover upload, and finally uploadVideoFileSuccess with both URLs.
 * Separate methods upload one indexed picture and submit a post that references the uploaded
 * media.
 */
package app.presenter;

import com.luck.picture.lib.compress.CompressImgUtil;
import com.luck.picture.lib.compress.CompressInterface;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.FileSizeUtil;

import app.AppContext;
import app.call.api.ApiRepository;
import app.data.model.ResultStatus;
import app.ui.lifecycle.mvp.RxPresenter;
import app.view.PostBlogView;
import api.rx.SafeSubscriber;

import java.io.File;
import java.util.List;

public class UploadPresenter extends RxPresenter<PostBlogView> {

    public UploadPresenter(PostBlogView mView) {
        super(mView);
    }

    public void startUploadVideoFile(final String localPath, final String videoPath) {
        // The file must measure below 30.0, as reported by getFileOrFilesSize with unit argument
        // 3. Note the argument order: videoPath becomes the uploaded video and localPath becomes
        // the cover image. The false flag means the source video is never deleted on this path.
        if (FileSizeUtil.getFileOrFilesSize(videoPath, 3) < 30.0d) {
            uploadVideoFile(videoPath, localPath, false);
        } else if (mView != null) {
            mView.compressVideoFail("视频文件过大，请重新选择文件");
        }
    }

    public void uploadVideoFile(final String video, final String localPath, final boolean deleteAfterUpload) {
        addSubscribe(ApiRepository.uploadPhotoIconUrl(video).toFlowable().subscribeWith(new SafeSubscriber<String>() {
            @Override
            public void onError(String message) {
                super.onError(message);
                // A failure in either the video or the cover upload is reported with index 0.
                mView.onUploadPicFileFail(message, 0);
            }

            @Override
            public void onNext(String videoUrl) {
                super.onNext(videoUrl);
                // The local video is deleted only when requested, and only after a successful
                // upload. The result of delete is ignored.
                if (deleteAfterUpload) {
                    File file = new File(video);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                // The cover is compressed only once the video URL is known, and that URL is passed
                // along so both can be reported together.
                compressFirstPicFile(localPath, videoUrl);
            }
        }));
    }

    public void compressFirstPicFile(final String imagePath, final String videoUrl) {
        CompressImgUtil.compress(AppContext.getContext(), imagePath, new CompressInterface.CompressListener() {
            @Override
            public void onCompressSuccess(List<LocalMedia> list) {
                // If the view has gone by the time compression finishes, the chain stops and the
                // cover is not uploaded.
                if (mView == null) {
                    return;
                }

                // Only the first compressed entry is uploaded.
                uploadFirstPic(list.get(0)
                        .getCompressPath(), videoUrl);
            }

            @Override
            public void onCompressError(List<LocalMedia> list, String message) {
                if (mView == null) {
                    return;
                }

                // Fall back to the uncompressed image
                uploadFirstPic(imagePath, videoUrl);
            }
        }).compress();
    }


    public void uploadFile(final String filePath, final int index) {
        // This uses uploadIconUrl, not uploadPhotoIconUrl. index is echoed to both callbacks so
        // the view can match the result to its slot.
        addSubscribe(ApiRepository.uploadIconUrl(filePath).toFlowable().subscribeWith(new SafeSubscriber<String>() {
            @Override
            public void onNext(String url) {
                super.onNext(url);
                mView.onUploadPicFileSuccess(url, index);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                mView.onUploadPicFileFail(message, index);
            }
        }));
    }

    private void uploadFirstPic(final String imagePath, final String videoUrl) {
        addSubscribe(ApiRepository.uploadPhotoIconUrl(imagePath).toFlowable().subscribeWith(new SafeSubscriber<String>() {
            @Override
            public void onError(String message) {
                super.onError(message);
                mView.onUploadPicFileFail(message, 0);
            }

            @Override
            public void onNext(String picUrl) {
                super.onNext(picUrl);

                // Success is reported only here, with both the video URL and the cover URL.
                mView.uploadVideoFileSuccess(videoUrl, picUrl);

            }
        }));
    }

    public void report(String text, String images, String video, String cover) {
        // Sends the post text and the media references to fetchOrder. The result or failure goes
        // to postBlogSuccess or postBlogFail.
        addSubscribe(ApiRepository.fetchOrder(text, images, video, cover).toFlowable().subscribeWith(new SafeSubscriber<ResultStatus>() {
            @Override
            public void onNext(ResultStatus friendVideoResult) {
                super.onNext(friendVideoResult);

                mView.postBlogSuccess(friendVideoResult);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                mView.postBlogFail(message);
            }
        }));
    }
}
