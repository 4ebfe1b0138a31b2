/*
 * Fetches three kinds of data from ApiRepository and reports them to a ResultView held as mView. A
 * submission's reply triggers onResultEmpty, and two loads are shown through showResultInfo and
 * showResult. Each request is registered with addSubscribe. Every failure is passed to
 * super.onError and also shown as a tip.
 */
package app.presenter;

import api.rx.SafeSubscriber;

import app.call.api.ApiRepository;
import app.data.model.MessageList;
import app.data.model.MessageListResult;
import app.data.model.ResultStatus;
import app.ui.lifecycle.mvp.RxPresenter;
import app.view.ResultView;

public class ProfileDataPresenter extends RxPresenter<ResultView> {

    public ProfileDataPresenter(ResultView view) {
        super(view);
    }

    public void submitRecord(int type, String content) {
        // The returned ResultStatus is not inspected: any successful reply leads to onResultEmpty.
        addSubscribe(ApiRepository.fetchGiftLog(type, content)
                .toFlowable()
                .subscribeWith(new SafeSubscriber<ResultStatus>() {
            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onTipMsg(error);
            }

            @Override
            public void onNext(ResultStatus status) {
                super.onNext(status);
                mView.onResultEmpty();
            }
        }));
    }

    public void loadBalance() {
        addSubscribe(ApiRepository.fetchConfigSettings()
                .toFlowable()
                .subscribeWith(new SafeSubscriber<MessageListResult>() {
            @Override
            public void onNext(MessageListResult listResult) {
                // A null result is ignored, so the view keeps what it showed before.
                if (listResult != null){
                    mView.showResultInfo(listResult);
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onTipMsg(error);
            }
        }));
    }

    public void loadCoupons() {
        addSubscribe(ApiRepository.fetchUserSettings()
                .toFlowable()
                .subscribeWith(new SafeSubscriber<MessageList>() {
            @Override
            public void onNext(MessageList messageList) {
                // As in loadBalance, a null MessageList causes no view call.
                if (messageList != null){
                    mView.showResult(messageList);
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onTipMsg(error);
            }
        }));
    }
}
