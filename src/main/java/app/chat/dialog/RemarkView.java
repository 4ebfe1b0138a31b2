/*
 * Callbacks for a remark update's success, with the server result, or failure.
 */
package app.chat.dialog;

import app.ui.lifecycle.mvp.TipView;
import app.data.model.ResultStatus;

public interface RemarkView extends TipView {
    void onRemarkSuccess(ResultStatus result);

    void onRemarkFail(String error);
}
