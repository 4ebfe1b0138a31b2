/*
 * Post-editor callbacks: picture uploads report success or failure with the picture's position,
 * video work reports a compress error or uploaded URLs, and posting ends in a ResultStatus or
 * error text.
 */
package app.view;

import app.data.model.ResultStatus;
import app.ui.lifecycle.mvp.TipView;

/**
 * 发布动态页面
 */
public interface PostBlogView extends TipView {

    void onUploadPicFileSuccess(String filePath, int position);

    void onUploadPicFileFail(String errorMsg, int position);

    void compressVideoFail(String errorMsg);

    void uploadVideoFileSuccess(String url, String imgUrl);

    void postBlogSuccess(ResultStatus resultStatus);

    void postBlogFail(String errorMsg);

}
