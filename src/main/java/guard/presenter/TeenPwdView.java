package guard.presenter;

import app.data.model.ResultStatus;
import app.ui.lifecycle.mvp.TipView;

public interface TeenPwdView extends TipView {

    /**
     * The server took the teen-mode switch; failures go to onSetYoungFailed.
     */
    void onSetYoungSuccess(ResultStatus status);

    void onSetYoungFailed(String message);
}
