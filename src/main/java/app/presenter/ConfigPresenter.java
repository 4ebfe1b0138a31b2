/*
 * Presenter for a MessageView that fetches an UpgradeInfo from ResourceRepository.fetchInfo and
 * hands it to showMessage, or passes the error text to onTipMsg. The request is converted with
 * toFlowable so a SafeSubscriber can consume it, and the subscription is registered through
 * addSubscribe.
 */
package app.presenter;

import app.call.api.ResourceRepository;
import app.data.model.UpgradeInfo;
import app.ui.lifecycle.mvp.RxPresenter;
import app.view.MessageView;
import api.rx.SafeSubscriber;

public class ConfigPresenter extends RxPresenter<MessageView> {

    public ConfigPresenter(MessageView view) {
        super(view);
    }

    public void loadConfig() {
        addSubscribe(ResourceRepository.fetchInfo()
                .toFlowable()
                .subscribeWith(new SafeSubscriber<UpgradeInfo>(){

                    @Override
                    public void onNext(UpgradeInfo upgradeInfo) {
                        super.onNext(upgradeInfo);
                        mView.showMessage(upgradeInfo);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        mView.onTipMsg(errorMsg);
                    }
                }));
    }
}
