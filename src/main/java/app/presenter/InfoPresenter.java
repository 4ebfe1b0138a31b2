/*
 * Presenter for a ResultDataView that loads a UserListResult for an id and shows it through
 * showResultData, or passes the error text to onTipMsg.
 */
package app.presenter;

import app.call.api.UserRepository2;
import app.data.model.UserListResult;
import app.ui.lifecycle.mvp.RxPresenter;
import app.view.ResultDataView;
import api.rx.SafeSubscriber;

public class InfoPresenter extends RxPresenter<ResultDataView> {

    public InfoPresenter(ResultDataView view) {
        super(view);
    }

    public void loadInfo(String id) {
        // The second argument is System.currentTimeMillis rendered as a decimal string and
        // computed anew on each call, so calls made at different moments send different values.
        addSubscribe(UserRepository2.getRedPacketRecords(id, String.valueOf(System.currentTimeMillis()))
                .subscribeWith(new SafeSubscriber<UserListResult>() {

                    @Override
                    public void onNext(UserListResult resultData) {
                        super.onNext(resultData);
                        mView.showResultData(resultData);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        mView.onTipMsg(errorMsg);
                    }
                }));
    }
}
