/*
 * Stand-in for the app's modified copy of the TUIKit chat kit (not in the tree). Written from its
 * callers, only the members they use; it works over the IM SDK stand-in (com.tencent.imsdk.v2).
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import app.call.api.ApiRepository;
import app.call.api.UserRepository2;
import app.data.model.CallLogItem;
import app.data.model.ChatContact;
import app.data.model.FriendInfo;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The conversation list of the logged-in user, kept in step with the IM service: unread counts for
 * the badge (MessageUnreadWatcher), mark all read, pin and delete.
 */
public class ConversationManagerKit {
    private static final ConversationManagerKit instance = new ConversationManagerKit();
    public static final String MODULE = "ConversationManagerKit";

    private final List<ConversationInfo> dataSource = new ArrayList<>();
    private final List<ConversationInfo> unReadList = new ArrayList<>();
    private final List<MessageUnreadWatcher> unreadWatchers = new CopyOnWriteArrayList<>();
    private final List<Runnable> dataChangeListeners = new CopyOnWriteArrayList<>();
    private final List<IntimateMsgUnreadWatcher> intimateWatchers = new CopyOnWriteArrayList<>();
    private int unreadTotal;
    private boolean listening;

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    /** The close-friends, call-log and message-box pages: what the app server answers for them. */
    public interface IntimateMsgUnreadWatcher {
        void refIntimate(String userid);

        void IntimateFriendInFo(List<FriendInfo> friendInfos);

        void IntimateMsgData(List<ChatContact> chatContact);

        void IntimateMsgnum(boolean msgNum);

        void getCallLog(List<CallLogItem> callLogItemList);

        void setIntimateOffSet(int offset);

        void Readsucceed();

        void Deletesucceed();
    }

    public static ConversationManagerKit getInstance() {
        return instance;
    }

