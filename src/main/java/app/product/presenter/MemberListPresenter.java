/*
 * Loads gift categories for a given type together with the current user's account and hands both
 * to a MemberListView. The two requests are zipped, and the zip function itself pushes the results
 * to the view, so the emitted Boolean carries no data. The subscription is registered through
 * addSubscribe from the base presenter, and any failure reaches the view as a tip message.
 */
package app.product.presenter;

import app.call.api.GiftRepository;
import app.call.api.UserRepository;
import app.data.model.MyAccount;
import e.v.a.b.d.gift.GiftCategory;
import app.product.view.MemberListView;
import app.ui.lifecycle.mvp.RxPresenter;

import api.rx.SafeSubscriber;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;

import java.util.List;

public class MemberListPresenter extends RxPresenter<MemberListView> {
    public MemberListPresenter(MemberListView iView) {
        super(iView);
    }

    public void loadMembers(String type) {
        Flowable<Boolean> flowable =
                Flowable.zip(GiftRepository.fetchGiftItems(type), UserRepository.fetchInfo().toFlowable(),
                        new BiFunction<List<GiftCategory>, MyAccount, Boolean>() {
                            @Override
                            public Boolean apply(List<GiftCategory> giftCategories,
                                                 MyAccount info) throws Exception {
                                if (mView != null) {
                                    mView.showUserInfo(info);
                                    mView.showMembers(giftCategories);
                                }
                                // The value is discarded, because the subscriber overrides only
                                // onError.
                                return Boolean.TRUE;
                            }
                        });
        addSubscribe(flowable.subscribeWith(new SafeSubscriber<Boolean>() {
            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onTipMsg(msg);
            }
        }));
    }
}
