/*
 * Route action built from a URI's invite_id parameter. Executing it looks up the current
 * ButtonActionHandler from ChatActionFactory and runs that handler's handle method.
 */
package app.route.action;

import android.app.Activity;
import android.net.Uri;

import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;

/**
 * 邀请操作
 */
public class InviteAction extends BaseAction {

    private String inviteId;

    public InviteAction(Activity activity, String inviteId) {
        super(activity);
        this.inviteId = inviteId;
    }

    public static InviteAction create(Activity activity, Uri uri) {
        return new InviteAction(activity, uri.getQueryParameter("invite_id"));
    }

    @Override
    public void execute() {
        ButtonActionHandler buttonHandler = ChatActionFactory.getHandler();
        // The factory may return no handler, and in that case execute does nothing.
        if (buttonHandler != null) {
            buttonHandler.handle();
        }
    }
}
