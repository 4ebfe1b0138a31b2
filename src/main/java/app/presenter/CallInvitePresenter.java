/*
 * Drives an invite and matching flow: it loads invite status and config, creates and answers
 * rooms, sends match requests and uploads files. Each of these goes through a UserRepository2,
 * ResourceRepository or CallRepository stream. Results return to an InviteView, which
 * GenericPresenter holds as mView. Every request except sendVideoInvite is registered with
 * addSubscribe. Answer, quit and upload replies are otherwise left to the SafeSubscriber
 * superclass handlers.
 */
package app.presenter;

import android.util.Log;

import com.rallarix.apppublicmodule.msg.custommsg.FastAudioInviteMsg;
import com.rallarix.apppublicmodule.msg.custommsg.FastVideoInviteMsg;

import app.call.api.CallRepository;
import app.call.api.ResourceRepository;
import app.call.api.UserRepository2;
import app.data.model.CallRecord;
import app.data.model.FeeRateResponse;
import app.data.model.InitConfig;
import app.data.model.RoomInfo;
import app.data.model.UserInfo2;
import app.view.InviteView;

import api.rx.AppSingleton;
import api.rx.SafeSubscriber;

import io.reactivex.functions.Function;

public class CallInvitePresenter extends GenericPresenter<InviteView> {

    public CallInvitePresenter(InviteView view) {
        super(view);
    }

    public void loadProfile() {
        // The map step returns its input unchanged, so the view receives exactly what
        // getSupeiIndex emits.
        addSubscribe(UserRepository2.getSupeiIndex()
                .map(new Function<RoomInfo, RoomInfo>() {
                    @Override
                    public RoomInfo apply(RoomInfo roomInfo) throws Exception {
                        return roomInfo;
                    }
                })
                .subscribeWith(new SafeSubscriber<RoomInfo>() {
            // Success shows the invite status, and a failure is reported to the view as
            // onJoinFailed.
            @Override
            public void onNext(RoomInfo roomInfo) {
                super.onNext(roomInfo);
                mView.showInviteStatus(roomInfo);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onJoinFailed();
            }
        }));
    }

    public void loadUserDetail(String memberId) {
        // This subscriber overrides onSafeNext rather than onNext to show the created record. Any
        // error is reported to the view as onInviteCancelled.
        addSubscribe(UserRepository2.createSupeiRoom(memberId)
                .subscribeWith(new SafeSubscriber<CallRecord>() {
            @Override
            public void onSafeNext(CallRecord record) {
                super.onSafeNext(record);
                mView.showInviteInfo(record);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onInviteCancelled();
            }
        }));
    }

    public void acceptAudioInvite(FastAudioInviteMsg msg, String status) {
        // msg must be non-null, because its channelid is read while the request is built, before
        // anything is subscribed. The fixed type string marks this as the audio invite.
        addSubscribe(UserRepository2.dealSupei(msg.channelid, "audio_joinroom_invite", status)
                .subscribeWith(new SafeSubscriber<AppSingleton>() {
            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onNext(AppSingleton singleton) {
                super.onNext(singleton);
                // Only status "1" leads to showAudioInvite. Any other status completes the request
                // with no view update, including null, which "1".equals handles without throwing.
                // For example, status "0" sends the answer but shows nothing.
                if ("1".equals(status)){
                    mView.showAudioInvite(msg);
                }
            }
        }));
    }

    public void acceptVideoInvite(FastVideoInviteMsg msg, String status) {
        // Mirrors acceptAudioInvite but uses the video type string and showVideoInvite, under the
        // same status "1" rule.
        addSubscribe(UserRepository2.dealSupei(msg.channelid, "video_joinroom_invite", status)
                .subscribeWith(new SafeSubscriber<AppSingleton>() {
            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onNext(AppSingleton singleton) {
                super.onNext(singleton);
                if ("1".equals(status)){
                    mView.showVideoInvite(msg);
                }
            }
        }));
    }

