/*
 * Horizontal header list of recommended friends with a next button that pages through more of
 * them. onViewReady builds the RecyclerView, adapter and ItemListPresenter; setData fills the
 * first page, a tap on tv_next asks the presenter for five more, and pages come back through
 * showUserItems. loadedCount is the offset shared by those calls, and the whole header hides
 * whenever a page is null or empty. Tapping a friend stores it in the in-memory Realm, then opens
 * its route target or its detail screen.
 */
package com.rallarix.lm.module.home;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarix.baselibs.base.BaseFrameView;
import com.rallarix.lm.R;
import com.rallarix.lm.module.home.adapter.HomeTopAdapter;
import com.rallarix.lm.widget.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.DoubleUtils;

import app.call.model.delete.RealmManager;
import app.core.Navigator;
import app.data.model.Friend;
import app.friend.ActionCallback;
import app.presenter.ItemListPresenter;
import app.scheme.SchemeRouter;
import app.util.ScreenUtils;
import app.view.UserListView;

import io.realm.Realm;

import java.util.List;

public class HomeRecommendHeadView extends BaseFrameView implements UserListView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_recommend)
    public RecyclerView rv_recommend;
    private HomeTopAdapter adapter;

    private ItemListPresenter presenter;

    /**
     * Offset for the next page request; it rises by 5 for every non-null page received, empty
     * pages included.
     */
    private int loadedCount;
    private ActionCallback itemClickCallback;
    public HomeRecommendHeadView(@NonNull Context context) {
        super(context);
    }

    public HomeRecommendHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRecommendHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewId() {
        return R.layout.view_home_recommend_head;
    }

    @Override
    public void showUserItems(List<Friend> list) {

        // Example: after setData the offset is 5, a tap requests (5, 5), and a non-null page here
        // moves it to 10 for the following tap.
        if (list != null) {
            loadedCount += 5;
            if (list.isEmpty()) {
                this.setVisibility(View.GONE);
            } else {
                adapter.setNewData(list);
                this.setVisibility(View.VISIBLE);
            }
        } else {
            this.setVisibility(View.GONE);
        }

    }

    /**
     * Both tip callbacks are empty, so any message passed to them is dropped.
     */
    @Override
    public void onTipMsg(String msg) {

    }

    @Override
    public void onTipMsg(int msgId) {

    }

    /**
     * The adapter and presenter are created only here, so setData, showUserItems and the next
     * button rely on this having run first.
     */
    @Override
    public void onViewReady() {
        super.onViewReady();
        setFocusableInTouchMode(false);
        rv_recommend.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_recommend.setFocusable(false);
        rv_recommend.setFocusableInTouchMode(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rv_recommend.setLayoutManager(layoutManager);
        GridSpacingItemDecoration itemDecoration =new GridSpacingItemDecoration(5, ScreenUtils.dpToPx(8.0F),true);
        rv_recommend.addItemDecoration(itemDecoration);
        adapter = new HomeTopAdapter();
        adapter.setOnItemClickListener(this);
        rv_recommend.setAdapter(adapter);
        presenter = new ItemListPresenter(this);
    }

    public void setItemClickStateCallback(ActionCallback itemClickStateCallback) {
        this.itemClickCallback = itemClickStateCallback;
    }

    public void setData(List<Friend> list) {
        // A fresh list restarts paging, so the next tap continues from offset 5 instead of an
        // older position.
        loadedCount = 0;

        if (list != null) {
            loadedCount += 5;
            if (list.isEmpty()) {
                this.setVisibility(View.GONE);
            } else {
                adapter.setNewData(list);
                this.setVisibility(View.VISIBLE);
            }
        } else {
            this.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_next})
    public void onClick(View view) {
        if (DoubleUtils.isFastDoubleClick()){
            return;
        }
        // The presenter was built with this view as its UserListView, which is where showUserItems
        // is declared.
        presenter.loadItems(loadedCount, 5);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast requires this view to be hosted in an Activity.
        Activity context = (Activity) getContext();
        if (context == null) return;
        Friend friend = this.adapter.getItem(position);
        if (friend != null) {
            if (itemClickCallback != null) {
                itemClickCallback.onConfirm();
            }
            // executeTransaction runs and commits the insert before the routing below starts.
            RealmManager.getInMemRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insert(friend);
                }
            });
            // A non-empty new_target takes priority and goes to SchemeRouter; otherwise the
            // friend's userid opens the detail screen.
            if (!TextUtils.isEmpty(friend.realmGet$new_target())) {
                SchemeRouter.route(context, friend.realmGet$new_target());
            } else {
                Navigator.startFriendDetails(context, friend.realmGet$userid());
            }
        }

    }
}
