// Stand-in for the TRTC calling layer (a modified fork, not in the tree) over a real-time media
// service with native libraries, a camera and a microphone. No media flows: it keeps the state of
// one call (invite, ring, talk), sends and takes the call signals (CallModel) as IM custom
// messages (the IM stand-in), and reports the peer's room events to the listeners. Camera,
// microphone and speaker calls keep only the on/off state that the app set.
package com.tencent.liteav.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dravino.CallManager;

public class TRTCAVCallImpl implements ITRTCAVCall {
    /** How long an invite rings before the inviter gives up. */
    public static final long TIME_OUT_MS = 30_000;

    /** JOINED: in a room without dialing (fast matching), waiting for the peer. */
    private enum State {IDLE, DIALING, RINGING, JOINED, TALKING}

    private static TRTCAVCallImpl instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TRTCAVCallListener> listeners = new ArrayList<>();
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private final Runnable timeoutTask = this::onInviteTimeout;
    private State state = State.IDLE;
    private String peer;
    private String roomId;
    private int callType;
    private long talkStart;
    private boolean waitingLastActivityFinished;
    /** The device state that the app set; the speaker is on until the app turns it off. */
    private boolean cameraOpen;
    private boolean micMute;
    private boolean handsFree = true;

    private final V2TIMAdvancedMsgListener imListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            onSignal(msg.getSender(), CallModel.convert2VideoCallData(msg));
        }
    };

    private TRTCAVCallImpl(Context context) {
        this.context = context.getApplicationContext();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(imListener);
    }

    public static synchronized ITRTCAVCall sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCAVCallImpl(context);
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            instance.handler.removeCallbacksAndMessages(null);
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(instance.imListener);
            instance = null;
        }
    }

    public boolean isWaitingLastActivityFinished() {
        return waitingLastActivityFinished;
    }

    public void setWaitingLastActivityFinished(boolean waiting) {
        waitingLastActivityFinished = waiting;
    }

    @Override
    public void addListener(TRTCAVCallListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(TRTCAVCallListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void call(String userId, int roomId, int type, String extraData, String extraInfo) {
        if (state != State.IDLE) {
            each(l -> l.onError(-1, "call in progress"));
            return;
        }
        state = State.DIALING;
        peer = userId;
        this.roomId = String.valueOf(roomId);
        callType = type;
        send(peer, CallModel.ACTION_DIALING, 0);
        handler.postDelayed(timeoutTask, TIME_OUT_MS);
    }

    @Override
    public void accept() {
        if (state != State.RINGING) {
            return;
        }
        send(peer, CallModel.ACTION_ACCEPT, 0);
        startTalking();
    }

    @Override
    public void reject() {
        if (state != State.RINGING) {
            return;
        }
        send(peer, CallModel.ACTION_REJECT, 0);
        reset();
    }

    @Override
    public void hangup() {
        if (state == State.DIALING) {
            send(peer, CallModel.ACTION_SPONSOR_CANCEL, 0);
        } else if (state == State.RINGING) {
            send(peer, CallModel.ACTION_REJECT, 0);
        } else if (state == State.TALKING) {
            send(peer, CallModel.ACTION_HANGUP, (int) ((SystemClock.elapsedRealtime() - talkStart) / 1000));
        }
        reset();
    }

    // The fast matching's calls: the server pairs two users, each joins the room that it named
    // and tells the other with an accept signal (action 7).

    /** There is no SDK to start here. */
    public void initSdk(int sdkAppId, String userSig) {
    }

    public void setCallListener(TRTCAVCallListener listener) {
        addListener(listener);
    }

    public void sendCallRequest(String userId, int action, String data) {
        send(userId, new CallModel(action, roomId, callType));
    }

    public void joinRoom(String record, int roomId, String userId) {
        if (state != State.IDLE) {
            return;
        }
        state = State.JOINED;
        this.roomId = String.valueOf(roomId);
    }

    @Override
    public String getCurRoomId() {
        return roomId;
    }

    /** Leaves the media room; the call state stays until the signal that ends it. */
    @Override
    public void onCallExitRoom() {
        remoteViews.clear();
    }

    /**
     * Takes one signal from the peer. An invite while a call is on (here or in the app) is
     * answered busy; signals about another room are dropped.
     */
    private void onSignal(String fromUserId, CallModel signal) {
        if (signal == null || fromUserId == null) {
            return;
        }
        if (signal.action == CallModel.ACTION_DIALING) {
            if (state != State.IDLE || CallManager.getInstance().isInCall()) {
                send(fromUserId, new CallModel(CallModel.ACTION_LINE_BUSY, signal.roomId, signal.callType));
                return;
            }
            state = State.RINGING;
            peer = fromUserId;
            roomId = signal.roomId;
            callType = signal.callType;
            each(l -> l.onInvited(fromUserId, Collections.singletonList(fromUserId), false, callType));
            if (callType == TYPE_VIDEO_CALL) {
                // the model form keeps the invite for the app's return to the foreground (RabbitApplication)
                CallManager.getInstance().startBeingVideoCall(context, CallManager.getInstance().buildUserModel(fromUserId));
            } else {
                CallManager.getInstance().startBeingAudioCallById(context, fromUserId);
            }
            return;
        }
        if (state == State.JOINED && peer == null && signal.action == CallModel.ACTION_ACCEPT) {
            peer = fromUserId;
        }
        if (state == State.IDLE || !fromUserId.equals(peer) || signal.roomId != null && !signal.roomId.equals(roomId)) {
            return;
        }
        switch (signal.action) {
            case CallModel.ACTION_ACCEPT:
                if (state == State.DIALING || state == State.JOINED) {
                    startTalking();
                }
                break;
            case CallModel.ACTION_REJECT:
                reset();
                each(l -> l.onReject(fromUserId));
                each(TRTCAVCallListener::onCallEnd);
                break;
            case CallModel.ACTION_LINE_BUSY:
                reset();
                each(l -> l.onLineBusy(fromUserId));
                each(TRTCAVCallListener::onCallEnd);
                break;
            case CallModel.ACTION_SPONSOR_CANCEL:
                reset();
                each(TRTCAVCallListener::onCallingCancel);
                break;
            case CallModel.ACTION_SPONSOR_TIMEOUT:
                reset();
                each(TRTCAVCallListener::onCallingTimeout);
                break;
            case CallModel.ACTION_HANGUP:
                reset();
                each(l -> l.onUserLeave(fromUserId));
                each(TRTCAVCallListener::onCallEnd);
                break;
            default:
                break;
        }
    }

    // No camera, microphone or speaker here: the device calls only keep the state that they set.
    @Override
    public void openCamera(boolean isFrontCamera, TXCloudVideoView view) {
        cameraOpen = true;
    }

    @Override
    public void closeCamera() {
        cameraOpen = false;
    }

    /**
     * Does nothing in this stub and does not even keep isFrontCamera; the calling layer's version
     * switches between the device's front and back cameras.
     */
    @Override
    public void switchCamera(boolean isFrontCamera) {
    }

    @Override
    public void startRemoteView(String userId, TXCloudVideoView view) {
        // Only remembers the view so that snapshotVideo can draw it; nothing is rendered into it,
        // whereas the calling layer shows the peer's video stream there.
        remoteViews.put(userId, view);
    }

    @Override
    public void stopRemoteView(String userId) {
        remoteViews.remove(userId);
    }

    @Override
    public void setMicMute(boolean isMute) {
        micMute = isMute;
    }

    @Override
    public void setHandsFree(boolean isHandsFree) {
        handsFree = isHandsFree;
    }

    public boolean isCameraOpen() {
        return cameraOpen;
    }

    public boolean isMicMute() {
        return micMute;
    }

    public boolean isHandsFree() {
        return handsFree;
    }

    /** Draws the peer's video view (no media here, so what it shows) into a bitmap. */
    @Override
    public void snapshotVideo() {
        TXCloudVideoView view = remoteViews.get(peer);
        if (view == null) {
            return;
        }
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        each(l -> l.onSnapshotVideo(bmp));
    }

    private void startTalking() {
        handler.removeCallbacks(timeoutTask);
        state = State.TALKING;
        talkStart = SystemClock.elapsedRealtime();
        String user = peer;
        each(l -> l.onUserEnter(user));
        if (callType == TYPE_VIDEO_CALL) {
            each(l -> l.onUserVideoAvailable(user, true));
        }
        each(l -> l.onUserAudioAvailable(user, true));
    }

    private void onInviteTimeout() {
        if (state != State.DIALING) {
            return;
        }
        String user = peer;
        send(user, CallModel.ACTION_SPONSOR_TIMEOUT, 0);
        reset();
        each(l -> l.onNoResp(user));
        each(TRTCAVCallListener::onCallEnd);
    }

    private void send(String to, int action, int duration) {
        CallModel signal = new CallModel(action, roomId, callType);
        signal.duration = duration;
        send(to, signal);
    }

    /**
     * A signal that the IM service refuses (e.g. the app server's callback) ends an invite it was to start.
     * Signals stay in the conversation but count as no unread chat message.
     */
    private void send(String to, CallModel signal) {
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(signal.toJson().getBytes(StandardCharsets.UTF_8));
        msg.setExcludedFromUnreadCount(true);
        V2TIMManager.getMessageManager().sendMessage(msg, to, null, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
            }

            @Override
            public void onError(int code, String desc) {
                if (signal.action == CallModel.ACTION_DIALING && state == State.DIALING) {
                    reset();
                }
                each(l -> l.onError(code, desc));
            }
        });
    }

    private void reset() {
        handler.removeCallbacks(timeoutTask);
        state = State.IDLE;
        peer = null;
        roomId = null;
        remoteViews.clear();
    }

    private interface Call {
        void on(TRTCAVCallListener l);
    }

    private void each(Call call) {
        for (TRTCAVCallListener l : new ArrayList<>(listeners)) {
            call.on(l);
        }
    }
}
