/*
 * Shows the user's recent calls as a paged list with pull-to-refresh and load-more, fetching pages
 * of 20 through ConversationManagerKit. onViewReady registers this view as a watcher, asks for the
 * first page and wires the adapter and refresh listeners. Each page comes back through getCallLog,
 * which replaces the list when offset is 0 or appends to it otherwise, then moves offset forward
 * by 20. onRefresh resets offset to 0 before asking again, onLoadMoreRequested asks for the next
 * page, and unbindViews removes the watcher. The other watcher callbacks do nothing here.
 */
package com.rallarix.lm.module.msg.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.valtaren.tim_lib.avchat.DraviNoSelectDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarix.baselibs.base.BaseFrameView;
import com.rallarix.lm.R;
import com.rallarix.lm.module.msg.CallLogAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import app.core.Navigator;
import app.data.model.CallLogItem;
import app.data.model.ChatContact;
import app.data.model.FriendInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:最近通话
 **/
public class Conversation_fragment extends BaseFrameView implements SwipeRefreshLayout.OnRefreshListener, ConversationManagerKit.IntimateMsgUnreadWatcher, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    @BindView(R.id.call_log_list)
    public RecyclerView call_log_list;
    @BindView(R.id.call_log_null_layout)
    public LinearLayout call_log_null_layout;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    /**
     * Created in onViewReady; holds every page shown so far.
     */
    private CallLogAdapter callLogAdapter;
    /**
     * Offset passed with the next request, starting at 0 and growing by 20 for each page received.
     */
    private int offset;
    /**
     * Holds the most recent page, whose size tells onLoadMoreRequested whether more pages may
     * exist.
     */
    private List<CallLogItem> callLogs = new ArrayList<>();


    public Conversation_fragment(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        // Layout that the base class inflates and that the view binding searches for
        // call_log_list, refreshLayout and call_log_null_layout.
        return R.layout.call_log_fragment;
    }

    @Override
    public void refIntimate(String userid) {

    }

    @Override
    public void IntimateFriendInFo(List<FriendInfo> friendList) {

    }

    @Override
    public void IntimateMsgData(List<ChatContact> chatContact) {

    }

    @Override
    public void IntimateMsgnum(boolean msgNum) {

    }

    @Override
    public void getCallLog(List<CallLogItem> callLogItemList) {
        // A null page changes nothing: offset, adapter contents and the refresh indicator all stay
        // as they were.
        if (callLogItemList == null) {
            return;
        }
        // After a later page arrives, callLogs holds only that page while the adapter holds every
        // page, so row clicks read their entry from the adapter.
        callLogs = callLogItemList;
        // The empty hint shows only when this page is empty and no earlier rows are still listed.
        call_log_null_layout.setVisibility(callLogs.size() > 0 || (offset != 0 && callLogAdapter.getData().size() > 0) ? View.GONE : View.VISIBLE);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Example: the first page of 20 arrives at offset 0 and replaces the data, so offset
        // becomes 20. A second page of 20 is appended and offset becomes 40. An empty third page
        // ends load-more and offset still becomes 60.
        if (offset == 0) {
            callLogAdapter.setNewData(callLogItemList);
            refreshLayout.setRefreshing(false);
        } else {
            // loadMoreComplete lets the adapter ask for another page later, and loadMoreEnd stops
            // further requests.
            if (callLogItemList.size() > 0) {
                callLogAdapter.addData(callLogItemList);
                callLogAdapter.loadMoreComplete();
            } else {
                callLogAdapter.loadMoreEnd();
            }
        }
        // Advances on every non-null page, including short or empty ones.
        offset += 20;

    }

    @Override
    public void setIntimateOffSet(int offset) {

    }

    @Override
    public void Readsucceed() {

    }

    @Override
    public void Deletesucceed() {

    }

    @Override
    public void unbindViews() {
        super.unbindViews();
        ConversationManagerKit.getInstance().removeIntimateMsgUnreadWatcher(this);
    }

    /**
     * True while the list can still scroll up, that is when it is not at the top.
     */
    public boolean getmisTop() {
        return call_log_list.canScrollVertically(-1);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the call-back text and the photo react, and clicks on other child views are
        // ignored.
        switch (view.getId()) {
            case R.id.call_back_text:
                // Exceptions from casting the context to FragmentActivity or from showing the
                // dialog are printed and swallowed.
                try {
                    DraviNoSelectDialog draviNoSelectDialog = new DraviNoSelectDialog();
                    draviNoSelectDialog.setCallInfo((CallLogItem) adapter.getItem(position)).show(((FragmentActivity) getContext()).getSupportFragmentManager(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_photo:
                // The null check stops an error when the position is outside the adapter's data.
                CallLogItem callLogItem = (CallLogItem) adapter.getItem(position);
                if (callLogItem != null) {
                    Navigator.startFriendDetails(getContext(), callLogItem.realmGet$userid());
                }
                break;
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }


    @Override
    public void onLoadMoreRequested() {
        // Before any page has arrived, callLogs is still the empty list from its initializer, so
        // this check alone lets the size test decide.
        if (callLogs == null) return;
        // A page shorter than 20 means the list is exhausted. For example, a last page of 13 rows
        // ends load-more instead of asking at the current offset, and no request is made while a
        // refresh is in progress.
        if (!refreshLayout.isRefreshing() && callLogs.size() >= 20) {
            ConversationManagerKit.getInstance().getCallLog(offset, 20);
        } else {
            callLogAdapter.loadMoreEnd();

        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes getCallLog replace the adapter's data instead of appending.
        offset = 0;
        ConversationManagerKit.getInstance().getCallLog(offset, 20);

    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Registration lets the manager deliver getCallLog results here, and unbindViews undoes
        // it.
        ConversationManagerKit.getInstance().addIntimateMsgUnreadWatcher(this);
        ConversationManagerKit.getInstance().getCallLog(offset, 20);
        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        call_log_list.setLayoutManager(linearLayout);
        callLogAdapter = new CallLogAdapter();
        call_log_list.setAdapter(callLogAdapter);
        // Load-more is attached to call_log_list, so scrolling near the end calls
        // onLoadMoreRequested.
        callLogAdapter.setOnLoadMoreListener(this, call_log_list);
        callLogAdapter.setOnItemChildClickListener(this);
        callLogAdapter.setOnItemLongClickListener(this);
        callLogAdapter.setOnItemClickListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.blue_57aef5));
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Sets the offset for the next request and result, and 0 makes the next getCallLog replace the
     * list.
     */
    public void setmOffset(int offset) {
        this.offset = offset;
    }
}
