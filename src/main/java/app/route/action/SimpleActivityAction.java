/*
 * Route action with no parameters that, when executed, opens the main screen from the given
 * activity through Navigator.startMain.
 */
package app.route.action;

import android.app.Activity;

import app.core.Navigator;

public class SimpleActivityAction extends BaseAction {

    public SimpleActivityAction(Activity activity) {
        super(activity);
    }

    public static SimpleActivityAction create(Activity activity) {
        return new SimpleActivityAction(activity);
    }

    @Override
    public void execute() {
        Navigator.startMain(activity);
    }
}
