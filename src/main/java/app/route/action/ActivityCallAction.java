/*
 * Route action that, when executed, opens the edit-information screen through Navigator, starting
 * from the activity given to the constructor.
 */
package app.route.action;

import android.app.Activity;

import app.core.Navigator;

public class ActivityCallAction extends BaseAction {

    public ActivityCallAction(Activity activity) {
        super(activity);
    }

    public static ActivityCallAction create(Activity activity) {
        return new ActivityCallAction(activity);
    }

    @Override
    public void execute() {
        Navigator.startEditInformation(activity);
    }
}
