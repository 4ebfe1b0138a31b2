/*
 * Carries the same upload callbacks as PostBlogView, but a successful publish is the argument-free
 * onPublishSuccess instead of a ResultStatus.
 */
package app.view;

import app.ui.lifecycle.mvp.TipView;

/**
 * 发布帖子页面
 */
public interface PublishView extends TipView {

    void onUploadPicFileSuccess(String filePath, int position);

    void onUploadPicFileFail(String errorMsg, int position);

    void compressVideoFail(String errorMsg);

    void uploadVideoFileSuccess(String url, String imgUrl);

    void postBlogFail(String errorMsg);

    void onPublishSuccess();

}
