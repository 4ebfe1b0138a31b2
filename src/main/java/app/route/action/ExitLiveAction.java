/*
 * Delegates exit to the ButtonActionHandler that ChatActionFactory returns at execute time, and
 * does nothing when no handler is available. It needs no route parameters.
 */
package app.route.action;

import android.app.Activity;

import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;

/**
 * 退出直播
 */
public class ExitLiveAction extends BaseAction {

    public ExitLiveAction(Activity activity) {
        super(activity);
    }


    public static ExitLiveAction create(Activity activity) {
        return new ExitLiveAction(activity);
    }

    @Override
    public void execute() {
        ButtonActionHandler realChatActionHandler = ChatActionFactory.getHandler();
        if (realChatActionHandler != null) {
            realChatActionHandler.handle();
        }
    }
}
