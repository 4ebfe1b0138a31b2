package guard.presenter;

import app.data.model.ResultStatus;
import app.ui.lifecycle.mvp.TipView;

public interface TeenPwdView extends TipView {

    /**
     * Receives the guard status result; failures go to showErrorMessage.
     */
    void showGuard(ResultStatus guard);

    void showErrorMessage(String message);
}
