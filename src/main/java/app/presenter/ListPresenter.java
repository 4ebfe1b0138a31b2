/*
 * Presenter for a GiftSelectView with two independent requests to UserRepository2. sayHello
 * fetches a GiftWrapper for a user and shows its gift, and loadPagedList fetches a filtered page
 * of Friend entries. Failures land in separate view methods: onSelectFail for the first and
 * showSelectError for the second.
 */
package app.presenter;

import java.util.List;

import app.call.api.UserRepository2;
import app.data.model.Friend;
import e.v.a.b.d.gift.GiftWrapper;
import app.ui.lifecycle.mvp.RxPresenter;
import app.view.GiftSelectView;
import api.rx.DefaultErrorSubscriber;
import api.rx.SafeSubscriber;

public class ListPresenter extends RxPresenter<GiftSelectView> {

    public ListPresenter(GiftSelectView view) {
        super(view);
    }

    public void sayHello(String userId) {
        addSubscribe(UserRepository2.getUserProfile(userId)
                .subscribeWith(new SafeSubscriber<GiftWrapper>() {

                    @Override
                    public void onNext(GiftWrapper userInfoResult) {
                        super.onNext(userInfoResult);
                        // A null wrapper is handled as a failure with an empty message, so each
                        // emitted value leads to exactly one of showSelectGift or onSelectFail.
                        if(userInfoResult != null){
                            mView.showSelectGift(userInfoResult.gift);
                        } else {
                            mView.onSelectFail("");
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // Errors go straight to onSelectFail without calling the SafeSubscriber
                        // super method.
                        mView.onSelectFail(errorMsg);
                    }
                }));
    }

    public void loadPagedList(int page, int limit, String nickname, String keyBoard, String height, int ageMin, int ageMax) {
        // All seven filters reach getFriendList unchanged; ageMin and ageMax are not compared with
        // each other here. Errors go to showSelectError and the list to showSelectItems.
        UserRepository2.getFriendList(page, limit, nickname, keyBoard, height, ageMin, ageMax)
                .subscribeWith(new DefaultErrorSubscriber<List<Friend>>() {
                    @Override
                    public void onError(String e) {
                        mView.showSelectError(e);
                    }

                    @Override
                    public void onNext(List<Friend> wallets) {
                        super.onNext(wallets);
                        mView.showSelectItems(wallets);
                    }
                });
    }
}
