package guard.presenter;

import app.call.api.ApiRepository;
import api.rx.AppSingleton;
import api.rx.SingleErrorObserver;
import app.ui.lifecycle.mvp.RxPresenter;

/**
 * Presenter for a TeenPwdView, attached through RxPresenter.
 */
public class TeenPwdPresenter extends RxPresenter<TeenPwdView> {
    public TeenPwdPresenter(TeenPwdView view) {
        super(view);
    }

    /**
     * Requests the live status of roomId. Both callbacks are empty, so nothing reaches the view.
     */
    public void loadGuard(String roomId) {
        ApiRepository.fetchLiveStatus(roomId).subscribe(new SingleErrorObserver<AppSingleton>() {
            @Override
            public void onError(String message) {

            }

            @Override
            public void onSuccess(AppSingleton appSingleton) {

            }
        });
    }
}
