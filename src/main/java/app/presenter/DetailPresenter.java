/*
 * Sends two one-shot requests through UserRepository2 and routes their results to a ReportView.
 * Any failure of either request goes to onReportError.
 */
package app.presenter;

import app.call.api.UserRepository2;
import app.data.model.ItemListResponse;
import app.ui.lifecycle.mvp.RxPresenter;
import app.view.ReportView;
import api.rx.SafeSubscriber;

public class DetailPresenter extends RxPresenter<ReportView> {

    public void loadDetail(String params) {
        addSubscribe(UserRepository2.setAlbumPhotos(params).toFlowable().subscribeWith(new SafeSubscriber<ItemListResponse>() {
            @Override
            public void onNext(ItemListResponse responseResult) {
                mView.showReportResult(responseResult);
            }

            @Override
            public void onError(String message) {
                // On failure this calls onReportError, passing the error message.
                mView.onReportError(message);
            }
        }));
    }

    /**
     * Passes value to uploadIcon and hands the returned string to onReportReason.
     */
    public void loadName(String value) {
        addSubscribe(UserRepository2.uploadIcon(value).toFlowable().subscribeWith(new SafeSubscriber<String>() {


            @Override
            public void onError(String message) {
                mView.onReportError(message);
            }

            @Override
            public void onNext(String result) {
                mView.onReportReason(result);
            }
        }));
    }
}
