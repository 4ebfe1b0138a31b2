/*
 * Operations a call screen offers to call logic. These cover finishing, hanging up, closing the
 * camera, switching between the calling and connected views, and timing the call. The screen also
 * reports its call instance, its chat manager and its call type.
 */
package app.rentania.invite.call;

import com.tencent.liteav.model.ITRTCAVCall;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;

public interface CallView {

    public void finish();

    /**
     * 关闭摄像头
     */
    public void closeCamera();

    public void hangUp();

    public ITRTCAVCall getCallInfo();

    /**
     * 获取业务层消息管理实例
     */
    public C2CChatManagerKit getChatManager();

    // 显示正在呼叫中View
    public void showCallingView();

    // 显示正在通话中的View
    public void showConnectedView();

    /**
     * 开始通话计时
     */
    public void startTimer();

    /**
     * 停止通话计时
     */
    public void stopTimer();

    /**
     * 获取通话类型
     */
    public int getCallType();

}
