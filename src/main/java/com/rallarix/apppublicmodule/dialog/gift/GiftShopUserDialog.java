/*
 * Presents a bottom-start dialog with two vertical lists of users to pick as a gift recipient.
 * rv_nick_local shows the list handed in through setUserList, and rv_nick fills page by page from
 * UserListPresenter, which calls back into showUserList or showError. The chained setters need to
 * run before the dialog is shown, because init reads userList and the empty-view text reads
 * excludeSelf. Tapping any row reports result code 1 with the chosen MsgUserInfo under "data" and
 * closes the dialog, after which onDismiss reports code 3.
 */
package com.rallarix.apppublicmodule.dialog.gift;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarix.apppublicmodule.R;
import com.rallarix.apppublicmodule.R2;
import com.rallarix.baselibs.base.BaseDialogFragment;
import com.dalretec.torvatix.data.model.MsgUserInfo;

import app.util.ScreenUtils;
import app.util.ToastUtil2;
import app.product.presenter.UserListPresenter;
import app.product.view.UserListView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import app.data.model.UserInfo2;

import java.util.List;

/***
 * 礼物店 选择昵称
 */

public class GiftShopUserDialog extends BaseDialogFragment implements UserListView {

    @BindView(R2.id.rv_nick)
    public RecyclerView rv_nick;

    @BindView(R2.id.rv_nick_local)
    public RecyclerView rv_nick_local;

    @BindView(R2.id.tv_friend_title)
    public TextView tv_friend_title;

    /**
     * Caller-supplied users for the local list; showUserList also overwrites its entries in place
     * with the server objects that share their userid.
     */
    private List<MsgUserInfo> userList;
    /**
     * When true, showUserList drops the entry whose userid equals currentUser's and the server
     * list's empty view shows no text; currentUser must be set whenever this is true.
     */
    private boolean excludeSelf;
    private String keyword;
    private GiftNickAdapter nickAdapter;
    private UserListPresenter presenter;
    /**
     * Offset of the next server page; it starts at 0 and grows by each page's size, so two pages
     * of 20 give 40.
     */
    private int offset = 0;
    private UserInfo2 currentUser;

    public GiftShopUserDialog setExcludeSelf(boolean excludeSelf) {
        this.excludeSelf = excludeSelf;
        return this;
    }

    public GiftShopUserDialog setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public GiftShopUserDialog setUserList(List<MsgUserInfo> userList) {
        this.userList = userList;
        return this;
    }

    public GiftShopUserDialog setCurrentUser(UserInfo2 user) {
        this.currentUser = user;
        return this;
    }

    @Override
    public int getDialogStyle() {
        return 0;
    }

    @Override
    public int getDiaLogHeight() {
        // Half the screen height by a right shift of one; a 1920 px screen gives 960.
        return ScreenUtils.screenHeight >> 1;
    }

    @Override
    public int getDialogWidth() {
        return ScreenUtils.dp(200);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM | Gravity.START;
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_gift_shop_user;
    }

    @Override
    public void init() {
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager mlayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_nick.setLayoutManager(mlayoutManager);
        rv_nick_local.setLayoutManager(mlayoutManager2);
        nickAdapter = new GiftNickAdapter();
        GiftNickAdapter adapter = new GiftNickAdapter();

        nickAdapter.setOnItemClickListener(new ItemClickListener());
        adapter.setOnItemClickListener(new ItemClickListener());

        rv_nick_local.setNestedScrollingEnabled(false);
        // Each adapter gets its own empty view: the local list always shows its no-records text,
        // while the server list's text depends on excludeSelf.
        adapter.setEmptyView(createEmptyView(true));
        nickAdapter.setEmptyView(createEmptyView(false));
        rv_nick_local.setAdapter(adapter);

        rv_nick.setNestedScrollingEnabled(false);
        rv_nick.setAdapter(nickAdapter);
        presenter = new UserListPresenter(this);
        if (userList != null) {
            adapter.setNewData(userList);
        }

        tv_friend_title.setText("我的好友");

        nickAdapter.setLoadMoreView(new SimpleLoadMoreView());
        nickAdapter.setOnLoadMoreListener(new LoadMoreListener(), rv_nick);

        // The first page is requested at offset 0 with 20 rows; later pages come from
        // LoadMoreListener using the advanced offset.
        presenter.loadUserList(0, 20);
    }

    private View createEmptyView(boolean isLocalFirend) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp(35)));
        tv.setPadding(ScreenUtils.dp(5), 0, 0, 0);
        tv.setText(isLocalFirend ? "暂无记录" : (excludeSelf ? "" : "暂无关注好友"));
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_666666));
        tv.setTextSize(12);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        return tv;
    }

    @Override
    public void onTipMsg(int strid) {

    }

    @Override
    public void onTipMsg(String msg) {

    }

    @Override
    public void showUserList(List<MsgUserInfo> data) {
        if (data == null) {
            nickAdapter.loadMoreFail();
        } else {
            int count = data.size();

            for (int i = 0; i < data.size(); i++) {
                MsgUserInfo origin = data.get(i);
                if (excludeSelf && currentUser.userid.equals(origin.userid)) {
                    data.remove(i);
                } else {
                    // Local entries are matched on userid and replaced by the server object;
                    // server rows with an empty userid match nothing.
                    if(userList != null && !userList.isEmpty() && !data.isEmpty() && !TextUtils.isEmpty(origin.userid)) {
                        for (int k = 0; k < userList.size(); k++) {
                            if (origin.userid.equals(userList.get(k).userid)) {
                                userList.set(k, origin);
                            }
                        }
                    }
                }
            }

            nickAdapter.addData(data);

            if (count > 0) {
                offset += count;
                nickAdapter.loadMoreComplete();
            } else {
                nickAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil2.showToast(msg);
        nickAdapter.loadMoreFail();
    }

    public class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view2, int position) {
            if (adapter != null) {
                MsgUserInfo data = (MsgUserInfo) adapter.getData().get(position);
                resultListener.onDialogResult(1, new Intent().putExtra("data", data));
                dismiss();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (resultListener != null) {
            resultListener.onDialogResult(3, new Intent());
        }
    }

    public class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

        @Override
        public void onLoadMoreRequested() {
            presenter.loadUserList(offset, 20);
        }
    }
}
