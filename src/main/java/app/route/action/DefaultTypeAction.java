/*
 * Opens the post-dynamic screen through Navigator.startPostDynamic, always passing 2 as the second
 * argument. It reads no route parameters.
 */
package app.route.action;

import android.app.Activity;

import app.core.Navigator;

/**
 * 发布动态
 */
public class DefaultTypeAction extends BaseAction {
    private DefaultTypeAction(Activity activity) {
        super(activity);
    }

    public static DefaultTypeAction create(Activity activity){
        return new DefaultTypeAction(activity);
    }

    @Override
    public void execute() {
        Navigator.startPostDynamic(activity,2);
    }
}
