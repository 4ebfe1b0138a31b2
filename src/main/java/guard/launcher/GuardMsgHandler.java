/*
 * Fetches a user's guardian data and profile, then shows the guard dialog, and opens the
 * guard-success screen for an incoming guard message. showGuardDialog shows a LiveVideoController,
 * runs both queries merged into one stream, and collects each result into its own holder. The
 * dialog opens only once both holders are filled, whatever order the results arrive in. Either
 * query failing shows a toast and dismisses the controller instead. handle needs no activity,
 * because it starts its screen from the application context.
 */
package guard.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.rallarix.apppublicmodule.msg.custommsg.GuardMsg;
import com.rallarix.lm.module.mine.guard.GuardDialog;
import com.rallarix.lm.module.mine.guard.GuardSuccessDialogActivity;

import app.call.api.UserRepository2;
import app.data.model.GiftMessage;
import app.data.model.UserInfo2;
import app.util.GsonUtils;
import app.util.ToastUtil2;
import api.rx.DefaultErrorSubscriber;

import app.base.widget.dialog.LiveVideoController;
import app.AppContext;

import io.reactivex.Flowable;

public class GuardMsgHandler {
    public static void showGuardDialog(Activity context, final String userId) {
      final  LiveVideoController dialog = new LiveVideoController(context);
        dialog.show();
        // One-element arrays act as mutable holders the anonymous subscriber can write to, since
        // captured locals must be effectively final.
        final GiftMessage[] giftMessages = {null};
        final UserInfo2[] userInfo = {null};
        Flowable
            .merge(UserRepository2.queryGuardian(userId).toFlowable(), UserRepository2.getUserInfo(userId).toFlowable())
            .subscribe(new DefaultErrorSubscriber<Object>() {
                @Override
                public void onNext(Object o) {
                    // Null emissions are skipped, so they neither fill a holder nor trigger the
                    // dialog.
                    if (o == null) {
                        return;
                    }
                    if (o instanceof GiftMessage) {
                        giftMessages[0] = (GiftMessage) o;
                    } else if (o instanceof UserInfo2) {
                        userInfo[0] = (UserInfo2) o;
                    }
                    // show the dialog once both results have arrived
                    if (giftMessages[0] != null && userInfo[0] != null) {
                        // The cast requires the caller's Activity to be a FragmentActivity; the
                        // user info is handed over as a JSON string, not as an object.
                        GuardDialog.showGuardDialog((FragmentActivity) context, giftMessages[0], GsonUtils.toJson(userInfo[0]));
                        dialog.dismiss();
                    }
                }

                @Override
                public void onError(String message) {
                    // An error from either merged source ends the flow here, so no guard dialog is
                    // shown even if the other result already arrived.
                    ToastUtil2.showToast(message);
                    dialog.dismiss();
                }
            });

    }

    public static void handle(GuardMsg guardMsg) {

        Context context = AppContext.getContext();
        Intent intent = new Intent(context, GuardSuccessDialogActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application context
        // rather than from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The receiving activity reads the message back from the "guardMsg" extra as JSON.
        intent.putExtra("guardMsg", GsonUtils.toJson(guardMsg));
        context.startActivity(intent);
    }
}
