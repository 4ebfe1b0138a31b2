/*
 * Presenter that resolves join information for a call room, loads a user's profile and uploads
 * call records, reporting to a RoomJoinView. Every request is registered through addSubscribe, and
 * its outcome is delivered by casting mView to RoomJoinView.
 */
package app.chat.presenter;

import com.dalretec.torvatix.data.model.JoinInfo;

import app.call.api.CallRepository;
import app.call.api.UserRepository2;
import app.data.model.UserInfo2;
import app.ui.lifecycle.mvp.RxPresenter;
import api.rx.AppSingleton;
import api.rx.SafeSubscriber;

public class RoomJoinPresenter extends RxPresenter<RoomJoinView> {

    public RoomJoinPresenter(RoomJoinView view) {
        super(view);
    }

    public void joinRoom(String userId) {
        addSubscribe(CallRepository.observeJoinInfo(userId)
                .subscribeWith(new SafeSubscriber<JoinInfo>() {
                    @Override
                    public void onNext(JoinInfo joinInfo) {
                        super.onNext(joinInfo);
                        // These defaults are what onJoinSuccess receives when joinInfo is null or
                        // its room id cannot be parsed.
                        int roomId = 0;
                        String callRecord = null;
                        String calledRecord = null;
                        // parseInt runs before the records are read, so a non-numeric roomid such
                        // as "abc" throws, the catch leaves roomId at 0, and both records stay
                        // null. A roomid of "12" gives 12 along with both records. In every case
                        // onJoinSuccess is called; onJoinFailed is reached only through a stream
                        // error.
                        try {
                            if (joinInfo != null) {
                                roomId = Integer.parseInt(joinInfo.roomid);
                                callRecord = joinInfo.caller_record;
                                calledRecord = joinInfo.called_record;
                            }
                        } catch (Exception e) {
                            // 房间号无效时使用默认值
                        }
                        ((RoomJoinView) mView).onJoinSuccess(roomId, callRecord, calledRecord);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        ((RoomJoinView) mView).onJoinFailed(msg);
                    }
                }));
    }

    public void loadUser(String uid) {
        addSubscribe(UserRepository2.getUserInfo(uid).toFlowable()
                .subscribeWith(new SafeSubscriber<UserInfo2>() {
                    @Override
                    public void onNext(UserInfo2 userInfo) {
                        super.onNext(userInfo);
                        ((RoomJoinView) mView).getUserSuccess(userInfo);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        ((RoomJoinView) mView).getUserFailed(msg);
                    }
                }));
    }

    public void updateRecord(String calledUid, String callerRecord, String calledRecord) {
        // Sends the caller and called records for calledUid via CallRepository.uploadImage.
        // Success is not reported to the view, and errors only pass through SafeSubscriber's
        // handling.
        addSubscribe(CallRepository.uploadImage(calledUid, callerRecord, calledRecord).toFlowable()
                .subscribeWith(new SafeSubscriber<AppSingleton>() {

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                    }
                }));

    }
}
