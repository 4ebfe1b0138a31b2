/*
 * Opens the coin charge screen after closing any FastChargeActivity instance still held in the
 * ActivityStack.
 */
package app.route.action;

import android.app.Activity;

import app.ui.ActivityStack;
import app.core.Navigator;

import com.rallarix.apppublicmodule.FastChargeActivity;

public class FastChargeAction extends BaseAction {
    private FastChargeAction(Activity activity) {
        super(activity);
    }

    public static FastChargeAction create(Activity activity) {
        return new FastChargeAction(activity);
    }

    @Override
    public void execute() {
        // The old instance is finished before Navigator.startChargeCoin runs. If none is found, or
        // the one found is already finishing, it is left alone.
        Activity stackActivity = ActivityStack.getInstance().findActivity(FastChargeActivity.class);
        if (stackActivity != null && !stackActivity.isFinishing()) {
            stackActivity.finish();
        }
        Navigator.startChargeCoin(this.activity);
    }
}
