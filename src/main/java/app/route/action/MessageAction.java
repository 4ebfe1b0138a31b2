/*
 * Route action with no parameters that, when executed, opens the screen reached through
 * Navigator.startBlogMine from the given activity.
 */
package app.route.action;

import android.app.Activity;

import app.core.Navigator;

public class MessageAction extends BaseAction {

    private MessageAction(Activity activity) {
        super(activity);
    }

    public static MessageAction create(Activity activity) {
        return new MessageAction(activity);
    }

    @Override
    public void execute() {
        Navigator.startBlogMine(activity);
    }
}
