/*
 * Route action with no parameters that opens the main screen through
 * Navigator.startMainWithAction, always passing the action value 1.
 */
package app.route.action;

import android.app.Activity;

import app.core.Navigator;

public class ModeOneAction extends BaseAction {

    private ModeOneAction(Activity activity) {
        super(activity);
    }

    public static ModeOneAction create(Activity activity) {
        return new ModeOneAction(activity);
    }


    @Override
    public void execute() {
        Navigator.startMainWithAction(activity,1);
    }
}
