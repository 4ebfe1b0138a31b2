/*
 * Opens BeautySetActivity through Navigator.startNewTask from the stored Activity. It takes no
 * route parameters, so every run opens the same screen.
 */
package app.route.action;

import android.app.Activity;

import app.core.Navigator;

import com.rallarix.lm.module.mine.beauty.BeautySetActivity;

public class BeautySetAction extends BaseAction {

    public BeautySetAction(Activity activity) {
        super(activity);
    }

    public static BeautySetAction create(Activity activity) {
        return new BeautySetAction(activity);
    }

    @Override
    public void execute() {
        Navigator.startNewTask(activity ,BeautySetActivity.class);
    }
}
