/*
 * Subscribes to UserRepository2.getRewards through addSubscribe; both callbacks only delegate to
 * SafeSubscriber and never touch mView, so showReward is not called from this class.
 */
package app.presenter;

import api.rx.SafeSubscriber;
import app.call.api.UserRepository2;
import app.ui.lifecycle.mvp.RxPresenter;
import app.view.RewardView;

import com.dalretec.torvatix.data.model.ReWard;

/**
 * 奖励页面
 */
public class RewardPresenter extends RxPresenter<RewardView> {

    public RewardPresenter(RewardView rewardView) {
        super(rewardView);
    }

    public void observeReward() {
        addSubscribe(UserRepository2.getRewards().subscribeWith(new SafeSubscriber<ReWard>() {

            @Override
            public void onNext(ReWard reWard) {
                super.onNext(reWard);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
            }

        }));
    }

}
