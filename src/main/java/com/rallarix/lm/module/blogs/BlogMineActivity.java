/*
 * Lists the current user's own posts by refreshing that user's profile and showing the posts
 * inside it, with pull-to-refresh, a post button, likes, deletion and opening a post's detail.
 * List actions go to the presenter, which answers through the DynamicListView callbacks. Likes are
 * patched into the shown item. Deletions, returns from the detail screen and a set reload flag all
 * reload the whole list through onRefresh.
 */
package com.rallarix.lm.module.blogs;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalretec.torvatix.data.model.dynamic.DynamicModel;
import com.luck.picture.lib.tools.DoubleUtils;
import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.lm.R;

import api.rx.SingleErrorObserver;
import app.call.api.UserRepository2;
import app.core.Navigator;
import app.data.model.UserInfo2;
import app.data.model.dynamic.BlogWrapper;
import app.util.GsonUtils;
import app.presenter.DynamicPresenter;
import app.util.ToastUtil2;
import app.view.DynamicListView;
import butterknife.BindView;
import io.realm.RealmList;

/**
 * My own posts (from my refreshed profile), with the button to post one; after posting or deleting
 * elsewhere the page is flagged (setNeedsReload) and reloads when it comes back.
 */
public class BlogMineActivity extends BaseActivity<DynamicPresenter> implements DynamicListView,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_list)
    public RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_blog_send)
    public LinearLayout ll_blog_send;

    private BlogAdapter adapter;
    /**
     * Set from outside through setNeedsReload and consumed by the next onResume, so one flag gives
     * exactly one reload however often it is set.
     */
    private boolean needsReload;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_blog_list;
    }

    @Override
    public void initPresenter() {
        presenter = new DynamicPresenter(this);
    }

    @Override
    public void init() {
        setTitle(R.string.home_my_blogs);
        setBack();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BlogAdapter();
        // Inflated without a parent because the adapter shows it as its empty view when the list
        // has no items.
        View empty = LayoutInflater.from(this).inflate(R.layout.view_empty_hint, null);
        ((TextView) empty.findViewById(R.id.tv_empty)).setText(R.string.home_no_blogs);
        adapter.setEmptyView(empty);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        rv_list.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        ll_blog_send.setOnClickListener(v -> Navigator.startPostDynamic(this, 2));
        // The first load runs here, so the list fills without a swipe.
        onRefresh();
    }

    public void setNeedsReload(boolean needsReload) {
        this.needsReload = needsReload;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsReload) {
            // Cleared before reloading, so a later resume without a new flag doesn't reload again.
            needsReload = false;
            onRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the detail screen hands the post back (deleted, or its counts changed): the list reloads
        if (requestCode == 101 && data != null) {
            // Only data != null is required; the result code is not checked, so any returned
            // Intent reloads.
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        UserInfo2 me = UserRepository2.getCurrentUser();
        // With no logged-in user there is nothing to load, and the spinner is stopped so it
        // doesn't spin forever.
        if (me == null) {
            refreshLayout.setRefreshing(false);
            return;
        }
        // The posts come from the freshly fetched profile's blog, so this reloads the whole user
        // rather than a post list.
        UserRepository2.refreshUser(me.realmGet$userid()).subscribe(new SingleErrorObserver<UserInfo2>() {
            @Override
            public void onSuccess(UserInfo2 user) {
                refreshLayout.setRefreshing(false);
                // A profile without a blog leaves the list as it was, rather than emptying it.
                if (user.realmGet$blog() != null) {
                    showDynamicList(user.realmGet$blog().realmGet$dynamicModels());
                }
            }

            @Override
            public void onError(String message) {
                refreshLayout.setRefreshing(false);
                ToastUtil2.show(message);
            }
        });
    }

    @Override
    public void showDynamicList(RealmList<DynamicModel> list) {
        adapter.setNewData(list);
    }

    @Override
    public void showDynamicError(String error) {
        ToastUtil2.show(error);
    }

    @Override
    public void onDynamicLikeSuccess(int position) {
        DynamicModel item = adapter.getItem(position);
        if (item != null) {
            // The like is shown by adding one to the cached count and marking the post praised,
            // without a reload; e.g. 7 praises become 8.
            item.realmSet$praises(item.realmGet$praises() + 1);
            item.realmSet$praised(1);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onDynamicDeleteSuccess() {
        onRefresh();
    }

    @Override
    public void showDynamicDetail(BlogWrapper blog, int position) {
        // the post opens in its detail screen, which hands it back under request 101
        startActivityForResult(new Intent(this, BlogDetailActivity.class).putExtra("data", GsonUtils.toJson(blog.blog)).putExtra("from_tag", position), 101);
    }

    @Override
    public void onTipMsg(String msg) {
        ToastUtil2.show(msg);
    }

    @Override
    public void onTipMsg(int resId) {
        ToastUtil2.show(resId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DynamicModel item = (DynamicModel) adapter.getItem(position);
        // Fast double taps are dropped, so one tap opens one detail.
        if (item != null && !DoubleUtils.isFastDoubleClick()) {
            presenter.loadDynamicDetail(item.realmGet$blogid(), position);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DynamicModel item = (DynamicModel) adapter.getItem(position);
        if (item == null || DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // A like is only sent when the post isn't already praised (praised != 1). A tap on a
        // praised post's like button does nothing, and any other child view is ignored.
        if (view.getId() == R.id.tv_praise && item.realmGet$praised() != 1) {
            presenter.likeDynamic(item.realmGet$blogid(), position);
        } else if (view.getId() == R.id.tv_delete) {
            presenter.deleteDynamic(item.realmGet$blogid());
        }
    }
}
