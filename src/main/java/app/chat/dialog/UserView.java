/*
 * Callbacks through which ChatPresenter delivers the fetchName and fetchDetail results and their
 * error messages.
 */
package app.chat.dialog;

import app.data.model.ResultStatus;
import app.ui.lifecycle.mvp.TipView;

public interface UserView extends TipView {

    void showDetail(ResultStatus mResultStatus);

    void showNameError(String message);

    void showNameResult(String message);

    //获取用户信息失败
    void showDetailError(String message);
}
