/*
 * Success-or-error callbacks, which JoinPresenter uses to report the result of a join request.
 */
package app.view;

import app.ui.lifecycle.mvp.MvpView;

/**
 * 操作结果页面
 */
public interface ActionResultView extends MvpView {

    void onActionSuccess();

    void onActionError(String error);

}
