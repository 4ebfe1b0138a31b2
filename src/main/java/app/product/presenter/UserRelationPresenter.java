/*
 * Serves a UserRelationView with room members, gift categories, the current account and keyword
 * search results, each loaded by its own method. Every request is registered through addSubscribe,
 * and results go straight to the matching view callback. loadMemberAndInfo zips the gift-category
 * and account requests so both are shown together, while loadMemberList and loadUserInfo fetch one
 * of them alone. Failures of member and search lists go to showError; the others go to onTipMsg.
 */
package app.product.presenter;

import com.dalretec.torvatix.data.model.MsgUserInfo;

import api.rx.SafeSubscriber;
import app.call.api.ApiRepository;
import app.call.api.GiftRepository;
import app.call.api.UserRepository;
import app.call.api.UserRepository2;
import app.data.model.MyAccount;
import e.v.a.b.d.gift.GiftCategory;
import app.product.view.UserRelationView;
import app.ui.lifecycle.mvp.RxPresenter;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;

import java.util.List;

public class UserRelationPresenter extends RxPresenter<UserRelationView> {
    public UserRelationPresenter(UserRelationView iView) {
        super(iView);
    }


    /**
     * Same request and handling as room-member loading in UserListPresenter: the anchor id and
     * page are sent as strings.
     */
    public void loadUserList(int anchorId, int page) {
        addSubscribe(UserRepository2.getRoomMembers(String.valueOf(anchorId), String.valueOf(page)).subscribeWith(new SafeSubscriber<List<MsgUserInfo>>() {
            @Override
            public void onNext(List<MsgUserInfo> list) {
                super.onNext(list);
                mView.showUserList(list);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.showError(msg);
            }
        }));
    }

    /**
     * The isRoom string is passed directly to fetchGiftItems as its type argument.
     */
    public void loadMemberList(String isRoom) {
        addSubscribe(GiftRepository.fetchGiftItems(isRoom).subscribeWith(new SafeSubscriber<List<GiftCategory>>() {
            @Override
            public void onNext(List<GiftCategory> giftCategories) {
                super.onNext(giftCategories);
                mView.showMembers(giftCategories);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onTipMsg(msg);
            }
        }));
    }

    //加载个人信息
    public void loadMemberAndInfo(String video_id) {
        // zip shows nothing until both the gift categories and the account have arrived; if either
        // request fails, the error goes to onTipMsg and neither result is shown.
        Flowable<Boolean> flowable =
                Flowable.zip(GiftRepository.fetchGiftItems(video_id), UserRepository
                        .fetchInfo().toFlowable(), new BiFunction<List<GiftCategory>, MyAccount, Boolean>() {
                    @Override
                    public Boolean apply(List<GiftCategory> giftCategories, MyAccount info) throws Exception {
                        // The null check guards the view calls inside the zip function; the
                        // returned Boolean is not used by the subscriber.
                        if (mView != null) {
                            mView.showUserInfo(info);
                            mView.showMembers(giftCategories);
                        }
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

    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        // fetchInfo is converted with toFlowable so it can be subscribed with a SafeSubscriber;
        // onNext here skips the super call and passes the account straight to the view.
        addSubscribe(UserRepository.fetchInfo().toFlowable().subscribeWith(new SafeSubscriber<MyAccount>() {
            @Override
            public void onNext(MyAccount userInfo) {
                mView.showUserInfo(userInfo);
            }

            @Override
            public void onError(String msg) {
                mView.onTipMsg(msg);
            }
        }));
    }

    //////////在线搜索/////////
    public void searchUsers(String keyword) {
        // Search results arrive through showUserList, the same callback used for room members.
        addSubscribe(ApiRepository.fetchMessageUsers(keyword).subscribeWith(new SafeSubscriber<List<MsgUserInfo>>() {
            @Override
            public void onNext(List<MsgUserInfo> list) {
                super.onNext(list);
                mView.showUserList(list);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.showError(msg);
            }
        }));
    }
//////////在线搜索/////////
}
