/*
 * Callbacks through which ReportPresenter hands upload results, video errors and report results
 * back to the screen, with messages coming through the inherited TipView.
 */
package com.tencent.qcloud.tim.uikit.ui;

import app.ui.lifecycle.mvp.TipView;
import app.data.model.ResultStatus;

public interface ReportMvpView extends TipView {

    void compressVideoFail(String msg);

    void onUploadPicFileSuccess(String path, int type);

    void uploadVideoFileSuccess(String videoUrl, String firstPicPath);

    void onUploadPicFileFail(String msg, int type);

    void postBlogSuccess(ResultStatus response);

    void postBlogFail(String msg);

}