    public void loadConfig() {
        // The cached config is passed unchanged to showRoomInfo. Errors stop at super.onError, so
        // the view keeps what it showed before.
        addSubscribe(ResourceRepository.getCachedConfig()
                .toFlowable()
                .subscribeWith(new SafeSubscriber<InitConfig>() {
            @Override
            public void onNext(InitConfig config) {
                super.onNext(config);
                mView.showRoomInfo(config);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }
        }));
    }

    /**
     * Sends userId, the video type string and matchId to quitSupei. The reply is handled only by
     * the superclass callbacks and never reaches the view.
     */
    public void sendVideoInvite(String userId, String matchId, String tipMessage) {
        // Not registered via addSubscribe, so it is not disposed with the view
        UserRepository2.quitSupei(
                userId,
                "video_joinroom_invite",
                matchId
        ).subscribeWith(new SafeSubscriber<AppSingleton>() {
            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onNext(AppSingleton result) {
                super.onNext(result);
            }
        });
    }

    public void loadRoomInfo(String titleId) {
        // The mView check skips showUserInfo when no view is set. Errors go only to super.onError.
        addSubscribe(UserRepository2.getUserInfo(titleId)
                .toFlowable()
                .subscribeWith(new SafeSubscriber<UserInfo2>() {
            @Override
            public void onNext(UserInfo2 user) {
                super.onNext(user);
                if (mView != null){
                    mView.showUserInfo(user);
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }
        }));
    }

    /**
     * The first argument of startSupei is tipMessage here, while startMatching passes toUserId,
     * channelId and tipMessage in a different order.
     */
    public void matchUser(String tipMessage, String channelId) {
        // Both callbacks check mView first, so a reply that arrives with no view set is dropped.
        // Success shows the fee-rate response, and failure reports onInviteCancelled.
        addSubscribe(UserRepository2.startSupei(tipMessage, "video_joinroom_invite", channelId)
                .subscribeWith(new SafeSubscriber<FeeRateResponse>() {
            @Override
            public void onSafeNext(FeeRateResponse feeRateResponse) {
                super.onSafeNext(feeRateResponse);
                if (mView != null){
                    mView.showInviteResult(feeRateResponse);
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                if (mView != null){
                    mView.onInviteCancelled();
                }
            }
        }));
    }

    public void startMatching(String toUserId, String tipMessage, String channelId) {
        // Logs the target user id under a fixed debug tag before the request is made.
        Log.d("wwwdd","startMatching: " + toUserId);
        // The arguments go to startSupei in the order toUserId, channelId, tipMessage. The
        // handlers match matchUser's but call mView directly, so the view must still be set when
        // the reply arrives.
        addSubscribe(UserRepository2.startSupei(
                toUserId,
                channelId,
                tipMessage
        ).subscribeWith(new SafeSubscriber<FeeRateResponse>() {
            @Override
            public void onSafeNext(FeeRateResponse feeRateResponse) {
                super.onSafeNext(feeRateResponse);
                mView.showInviteResult(feeRateResponse);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onInviteCancelled();
            }
        }));

    }

    public void notifyAudioInvite(String filePath, String eventCode, String file) {
        // Passes the three strings to CallRepository.uploadImage in the same order. The outcome is
        // handled only by the superclass callbacks, with no view update.
        addSubscribe(CallRepository.uploadImage(
                filePath,
                eventCode,
                file
        ).toFlowable().subscribeWith(new SafeSubscriber<AppSingleton>() {
            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onNext(AppSingleton result) {
                super.onNext(result);

            }
        }));
    }

    public void notifyVideoInvite(String filePath, String eventCode, String file) {
        // Makes the same uploadImage call as notifyAudioInvite; the two methods differ only in
        // name.
        addSubscribe(CallRepository.uploadImage(
                filePath,
                eventCode,
                file
        ).toFlowable().subscribeWith(new SafeSubscriber<AppSingleton>() {
            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onNext(AppSingleton result) {
                super.onNext(result);
            }
        }));
    }
}
