/*
 * Reads roomid from a route Uri. When executed, it calls the ButtonActionHandler that
 * ChatActionFactory holds at that moment.
 */
package app.route.action;

import android.app.Activity;
import android.net.Uri;

import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;

public class StopLiveAction extends BaseAction {

    private String roomId;

    public StopLiveAction(Activity activity, String roomId) {
        super(activity);
        this.roomId = roomId;
    }

    public static StopLiveAction create(Activity activity, Uri uri) {
        String roomId = uri.getQueryParameter("roomid");
        return new StopLiveAction(activity, roomId);
    }

    @Override
    public void execute() {
        // A null handler means none is registered, and the action then returns without effect.
        ButtonActionHandler realChatActionHandler = ChatActionFactory.getHandler();
        if (realChatActionHandler != null) {
            realChatActionHandler.handle();
        }
    }
}
