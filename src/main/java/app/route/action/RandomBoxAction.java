/*
 * Route action that reads a box id from the boxid parameter. On execute it requests a random box
 * prize for that id from UserRepository2 and shows the error message as a toast when the request
 * fails.
 */
package app.route.action;

import android.app.Activity;
import android.net.Uri;

import com.dalretec.torvatix.data.model.RandomBoxPrizeResult;

import app.call.api.UserRepository2;
import api.rx.SafeSubscriber;
import app.util.ToastUtil2;

public class RandomBoxAction extends BaseAction {
    private String boxId;

    public RandomBoxAction(Activity activity, Uri uri) {
        super(activity);
        // boxid is null when the URI lacks it, and it is passed to getRandomBoxPrize unchanged.
        boxId = uri.getQueryParameter("boxid");
    }

    public static RandomBoxAction create(Activity activity, Uri uri) {
        return new RandomBoxAction(activity, uri);
    }

    @Override
    public void execute() {
        UserRepository2.getRandomBoxPrize(boxId)
                .subscribeWith(new SafeSubscriber<RandomBoxPrizeResult>() {
                    @Override
                    public void onNext(RandomBoxPrizeResult rsp) {
                        super.onNext(rsp);

                        if (activity != null && !activity.isFinishing()){

                        }
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        // The parent subscriber handles the error first, and then the message is
                        // shown to the user.
                        ToastUtil2.showToast(msg);
                    }
                });
    }
}
