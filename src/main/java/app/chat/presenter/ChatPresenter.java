/*
 * Presenter that loads a user's profile, intimacy data and chat room token through repositories
 * and reports each result to a ChatView. Each method converts a single repository request to a
 * Flowable, subscribes to it and registers the subscription with addSubscribe. Results reach the
 * view by casting mView to ChatView, so the view passed to the constructor must implement
 * ChatView.
 */
package app.chat.presenter;

import com.dalretec.torvatix.data.model.ChatRequest;

import app.call.api.ApiRepository;
import app.call.api.UserRepository2;
import app.data.model.UserInfo2;
import app.ui.lifecycle.mvp.RxPresenter;
import api.rx.SafeSubscriber;

import io.reactivex.subscribers.ResourceSubscriber;

public class ChatPresenter extends RxPresenter<ChatView> {
    public ChatPresenter(ChatView view) {
        super(view);
    }

    public void loadUser(String uid) {
        // The profile goes to getUserSuccess and a failure message to getUserFailed; both
        // overrides call super first so SafeSubscriber's own handling still runs.
        addSubscribe(UserRepository2.getUserInfo(uid).toFlowable()
                .subscribeWith(new SafeSubscriber<UserInfo2>() {
                    @Override
                    public void onNext(UserInfo2 userInfo) {
                        super.onNext(userInfo);
                        ((ChatView) mView).getUserSuccess(userInfo);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        ((ChatView) mView).getUserFailed(msg);
                    }
                }));
    }

    public void loadIntimacy(String userId) {
        // A plain ResourceSubscriber is used here with empty onError and onComplete, so the view
        // only hears of a successful load through getUsetIntimacy.
        addSubscribe(ApiRepository.fetchAndCacheChatRequest(userId).toFlowable()
                .subscribeWith(new ResourceSubscriber<ChatRequest>() {
                    @Override
                    public void onNext(ChatRequest userInfo) {
                        ((ChatView) mView).getUsetIntimacy(userInfo);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    //获取房间信息
    public void loadRoomInfo(String userId, boolean isFirst) {
        addSubscribe(ApiRepository.fetchChatToken(userId).toFlowable()
                .subscribeWith(new SafeSubscriber<ChatRequest>() {
                    @Override
                    public void onSafeNext(ChatRequest chatRequest) {
                        // A null response is dropped with no view call. A non-null one first goes
                        // to requestRoomInfoSuccess, and only when its sendMsg is present with
                        // allowed equal to 0 is the hint dialog shown with that sendMsg.
                        if (chatRequest != null) {
                            ((ChatView) mView).requestRoomInfoSuccess(chatRequest);
                            if (chatRequest.sendMsg != null && chatRequest.sendMsg.allowed == 0) {
                                ((ChatView) mView).showChatHintDialog(chatRequest.sendMsg);
                            }
                        }
                    }

                    // Failures go straight to requestRoomInfoFail without calling super.onError,
                    // unlike loadUser.
                    @Override
                    public void onError(String msg) {
                        ((ChatView) mView).requestRoomInfoFail(msg);
                    }
                }));
    }
}
