/*
 * Presenter that sends the teen-mode switch through ApiRepository.fetchLiveStatus and reports the
 * outcome to its TeenPwdView.
 */
package guard.presenter;

import app.call.api.ApiRepository;
import api.rx.AppSingleton;
import api.rx.SingleErrorObserver;
import app.data.model.ResultStatus;
import app.ui.lifecycle.mvp.RxPresenter;

public class TeenPwdPresenter extends RxPresenter<TeenPwdView> {
    public TeenPwdPresenter(TeenPwdView view) {
        super(view);
    }

    /**
     * Sends the teen-mode switch ("1" on, "0" off) to the server and tells the view the outcome.
     */
    public void setYoungMode(String status) {
        ApiRepository.fetchLiveStatus(status).subscribe(new SingleErrorObserver<AppSingleton>() {
            @Override
            public void onError(String message) {
                // The null check drops a result that arrives when there is no view.
                if (mView != null) mView.onSetYoungFailed(message);
            }

            @Override
            public void onSuccess(AppSingleton appSingleton) {
                // A new, empty ResultStatus is passed; nothing from the server response reaches
                // the view.
                if (mView != null) mView.onSetYoungSuccess(new ResultStatus());
            }
        });
    }
}
