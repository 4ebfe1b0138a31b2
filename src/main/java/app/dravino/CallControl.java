/*
 * Defines the call screen's contract for call lifecycle, hang-up, status, camera and call-UI
 * visibility, plus access to the call engine, call type and chat manager.
 */
package app.dravino;

import com.tencent.liteav.model.ITRTCAVCall;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;

public interface CallControl {
    void onCallConnected();

    void finish();

    void hangUp();
    void notifyStatus(boolean online, String status);

    ITRTCAVCall getDraviNo();
    int getCallType();

    void closeCamera();

    void onCallReady();

    C2CChatManagerKit getChatManager();

    void showCallUI();
    void hideCallUI();
}
