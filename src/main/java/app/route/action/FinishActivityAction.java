/*
 * Closes the stored Activity on execute. A null Activity, or one that is already finishing, is
 * skipped, so repeated runs call finish at most once.
 */
package app.route.action;

import android.app.Activity;

public class FinishActivityAction extends BaseAction{
    public FinishActivityAction(Activity activity) {
        super(activity);
    }

    public static FinishActivityAction create(Activity activity) {
        return new FinishActivityAction(activity);
    }

    @Override
    public void execute() {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