    /** Follows the IM service's conversation changes from now on. */
    public void init() {
        if (listening) return;
        listening = true;
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                update(conversationList);
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                update(conversationList);
            }

            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                setUnreadTotal((int) totalUnreadCount);
                // a conversation deleted elsewhere (the app deletes the system account's at once) is told only by the count
                dropDeleted();
            }
        });
    }

    /** Loads the whole list from the IM service; callback gets the data source. */
    public void loadConversation(final IUIKitCallBack callback) {
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                dataSource.clear();
                int total = 0;
                for (V2TIMConversation c : result.getConversationList()) {
                    dataSource.add(toInfo(c));
                    total += c.getUnreadCount();
                }
                changed();
                setUnreadTotal(total);
                if (callback != null) callback.onSuccess(dataSource);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(MODULE, code, desc);
            }
        });
    }

    private void update(List<V2TIMConversation> list) {
        for (V2TIMConversation c : list) {
            ConversationInfo info = toInfo(c);
            int i = indexOf(info.getId());
            if (i >= 0) dataSource.set(i, info);
            else dataSource.add(info);
        }
        changed();
    }

    /** Drops the rows shown now whose conversation the IM service no longer has. */
    private void dropDeleted() {
        final List<ConversationInfo> shown = new ArrayList<>(dataSource);
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                Set<String> held = new HashSet<>();
                for (V2TIMConversation c : result.getConversationList()) held.add(c.getConversationID());
                boolean dropped = false;
                for (ConversationInfo info : shown) {
                    if (!held.contains(info.getConversationId())) dropped |= dataSource.remove(info);
                }
                if (dropped) changed();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private static ConversationInfo toInfo(V2TIMConversation c) {
        ConversationInfo info = new ConversationInfo();
        boolean group = c.getType() == V2TIMConversation.V2TIM_GROUP;
        info.setId(group ? c.getGroupID() : c.getUserID());
        info.setConversationId(c.getConversationID());
        info.setGroup(group);
        info.setTitle(c.getShowName());
        info.setNickName(c.getShowName());
        if (c.getFaceUrl() != null) info.getIconUrlList().add(c.getFaceUrl());
        info.setUnRead(c.getUnreadCount());
        info.setTop(c.isPinned());
        if (c.getLastMessage() != null) {
            info.setLastMessage(MessageInfoUtil.createMessageInfo(c.getLastMessage()));
            info.setLastMessageTime(c.getLastMessage().getTimestamp());
        }
        return info;
    }

    private int indexOf(String id) {
        for (int i = 0; i < dataSource.size(); i++) {
            if (dataSource.get(i).getId().equals(id)) return i;
        }
        return -1;
    }

    /** Pinned first, then the newest message first; rebuilds the unread list and tells the list. */
    private void changed() {
        Collections.sort(dataSource, new Comparator<ConversationInfo>() {
            @Override
            public int compare(ConversationInfo a, ConversationInfo b) {
                if (a.isPinned() != b.isPinned()) return a.isPinned() ? -1 : 1;
                return Long.compare(b.getLastMessageTime(), a.getLastMessageTime());
            }
        });
        unReadList.clear();
        for (ConversationInfo info : dataSource) {
            if (info.getUnRead() > 0) unReadList.add(info);
        }
        for (Runnable r : dataChangeListeners) r.run();
    }

    private void setUnreadTotal(int total) {
        unreadTotal = total;
        for (MessageUnreadWatcher w : unreadWatchers) w.updateUnread(total);
    }

    public int getUnreadTotal() {
        return unreadTotal;
    }

    public List<ConversationInfo> getDataSource() {
        return dataSource;
    }

    /** Replaces the rows (e.g. with new titles after a remark). */
    public void setProviderData(List<ConversationInfo> list) {
        if (list != dataSource) {
            dataSource.clear();
            dataSource.addAll(list);
        }
        changed();
    }

    public void addDataChangeListener(Runnable listener) {
        dataChangeListeners.add(listener);
    }

    public void removeDataChangeListener(Runnable listener) {
        dataChangeListeners.remove(listener);
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!unreadWatchers.contains(watcher)) unreadWatchers.add(watcher);
        watcher.updateUnread(unreadTotal);
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        unreadWatchers.remove(watcher);
    }

    /** The conversations with unread messages, in list order; the caller may take from it. */
    public List<ConversationInfo> getUnReadList() {
        return unReadList;
    }

    /** Takes the conversation being opened off the unread list; true if it was on it. */
    public boolean isInUnRead(ConversationInfo conversation) {
        for (int i = 0; i < unReadList.size(); i++) {
            if (unReadList.get(i).getId().equals(conversation.getId())) {
                unReadList.remove(i);
                return true;
            }
        }
        return false;
    }

    public ConversationInfo getConver(String id) {
        int i = indexOf(id);
        return i < 0 ? null : dataSource.get(i);
    }

    /** Marks every conversation read. */
    public void AllRead() {
        for (ConversationInfo info : new ArrayList<>(dataSource)) {
            if (info.getUnRead() <= 0) continue;
            if (info.isGroup()) V2TIMManager.getMessageManager().markGroupMessageAsRead(info.getId(), null);
            else V2TIMManager.getMessageManager().markC2CMessageAsRead(info.getId(), null);
        }
    }

    public void setConversationTop(int position, ConversationInfo conversation) {
        setConversationTop(conversation.getId());
    }

    /** Pins the conversation, or unpins it when it is pinned. */
    public void setConversationTop(String id) {
        ConversationInfo info = getConver(id);
        if (info == null) return;
        V2TIMManager.getConversationManager().pinConversation(info.getConversationId(), !info.isPinned(), null);
    }

    public void deleteConversation(int position, ConversationInfo conversation) {
        delete(conversation.getId());
    }

    public void deleteAllConversation() {
        for (ConversationInfo info : new ArrayList<>(dataSource)) delete(info.getId());
    }

    private void delete(String id) {
        int i = indexOf(id);
        if (i < 0) return;
        ConversationInfo info = dataSource.remove(i);
        V2TIMManager.getConversationManager().deleteConversation(info.getConversationId(), (V2TIMCallback) null);
        changed();
    }

    public void addIntimateMsgUnreadWatcher(IntimateMsgUnreadWatcher watcher) {
        if (!intimateWatchers.contains(watcher)) intimateWatchers.add(watcher);
    }

    public void removeIntimateMsgUnreadWatcher(IntimateMsgUnreadWatcher watcher) {
        intimateWatchers.remove(watcher);
    }

    /** Sets the paging offset of the friends pages (0: the next page replaces the list). */
    public void setOffset(int offset) {
        for (IntimateMsgUnreadWatcher w : intimateWatchers) w.setIntimateOffSet(offset);
    }

    /** A page of close friends (user/friends/myfriend.php). */
    public void getMyFriends(int offset, int limit) {
        ApiRepository.fetchVideos(offset, limit).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    for (IntimateMsgUnreadWatcher w : intimateWatchers) w.IntimateFriendInFo(list);
                }, Throwable::printStackTrace);
    }

    /** A page of the call log (video/cdr/history.php). */
    public void getCallLog(int offset, int limit) {
        ApiRepository.fetchFeed(offset, limit).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    for (IntimateMsgUnreadWatcher w : intimateWatchers) w.getCallLog(list);
                }, Throwable::printStackTrace);
    }

    /** A friend was deleted: the friends list loads again from its first page. */
    public void delFriendSuccess() {
        setOffset(0);
        getMyFriends(0, 20);
    }

    /** Marks the message box read at the server (user/qingmi/clear_unreadmsgnum.php). */
    public void IntimateAllRead() {
        UserRepository2.clearUnreadCount().observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    for (IntimateMsgUnreadWatcher w : intimateWatchers) w.Readsucceed();
                }, Throwable::printStackTrace);
    }

    /** Removes a user's entry from the message box at the server (user/qingmi/delete.php). */
    public void IntimateDelete(String userid, String unreadNum) {
        UserRepository2.deleteQingmi(userid).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    for (IntimateMsgUnreadWatcher w : intimateWatchers) w.Deletesucceed();
                }, Throwable::printStackTrace);
    }

    /** The close-friends tab's unread dot goes off. */
    public void hideIntimateUnRead() {
        for (IntimateMsgUnreadWatcher w : intimateWatchers) w.IntimateMsgnum(false);
    }
}
