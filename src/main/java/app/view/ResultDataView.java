/*
 * A TipView that receives one UserListResult through showResultData.
 */
package app.view;

import app.data.model.UserListResult;
import app.ui.lifecycle.mvp.TipView;

/**
 * 结果数据页面
 */
public interface ResultDataView extends TipView {

    void showResultData(UserListResult userListResult);

}
