/*
 * Screens register a callback. The first registration hooks an IM listener into TUIKit, and every
 * registration replays any pending comment notice and asks the server for a fresh count. Incoming
 * notices reach onNotice, which, by type and position, either pushes a new count, stores and
 * broadcasts the comment notice, or clears it and asks callbacks to refresh. release drops all
 * callbacks, the stored notice and the IM listener.
 */
package app.common.business.blog.focus;

import com.rallarix.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.rallarix.apppublicmodule.msg.custommsg.ToolTipsMsg;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;

import java.util.ArrayList;
import java.util.List;

import api.rx.SingleErrorObserver;
import app.call.api.ApiRepository;
import app.chat.msg.model.MsgCommands;
import app.data.model.dynamic.DynamicCount;

/**
 * The dynamic tab's badges: the count of new posts of followed users (asked from the server, and
 * pushed as a TOOLTIP_DOT notice at position new_blogs) and the strip of comments on one's own posts
 * (a TOOLTIP_DOT notice at position blog_comment). A TOOLTIP_CLEAN notice clears both.
 */
public class BlogFocusManager {

    public interface BlogFocusCallback {
        /** The badges were cleared; the callback asks for a fresh count. */
        void onBlogFocusRefresh();

        /** @return whether the callback showed the count */
        boolean onBlogFocusUnread(int num);

        void onBlogNewsUnread(ToolTipsMsg tipsMsg);
    }

    private static final BlogFocusManager INSTANCE = new BlogFocusManager();

    private final List<BlogFocusCallback> callbacks = new ArrayList<>();
    /**
     * The last comment notice not yet opened, kept so that callbacks added later still receive it.
     */
    private ToolTipsMsg news;

    private final IMEventListener listener = new IMEventListener() {
        @Override
        public void onRecNewNotifyMsg(UserModel user, BaseCustomMsg msg) {
            onNotice(msg);
        }

        @Override
        public void onNewCustomMessage(UserModel user, BaseCustomMsg msg) {
            onNotice(msg);
        }
    };

    public static BlogFocusManager getInstance() {
        return INSTANCE;
    }

    public void addCallback(BlogFocusCallback callback) {
        // Checked before adding, so the IM listener is hooked only when the list goes from empty
        // to non-empty; after release, the next add hooks it again.
        if (callbacks.isEmpty()) {
            TUIKit.addIMEventListener(listener);
        }
        // A callback already present is not added twice, but it still gets the replay and the
        // refresh.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        if (news != null) {
            callback.onBlogNewsUnread(news);
        }
        refreshUnread();
    }

    /** The comment strip was opened: its notice is used up. */
    public void markRead() {
        // Only forgets the stored notice; the callbacks are not told.
        news = null;
    }

    public void refreshUnread() {
        // Errors are ignored, so callbacks keep their last count.
        ApiRepository.fetchRecommendations().subscribe(new SingleErrorObserver<DynamicCount>() {
            @Override
            public void onSuccess(DynamicCount count) {
                // The count goes to every callback; the boolean each one returns is not used here.
                showUnread(count.count);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    public void release() {
        callbacks.clear();
        news = null;
        TUIKit.removeIMEventListener(listener);
    }

    private void showUnread(int num) {
        // Iterates over a copy so that a callback may add or remove callbacks while it is being
        // told.
        for (BlogFocusCallback callback : new ArrayList<>(callbacks)) {
            callback.onBlogFocusUnread(num);
        }
    }

    private void onNotice(BaseCustomMsg msg) {
        if (msg == null) {
            return;
        }
        // Tooltip notices are sorted by position, and other positions are ignored. Any other
        // message counts only when its cmd is the clean command.
        if (msg instanceof ToolTipsMsg) {
            ToolTipsMsg tips = (ToolTipsMsg) msg;
            if (ToolTipsMsg.BlogTipType.NEW_BLOGS.equals(tips.position)) {
                showUnread(tips.number);
            } else if (ToolTipsMsg.BlogTipType.BLOG_COMMENT.equals(tips.position)) {
                news = tips;
                for (BlogFocusCallback callback : new ArrayList<>(callbacks)) {
                    callback.onBlogNewsUnread(tips);
                }
            }
        } else if (MsgCommands.CMD_TOOLTIP_CLEAN.equals(msg.cmd)) {
            // Forgets the comment notice and tells every callback to refresh, which by the
            // interface's contract makes it ask for a fresh count.
            news = null;
            for (BlogFocusCallback callback : new ArrayList<>(callbacks)) {
                callback.onBlogFocusRefresh();
            }
        }
    }
}
