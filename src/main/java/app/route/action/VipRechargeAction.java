/*
 * Fetches VipRecharge data for the route's level and opens VipRechargeActivity with that data as
 * the vipRecharge extra.
 */
package app.route.action;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.call.api.UserRepository2;
import api.rx.SingleErrorObserver;

import com.rallarix.apppublicmodule.VipRechargeActivity;
import com.dalretec.torvatix.data.model.VipRecharge;

/**
 * 会员充值
 */
public class VipRechargeAction extends BaseAction {

    private String level;

    public VipRechargeAction(Activity activity, Uri uri) {
        super(activity);
        // level is read in the constructor rather than in create; a missing key leaves it null,
        // and null is passed on to the request.
        this.level = uri.getQueryParameter("level");
    }

    public static VipRechargeAction create(Activity activity, Uri uri) {
        return new VipRechargeAction(activity, uri);
    }

    /**
     * The result of subscribe is not kept, which is why the lint check is suppressed. The fetch
     * completes after execute has already returned.
     */
    @SuppressLint("CheckResult")
    @Override
    public void execute() {
        UserRepository2.getVipRecharge(level).subscribe(new SingleErrorObserver<VipRecharge>() {
            @Override
            public void onSuccess(VipRecharge recharge) {
                super.onSuccess(recharge);
                activity.startActivity(new Intent(activity, VipRechargeActivity.class)
                        .putExtra("vipRecharge", recharge));
            }

            // On error, no screen opens and nothing is shown to the user.
            @Override
            public void onError(String msg) {

            }
        });

    }
}
