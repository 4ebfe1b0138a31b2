/*
 * Chooses between CompleteinfoDialog and the edit-info screen, based on the current user's setinfo
 * flag.
 */
package app.route.action;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.call.api.UserRepository2;
import app.core.Navigator;

import com.rallarix.lm.dialog.CompleteinfoDialog;

public class CompleteInfoOrLoginAction extends BaseAction {

    private CompleteInfoOrLoginAction(Activity activity) {
        super(activity);
    }

    public static CompleteInfoOrLoginAction create(Activity activity) {
        return new CompleteInfoOrLoginAction(activity);
    }

    @Override
    public void execute() {
        // The flag is read from UserRepository2.getCurrentUser() at execute time. A value of 1
        // shows the dialog, which needs a FragmentActivity host. Any other value, such as 0, opens
        // Navigator.startEditInfo instead.
        int setinfo = UserRepository2.getCurrentUser().realmGet$setinfo();
        if (setinfo == 1){
            CompleteinfoDialog dialog = new CompleteinfoDialog();
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(),null);
        } else {
            Navigator.startEditInfo(activity);
        }
    }
}
