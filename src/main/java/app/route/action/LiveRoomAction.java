/*
 * Reads roomid from a route Uri. On execute, it passes control to the ButtonActionHandler from
 * ChatActionFactory when one exists.
 */
package app.route.action;

import android.app.Activity;
import android.net.Uri;

import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;
import app.base.widget.dialog.LiveVideoController;

/**
 * 聊天室动作
 */
public class LiveRoomAction extends BaseAction {

    private String roomId;
    private LiveVideoController liveVideoHelper;

    public LiveRoomAction(Activity activity, String roomId) {
        super(activity);
        this.roomId = roomId;
        liveVideoHelper = new LiveVideoController(this.activity);
    }

    public static LiveRoomAction create(Activity activity, Uri uri) {
        String roomId = uri.getQueryParameter("roomid");
        return new LiveRoomAction(activity, roomId);
    }

    @Override
    public void execute() {
        // The handler is fetched on each run, so a handler swapped between creation and execution
        // is the one that gets called. A null handler means the action has no effect.
        ButtonActionHandler realChatActionHandler = ChatActionFactory.getHandler();
        if (realChatActionHandler != null) {
            realChatActionHandler.handle();
        }
    }
}
