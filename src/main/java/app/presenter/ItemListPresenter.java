/*
 * Presenter for a UserListView that loads one page of Friend entries from
 * ApiRepository.fetchRankList and hands the list to showUserItems; on failure the error text goes
 * to onTipMsg.
 */
package app.presenter;

import java.util.List;

import app.call.api.ApiRepository;
import app.data.model.Friend;
import app.ui.lifecycle.mvp.RxPresenter;
import app.view.UserListView;
import api.rx.SafeSubscriber;

public class ItemListPresenter extends RxPresenter<UserListView> {

    public ItemListPresenter(UserListView view) {
        super(view);
    }

    public void loadItems(int index, int pageSize) {
        // index and pageSize reach fetchRankList unchanged; no range check happens here, so paging
        // limits are whatever the repository applies.
        addSubscribe(ApiRepository.fetchRankList(index, pageSize)
                .subscribeWith(new SafeSubscriber<List<Friend>>() {

                    @Override
                    public void onNext(List<Friend> serverConfig) {
                        super.onNext(serverConfig);
                        mView.showUserItems(serverConfig);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        mView.onTipMsg(errorMsg);
                    }
                }));
    }
}
