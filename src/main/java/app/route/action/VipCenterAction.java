/*
 * Starts VipCenterActivity with an explicit Intent from the stored Activity. It reads no route
 * parameters, and a null Activity throws here.
 */
package app.route.action;

import android.app.Activity;
import android.content.Intent;

import com.rallarix.lm.module.mine.VipCenterActivity;

/**
 * 会员中心
 */
public class VipCenterAction extends BaseAction {

    public VipCenterAction(Activity activity) {
        super(activity);
    }

    public static VipCenterAction create(Activity activity) {
        return new VipCenterAction(activity);
    }

    @Override
    public void execute() {
        activity.startActivity(new Intent(activity, VipCenterActivity.class));
    }
}
