/*
 * Renders a red-packet chat message and starts the grab flow when the message is tapped. setData
 * looks up the layout's views and fills the fixed label and the sender's nickname. It then
 * attaches a RedPacketClickListener that holds this holder, a loading dialog and the message. When
 * a grab succeeds with a non-empty amount, RedPacketQueryCallback calls sendGrabAtMessageFrom.
 * That sends a group text message which @-mentions the packet's sender through
 * GroupChatManagerKit.
 */
package cn.valtaren.tim_lib.customholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallarix.apppublicmodule.msg.custommsg.RedPacketMsg;
import com.luck.picture.lib.widget.LoadingDialog;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import app.data.model.PayInfo2;

import java.util.ArrayList;
import java.util.List;

public class CustomMsgViewHolderRedPack extends BaseCustomMsgHolder<RedPacketMsg> {

    private RelativeLayout redPacketLayout;

    private TextView nickView;

    private TextView typeView;

    public CustomMsgViewHolderRedPack(@NonNull Context context) {
        super(context);
    }


    public CustomMsgViewHolderRedPack(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMsgViewHolderRedPack(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewId() {
        return R.layout.nim_msg_item_red_packet;
    }

    @Override
    public void setData(RedPacketMsg data) {

        // findViewById returns null until the layout from getViewId is inflated, and the setText
        // calls below would then throw, so setData must run after inflation.
        redPacketLayout = findViewById(R.id.rl_red_packet_up);
        nickView = findViewById(R.id.tv_nick);
        typeView = findViewById(R.id.tv_type);

        typeView.setText("大厅红包");
        nickView.setText(data.nickname);
        // A new loading dialog is made on each bind and handed to the listener.
        // RedPacketQueryCallback dismisses it on an error or on a non-null result.
        LoadingDialog dialog = new LoadingDialog(redPacketLayout.getContext(), "加载中...", false);
        redPacketLayout.setOnClickListener(new RedPacketClickListener(this, dialog, data));
    }

    // Lets the grab callback reach the private sender below.
    public static void sendGrabAtMessageFrom(CustomMsgViewHolderRedPack holder, PayInfo2 payInfo, String nickname, String userId) {
        holder.sendGrabAtMessage(payInfo, nickname, userId);
    }


    private void sendGrabAtMessage(PayInfo2 payInfo, String nickname, String userId) {

        // With money "5.00" and nickname "Tom" the text becomes "抢到了5.00，谢谢老板@Tom". Only userId
        // goes into the mention list; the nickname appears only in the text.
        String content = String.format("抢到了%s，谢谢老板@%s", payInfo.money, nickname);
        List<String> userList = new ArrayList<>();
        userList.add(userId);
        // The success callback is empty, so nothing changes locally once the send succeeds. A
        // failed send shows errMsg as a long toast.
        GroupChatManagerKit.getInstance().sendMessage(MessageInfoUtil.buildTextAtMessage(userList, content), false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
            }
        });
    }


}
