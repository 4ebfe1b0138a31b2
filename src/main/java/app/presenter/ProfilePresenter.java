/*
 * Runs independent profile-related loads through ApiRepository, UserRepository, UserRepository2
 * and ResourceRepository, each registered with addSubscribe. Results go to a PaymentView.
 * loadOverview zips three requests into a single view update.
 */
package app.presenter;

import app.call.api.ApiRepository;
import app.call.api.ResourceRepository;
import app.call.api.UserRepository;
import app.call.api.UserRepository2;
import app.data.model.InitConfig;
import app.data.model.FullscreenTarget;
import app.data.model.JumpInfo;
import app.data.model.MessageListResult;
import app.data.model.SignInInfo2;
import app.data.model.UserInfo2;
import app.log.AppLog;
import app.ui.lifecycle.mvp.RxPresenter;
import app.view.PaymentView;
import api.rx.SafeSubscriber;
import app.util.ToastUtil2;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

public class ProfilePresenter extends RxPresenter<PaymentView> {

    public ProfilePresenter(PaymentView mView) {
        super(mView);
    }

    public void loadSettings() {
        addSubscribe(ApiRepository.fetchHomeData().toFlowable().subscribeWith(new SafeSubscriber<JumpInfo>() {
            // Neither method here has @Override, and onNext skips super. Null results are ignored
            // silently.
            public void onNext(JumpInfo switchSettingsResult) {
                if (switchSettingsResult != null) {
                    mView.showPaymentResult(switchSettingsResult);
                }
            }

            public void onError(String message) {
                super.onError(message);
                mView.onTipMsg(message);
            }
        }));
    }

    public void loadUserRelations(String userId) {
        // merge runs both requests at once. Each request turns its own error into an empty stream,
        // so neither failure ends the merged stream. Only refreshUser's user reaches the view, via
        // doOnNext. The fetchInfo result goes to a subscriber that does not override onNext.
        addSubscribe(Flowable.merge(
                UserRepository2.refreshUser(userId).toFlowable()
                        .onErrorResumeNext(Flowable.<UserInfo2>empty())
                        .doOnNext(new Consumer<UserInfo2>() {
                                      public void accept(UserInfo2 realmLong) throws Exception {
                                          mView.showPaymentUser(realmLong);
                                      }
                                  }
                        ), UserRepository.fetchInfo().toFlowable().onErrorResumeNext(Flowable.empty())
        ).subscribeWith(new SafeSubscriber<Object>() {

            @Override
            public void onError(String message) {
                super.onError(message);
                // Errors still reach this handler, for example an exception thrown by the doOnNext
                // consumer.
                AppLog.error(message);
            }

        }));
    }

    public void loadPreferences() {
        // Both overrides only delegate to the base class, so this result never reaches the view.
        addSubscribe(ApiRepository.fetchWalletInfo().toFlowable().subscribeWith(new SafeSubscriber<SignInInfo2>() {
            @Override
            public void onNext(SignInInfo2 realmString) {
                super.onNext(realmString);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
            }
        }));
    }

    public void loadOverview() {
        // zip pairs one item from each source. Each source comes from a single value, so the
        // combiner runs at most once, and only when all three succeed. The view is updated inside
        // the combiner, and its second argument is always null.
        addSubscribe(Flowable.zip(ApiRepository.fetchConfigSettings().toFlowable(), ApiRepository.fetchHomeInfo().toFlowable(), ApiRepository.fetchWalletInfo().toFlowable(), new Function3<MessageListResult, FullscreenTarget, SignInInfo2, Boolean>() {
            public Boolean apply(MessageListResult friendListResult, FullscreenTarget switchStatusResult, SignInInfo2 signInInfo) throws Exception {
                mView.showPaymentError(friendListResult, null, switchStatusResult, signInInfo);
                return Boolean.TRUE;
            }
        }).subscribeWith(new SafeSubscriber<Boolean>() {
            @Override
            public void onError(String message) {
                super.onError(message);
                // If any of the three requests fails, the view gets all nulls instead of partial
                // data.
                mView.showPaymentError(null, null, null, null);
            }
        }));
    }

    public void loadBalance() {
        addSubscribe(ResourceRepository.getCachedConfig().toFlowable().subscribeWith(new SafeSubscriber<InitConfig>() {
            @Override
            public void onNext(InitConfig configResult) {
                super.onNext(configResult);
                // Unlike loadUserInfo, this does not guard against null, so a null config is
                // passed to the view.
                mView.showPaymentRoom(configResult);
            }

            @Override
            public void onError(String message) {
                // The toast is shown before the base error handling runs.
                ToastUtil2.show(message);
                super.onError(message);
            }
        }));
    }

    public void loadUserInfo() {
        addSubscribe(ApiRepository.fetchHomeInfo().toFlowable().subscribeWith(new SafeSubscriber<FullscreenTarget>() {
            @Override
            public void onNext(FullscreenTarget switchStatusResult) {
                if (switchStatusResult != null) {
                    mView.showPaymentInfo(switchStatusResult);
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                mView.onTipMsg(message);
            }
        }));
    }
}
