/*
 * Sends a remark change for an id through ApiRepository.fetchSubscription and reports it to the
 * RemarkView: onNext calls onRemarkSuccess and onError calls onRemarkFail, each after the
 * SafeSubscriber base handler. The subscription is tracked with addSubscribe.
 */
package app.chat.dialog;

import app.ui.lifecycle.mvp.RxPresenter;
import app.call.api.ApiRepository;
import app.data.model.ResultStatus;
import api.rx.SafeSubscriber;

public class RemarkPresenter extends RxPresenter<RemarkView> {

    public RemarkPresenter(RemarkView remarkView) {
        super(remarkView);
    }

    public void updateRemark(String id, String remark) {
        addSubscribe(ApiRepository.fetchSubscription(id, remark).toFlowable().subscribeWith(new SafeSubscriber<ResultStatus>() {
            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onRemarkFail(msg);
            }

            @Override
            public void onNext(ResultStatus result) {
                super.onNext(result);
                mView.onRemarkSuccess(result);
            }
        }));
    }
}
