/*
 * Takes an invite id and a status from a route Uri and asks ApiRepository.fetchPlayerState for a
 * RoomTarget. It then routes to that target's scheme through SchemeRouter, and request errors are
 * shown as a toast.
 */
package app.route.action;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import app.call.api.ApiRepository;
import app.live.model.room.RoomTarget;
import app.scheme.SchemeRouter;
import app.util.ToastUtil2;
import api.rx.SafeSubscriber;

public class ClubInviteAction extends BaseAction {

    private String inviteId;
    private String status;

    public ClubInviteAction(Activity activity, String inviteId, String status) {
        super(activity);
        this.inviteId = inviteId;
        this.status = status;
    }

    public static ClubInviteAction create(Activity activity, Uri uri) {
        String inviteId = uri.getQueryParameter("inviteid");
        String status = uri.getQueryParameter("status");
        return new ClubInviteAction(activity, inviteId, status);
    }

    @Override
    public void execute() {
        // The request completes asynchronously, so execute returns before any routing happens. The
        // stored activity is used later, inside onNext.
        ApiRepository.fetchPlayerState(inviteId, status)
                .subscribeWith(new SafeSubscriber<RoomTarget>() {

                    @Override
                    public void onNext(RoomTarget room) {
                        super.onNext(room);
                        // Routes only when the response carries a non-empty target. A null room or
                        // an empty target ends the action silently.
                        if (room != null && !TextUtils.isEmpty(room.target)) {
                            SchemeRouter.route(activity, room.target);
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        // The base subscriber's error handling runs first, then the message is
                        // shown to the user as a toast.
                        super.onError(errMsg);
                        ToastUtil2.showToast(errMsg);
                    }
                });
    }
}
