package com.rallarix.lm.module.msg.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarix.baselibs.base.BaseFrameView;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.IntimateAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.IntimateFriendAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationLayout;
import com.tencent.qcloud.tim.uikit.ui.chat.ChatActivity;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import app.chat.dialog.MessageSettingDialog2;

import app.core.Navigator;
import app.call.api.UserRepository2;
import app.data.model.CallLogItem;
import app.data.model.ChatContact;
import app.data.model.FriendInfo;
import app.data.model.UserInfo2;

import app.AppContext;

import java.util.ArrayList;
import java.util.List;

public class Intimate_fragment extends BaseFrameView implements SwipeRefreshLayout.OnRefreshListener, IConversationLayout, ConversationManagerKit.IntimateMsgUnreadWatcher, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    @BindView(R.id.rootView)
    public View rootView;
    @BindView(R.id.conversation_list)
    public RecyclerView mConversationList;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.msgnull_hint)
    public LinearLayout msgnull_hint;
    /**
     * Start index of the next friend page, moved by 20 per response and set from outside by
     * setmOffset or setIntimateOffSet.
     */
    private int offset;
    private List<ChatContact> msgList = new ArrayList<>();
    private List<FriendInfo> friendList = new ArrayList<>();
    private List<PopMenuAction> popMenuActions;
    private IntimateFriendAdapter friendAdapter;
    private ListView menuListView;
    private PopDialogAdapter popDialogAdapter;
    private PopupWindow popupWindow;
    private UserInfo2 selfProfile;
    private IntimateAdapter intimateAdapter;
    /**
     * Set on long press and read later by Deletesucceed to pick which row to remove.
     */
    private int pendingPosition;

    public Intimate_fragment(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_coversation_framgnet_msg;
    }

    @Override
    public void deleteConversation(int position, ConversationInfo conversationInfo) {

    }

    @Override
    public void setParentLayout(Object parent) {

    }

    @Override
    public void setConversationTop(int position, ConversationInfo conversationInfo) {

    }

    @Override
    public ConversationListLayout getConversationList() {
        return null;
    }

    @Override
    public void getCallLog(List<CallLogItem> callLogItemList) {

    }

    /**
     * Clears the unread count of the matching row only when the list is not at the top; at the top
     * nothing is changed.
     */
    @Override
    public void refIntimate(String userid) {
        if (!getmisTop()) {
            if (friendAdapter != null) {
                int count = friendAdapter.getItemCount();
                for (int i = 0; i < count; i++) {
                    // The scan stops at the first null item, so rows after it are never checked.
                    if (friendAdapter.getItem(i) == null) return;
                    if (userid != null && friendAdapter.getItem(i).realmGet$from_userid().equals(userid)) {
                        friendAdapter.getItem(i).realmSet$unreadmsgnum("0");
                        friendAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public void IntimateFriendInFo(List<FriendInfo> friendInfos) {
        if (friendInfos == null) {
            return;
        }
        friendList = friendInfos;
        msgnull_hint.setVisibility(friendInfos.size() > 0 ? View.GONE : View.VISIBLE);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Offset 0 replaces the adapter data; otherwise the page is appended, or an empty page
        // ends loading more.
        if (offset == 0) {
            friendAdapter.setNewData(friendInfos);
            refreshLayout.setRefreshing(false);
        } else {
            if (friendInfos.size() > 0) {
                friendAdapter.addData(friendInfos);
                friendAdapter.loadMoreComplete();
            } else {
                friendAdapter.loadMoreEnd();
            }
        }
        // Grows by 20 even for a short page; pages start at 0, 20, 40 and so on.
        offset += 20;
        if (friendInfos != null) {
            saveIntimateData();
        }
    }

    /**
     * Stores the to_userid values of the last page received as one comma-separated string with no
     * trailing comma, such as "a,b,c"; an empty list stores an empty string.
     */
    public void saveIntimateData() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < friendList.size(); i++) {
            if (i == friendList.size() - 1) {
                stringBuffer.append(friendList.get(i).realmGet$to_userid());
            } else {
                stringBuffer.append(friendList.get(i).realmGet$to_userid() + ",");
            }
        }
        PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.INTIMATE_DATA, stringBuffer.toString());
    }


    @Override
    public void IntimateMsgData(List<ChatContact> chatContact) {

    }

    @Override
    public void IntimateMsgnum(boolean msgNum) {

    }

    @Override
    public void Readsucceed() {
        ConversationManagerKit.getInstance().hideIntimateUnRead();
        int count = friendAdapter.getItemCount();
        for (int i1 = 0; i1 < count; i1++) {
            // Stops at the first null item, so any rows after it keep their unread counts.
            if (friendAdapter.getItem(i1) == null) return;
            friendAdapter.getItem(i1).realmSet$unreadmsgnum("0");
            friendAdapter.notifyItemChanged(i1);
        }
    }

    @Override
    public void Deletesucceed() {
        // Any failure, such as a stale pendingPosition, is only logged.
        try {
            friendAdapter.remove(pendingPosition);
            // The hint follows friendList, the last page received, not the number of rows left in
            // the adapter.
            msgnull_hint.setVisibility(friendList.size() > 0 ? View.GONE : View.VISIBLE);
            friendAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean getmisTop() {
        return mConversationList.canScrollVertically(-1);
    }


    /**
     * 适配器的默认样式补充代码
     */
    public void initDefault() {
        popMenuActions = new ArrayList<>();
        friendAdapter = new IntimateFriendAdapter();
        mConversationList.setAdapter(friendAdapter);
        mConversationList.setLayoutManager(new LinearLayoutManager(getContext()));
        friendAdapter.setOnLoadMoreListener(this, mConversationList);
        friendAdapter.setOnItemChildClickListener(this);
        friendAdapter.setOnItemLongClickListener(this);
        friendAdapter.setOnItemClickListener(this);
        ((SimpleItemAnimator) mConversationList.getItemAnimator()).setSupportsChangeAnimations(false);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.blue_57aef5));
        refreshLayout.setOnRefreshListener(this);
        // Read once at setup; onItemClick relies on it being non-null.
        selfProfile = UserRepository2.getCurrentUser();
    }

    @Override
    public void unbindViews() {
        super.unbindViews();
        ConversationManagerKit.getInstance().removeIntimateMsgUnreadWatcher(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.conversation_icon:
                Navigator.startFriendDetails(getContext(), friendAdapter.getItem(position).realmGet$to_userid());
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FriendInfo friendInfo = friendAdapter.getItem(position);
        // Row updates use notifyItemChanged because change animations are off.
        friendAdapter.notifyItemChanged(position);
        ConversationInfo conversationInfo = toConversationInfo(friendInfo);
        // selfids is built but never passed to startChat.
        List<String> selfids = new ArrayList<>();
        selfids.add(selfProfile.realmGet$userid()); //设置自己和对方的userid
        selfids.add(friendInfo.realmGet$to_userid());
        startChat(conversationInfo);

    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        pendingPosition = position;
        FriendInfo friendInfo = friendAdapter.getItem(position);
        ConversationInfo conversationInfo = toConversationInfo(friendInfo);
        MessageSettingDialog2 messageSettingDialog = new MessageSettingDialog2(getContext(), conversationInfo, position, true);
        messageSettingDialog.show();
        // Returning false leaves the press unconsumed while the dialog is shown.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        if (friendList == null) return;
        // Requests another page only after a full page of 20 and while no refresh is running.
        if (!refreshLayout.isRefreshing() && friendList.size() >= 20) {
            ConversationManagerKit.getInstance().getMyFriends(offset, 20);
        } else {
            friendAdapter.loadMoreEnd();

        }
    }

    @Override
    public void onRefresh() {
        offset = 0;
        ConversationManagerKit.getInstance().getMyFriends(offset, 20);
    }

    private ConversationInfo toConversationInfo(FriendInfo friendInfo) {
        ConversationInfo conversationInfo = new ConversationInfo();
        conversationInfo.setId(friendInfo.realmGet$to_userid());
        List<Object> photoList = new ArrayList<>();
        photoList.add(friendInfo.realmGet$avatar());
        conversationInfo.setIconUrlList(photoList);
        conversationInfo.setTitle(friendInfo.realmGet$to_name());
        conversationInfo.setNickName(friendInfo.realmGet$nickname());
        // Dateline must be a decimal string; a non-numeric value makes parseLong throw.
        if (friendInfo.realmGet$dateline() != null) {
            conversationInfo.setLastMessageTime(Long.parseLong(friendInfo.realmGet$dateline()));
        }
        return conversationInfo;
    }

    private void buildDeleteMenu(final int position, final ConversationInfo bean) {
        List<PopMenuAction> menus = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                // The menu's position is used to index intimateAdapter, a field this class never
                // assigns.
                ConversationManagerKit.getInstance().IntimateDelete(getIntimateAdapter(Intimate_fragment.this).getItem(position).userid, getIntimateAdapter(Intimate_fragment.this).getItem(position).unreadmsgnum);
            }
        });
        action.setActionName(getResources().getString(R.string.chat_delete));
        menus.add(action);
        // The shared list is cleared and refilled so it always holds only the delete action.
        popMenuActions.clear();
        popMenuActions.addAll(menus);
    }

    private void showActionMenu(final int position, final ConversationInfo bean, float x, float y) {
        if (popMenuActions == null || popMenuActions.size() == 0) {
            return;
        }
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_menu_layout, null);
        menuListView = contentView.findViewById(R.id.pop_menu_list);
        menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                PopMenuAction action = popMenuActions.get(index);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(position, bean);
                }
                popupWindow.dismiss();
            }
        });
        popDialogAdapter = new PopDialogAdapter();
        menuListView.setAdapter(popDialogAdapter);
        popDialogAdapter.setDataSource(popMenuActions);

        // The menu is rebuilt after the adapter gets its data source; since the list object stays
        // the same, the adapter shows the new contents.
        buildDeleteMenu(position, bean);

        popupWindow = PopWindowUtil.popupWindow(contentView, rootView, (int) x, (int) y);

        // The popup closes itself after 10000 ms, or 10 seconds, if nothing was chosen.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        }, 10000);
    }

    private void startChat(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        // Type 2 is used for a group conversation and type 1 for anything else.
        chatInfo.setType(conversationInfo.isGroup() ? 2 : 1);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        Intent intent = new Intent(AppContext.getContext(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    @Override
    public void onViewReady() {
        initDefault();
        // Fills popMenuActions early so showActionMenu does not return before building the menu.
        buildDeleteMenu(-1, null);
        ConversationManagerKit.getInstance().addIntimateMsgUnreadWatcher(this);
        // The first request comes after initDefault, so friendAdapter already exists when the
        // reply arrives.
        ConversationManagerKit.getInstance().getMyFriends(offset, 20);
    }

    public void setmOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public void setIntimateOffSet(int offset) {
        this.offset = offset;
    }


    public static IntimateAdapter getIntimateAdapter(Intimate_fragment intimate_fragment) {
        return intimate_fragment.intimateAdapter;
    }

    public static List getPopMenuActions(Intimate_fragment intimate_fragment) {
        return intimate_fragment.popMenuActions;
    }

    public static PopupWindow getPopupWindow(Intimate_fragment intimate_fragment) {
        return intimate_fragment.popupWindow;
    }
}
