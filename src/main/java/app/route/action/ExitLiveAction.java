package app.route.action;

import android.app.Activity;

import app.fastcharge.handler.ButtonActionHandler;
import app.fastcharge.handler.ChatActionFactory;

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
