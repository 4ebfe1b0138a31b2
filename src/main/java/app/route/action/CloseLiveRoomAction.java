/*
 * Reads the roomid query parameter. On execute, it hands control to whatever ButtonActionHandler
 * ChatActionFactory currently returns.
 */
package app.route.action;

import android.app.Activity;
import android.net.Uri;

import app.core.router.handler.ChatActionFactory;
import app.core.router.handler.ButtonActionHandler;

/**
 * 聊天室动作
 */
public class CloseLiveRoomAction extends BaseAction {

    private String roomId;

    public CloseLiveRoomAction(Activity activity, String roomId) {
        super(activity);
        this.roomId = roomId;
    }

    public static CloseLiveRoomAction create(Activity activity, Uri uri) {
        String roomId = uri.getQueryParameter("roomid");
        return new CloseLiveRoomAction(activity, roomId);
    }

    @Override
    public void execute() {
        // The handler is looked up at execute time, not at creation, so the one registered when
        // the action runs is the one used. A null result means nothing happens.
        ButtonActionHandler realChatActionHandler = ChatActionFactory.getHandler();
        if (realChatActionHandler != null) {
            realChatActionHandler.handle();
        }
    }
}
