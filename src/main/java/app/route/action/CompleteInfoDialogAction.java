/*
 * Shows CompleteinfoDialog over the host Activity through its support FragmentManager, with a null
 * tag.
 */
package app.route.action;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.rallarix.lm.dialog.CompleteinfoDialog;

public class CompleteInfoDialogAction extends BaseAction {
    private CompleteInfoDialogAction(Activity activity) {
        super(activity);
    }

    public static CompleteInfoDialogAction create(Activity activity) {
        return new CompleteInfoDialogAction(activity);
    }

    @Override
    public void execute() {
        CompleteinfoDialog dialog = new CompleteinfoDialog();
        // The cast requires the host to be a FragmentActivity; any other Activity throws
        // ClassCastException here.
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(),null);
    }
}
