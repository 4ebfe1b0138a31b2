/*
 * Keeps per-call state in one lazily created instance and runs a one-second call timer on a
 * Handler that uses this object as its callback. startTimer zeroes the count and posts the first
 * message. Each handleMessage then increments the count, tells every TimerListener and posts the
 * next message a second later, so the loop runs until reset removes pending messages. The notify
 * methods fan send results out to SendListeners, and setEnabled pushes the new flag to timer
 * listeners. It also holds the local preview view, chat partner info, mode, ready and enabled
 * values for screens to read.
 */
package app.dravino.ui;

import android.os.Handler;
import android.os.Message;

import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.data.model.UserInfo2;

import java.util.ArrayList;
import java.util.List;

public class CallStateManager implements Handler.Callback {
    /**
     * Handler(Callback) binds to the Looper of the thread that first calls getInstance, so that
     * thread must have one; ticks are delivered on it.
     */
    private Handler timerHandler = new Handler(this);
    private int elapsedTime;
    private List<TimerListener> timerListeners = new ArrayList<>();
    private List<SendListener> sendListeners = new ArrayList<>();

    private TXCloudVideoView localView;
    private UserInfo2 chatProvider;
    private int mode;
    private boolean enabled;

    private boolean ready;

    private static CallStateManager instance = null;

    public static CallStateManager getInstance() {
        if (instance == null) {
            synchronized (CallStateManager.class) {
                if (instance == null) {
                    instance = new CallStateManager();
                }
            }
        }
        return instance;
    }

    /**
     * Duplicates are allowed, unlike addSendListener; a listener added twice gets onTick twice per
     * second.
     */
    public void addTimerListener(TimerListener timerListener) {
        if (timerListener == null) {
            return;
        }
        timerListeners.add(timerListener);
    }

    public void addSendListener(SendListener sendListener) {
        if (sendListener == null) {
            return;
        }
        if (!sendListeners.contains(sendListener)) {
            sendListeners.add(sendListener);
        }
    }

    /**
     * Stops the tick loop and drops timer listeners, local view and chat provider. Send listeners,
     * mode, enabled, ready and the elapsed count are kept.
     */
    public void reset() {
        if (timerHandler != null) {
            timerHandler.removeMessages(0);
        }
        if (timerListeners != null) {
            timerListeners.clear();
        }
        localView = null;
        chatProvider = null;
    }

    public int getMode() {
        return mode;
    }

    public UserInfo2 getChatProvider() {
        return chatProvider;
    }

    public TXCloudVideoView getLocalView() {
        return localView;
    }

    public boolean isReady() {
        return ready;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Example: after startTimer, listeners receive onTick(1), onTick(2) and onTick(3) about
        // one, two and three seconds later. Listeners must not add or remove timer listeners
        // inside onTick, because this list is iterated directly.
        elapsedTime++;
        for (TimerListener l : timerListeners) {
            if (l != null) {
                l.onTick(elapsedTime);
            }
        }
        timerHandler.sendEmptyMessageDelayed(0, 1000);
        return false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void notifySendError(int code, String desc, MessageInfo msg) {
        for (SendListener l : sendListeners) {
            if (l != null) {
                l.onSendError(code, desc, msg);
            }
        }
    }

    public void notifySendSuccess(UserModel model, MessageInfo msg) {
        for (SendListener l : sendListeners) {
            if (l != null) {
                l.onSendSuccess(model, msg);
            }
        }
    }

    public void notifySendMsgShow(MessageInfo msg, boolean flag, String content) {
        for (SendListener l : sendListeners) {
            if (l != null) {
                l.onSendMsgShow(msg, flag, content);
            }
        }
    }

    public void removeTimerListener(TimerListener timerListener) {
        if (timerListener == null) {
            return;
        }
        timerListeners.remove(timerListener);
    }

    public void removeSendListener(SendListener sendListener) {
        if (sendListener == null) {
            return;
        }
        sendListeners.remove(sendListener);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setChatProvider(UserInfo2 chatProvider) {
        this.chatProvider = chatProvider;
    }


    public void setLocalView(TXCloudVideoView localView) {
        this.localView = localView;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Listeners are told on every call, even when the value has not changed.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        for (TimerListener l : timerListeners) {
            if (l != null) {
                l.onEnabledChanged(enabled);
            }
        }
    }

    /**
     * Each call posts a new message chain without removing a pending one, and two chains both
     * increment elapsedTime, so call reset first when restarting.
     */
    public void startTimer() {
        elapsedTime = 0;
        if (timerHandler != null) {
            timerHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    public interface SendListener {

        void onSendError(int code, String desc, MessageInfo msg);

        void onSendMsgShow(MessageInfo msg, boolean flag, String content);

        void onSendSuccess(UserModel model, MessageInfo msg);
    }

    public interface TimerListener {
        void onTick(int elapsedTime);

        void onEnabledChanged(boolean enabled);
    }
}
