/*
 * Stand-in for the Tencent IM SDK v2 (a service with Android-only native libraries that cannot run
 * here). Called members only; keeps conversations and messages in memory, see V2TIMManager.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    public void addConversationListener(V2TIMConversationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /** Stores a message in a user's conversation with peer (a user or a group). */
    void add(String user, V2TIMMessage message, String peer, boolean group) {
        Map<String, V2TIMConversation> store = V2TIMManager.store(user);
        String id = (group ? "group_" : "c2c_") + peer;
        V2TIMConversation c = store.get(id);
        boolean isNew = c == null;
        if (isNew) {
            c = new V2TIMConversation();
            c.conversationID = id;
            c.type = group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
            c.userID = group ? null : peer;
            c.groupID = group ? peer : null;
            store.put(id, c);
        }
        // a one-to-one conversation shows its peer's profile as the app server has it now
        if (!group) c.peer = V2TIMCallbackHook.profile(peer);
        c.messages.add(message);
        if (!message.read && !message.excludedFromUnreadCount) c.unreadCount++;
        changed(user, c, isNew);
    }

    /** Tells the listeners when the conversation belongs to the logged-in user. */
    void changed(String user, V2TIMConversation c, final boolean isNew) {
        if (!user.equals(V2TIMManager.getInstance().getLoginUser())) return;
        final List<V2TIMConversation> list = Collections.singletonList(c);
        final long total = total(user);
        V2TIMManager.runOnMain(new Runnable() {
            @Override
            public void run() {
                for (V2TIMConversationListener l : listeners) {
                    if (isNew) l.onNewConversation(list);
                    else l.onConversationChanged(list);
                    l.onTotalUnreadMessageCountChanged(total);
                }
            }
        });
    }

    private static long total(String user) {
        long n = 0;
        for (V2TIMConversation c : V2TIMManager.store(user).values()) n += c.unreadCount;
        return n;
    }

    /** The logged-in user's conversations, pinned first, then by last message, newest first. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.postError(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversation> all = new ArrayList<>(V2TIMManager.store(user).values());
        Collections.sort(all, new Comparator<V2TIMConversation>() {
            @Override
            public int compare(V2TIMConversation a, V2TIMConversation b) {
                if (a.pinned != b.pinned) return a.pinned ? -1 : 1;
                return Long.compare(time(b), time(a));
            }
        });
        // nextSeq is a plain index into this sorted list: with 25 conversations, nextSeq 0 and
        // count 20 give items 0 to 19 and nextSeq 20, and the next call gives 20 to 24 with
        // finished true; the SDK's nextSeq is a cursor the app only passes back.
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(all.size(), from + count);
        V2TIMConversationResult result = new V2TIMConversationResult();
        result.conversationList = new ArrayList<>(all.subList(from, to));
        result.nextSeq = to;
        result.finished = to >= all.size();
        V2TIMManager.postValue(callback, result);
    }

    private static long time(V2TIMConversation c) {
        V2TIMMessage m = c.getLastMessage();
        return m == null ? 0 : m.timestamp;
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.post(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMConversation c = V2TIMManager.store(user).remove(conversationID);
        if (c != null && c.unreadCount > 0) {
            final long total = total(user);
            V2TIMManager.runOnMain(new Runnable() {
                @Override
                public void run() {
                    for (V2TIMConversationListener l : listeners) l.onTotalUnreadMessageCountChanged(total);
                }
            });
        }
        V2TIMManager.post(callback, 0, null);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        V2TIMConversation c = user == null ? null : V2TIMManager.store(user).get(conversationID);
        if (c == null) {
            V2TIMManager.post(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no such conversation");
            return;
        }
        c.pinned = isPinned;
        changed(user, c, false);
        V2TIMManager.post(callback, 0, null);
    }
}
