/*
 * Fetches lists of message users for a UserListView, either the members of a room page by page or
 * the results of a keyword search. Both requests feed the same showUserList callback and report
 * failures through showError.
 */
package app.product.presenter;

import com.dalretec.torvatix.data.model.MsgUserInfo;

import api.rx.SafeSubscriber;
import app.call.api.ApiRepository;
import app.call.api.UserRepository2;
import app.product.view.UserListView;
import app.ui.lifecycle.mvp.RxPresenter;

import java.util.List;

public class UserListPresenter extends RxPresenter<UserListView> {
    public UserListPresenter(UserListView iView) {
        super(iView);
    }

    /**
     * 房间成员获取
     */
    public void loadUserList(int anchorId, int page) {
        // The anchor id and page are converted to strings for the repository call; the page number
        // is passed through as given.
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

    //////////在线搜索/////////
    public void searchUsers(String keyword) {
        // Search results arrive through the same showUserList callback as room members, so the
        // view handles both alike.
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
