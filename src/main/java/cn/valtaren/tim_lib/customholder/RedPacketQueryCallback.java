/*
 * Handles the result of a red-packet grab. An error shows its message as a toast and dismisses the
 * loading dialog. A non-null result first sends the thank-you @ message, but only when an amount
 * came back. It then copies the message into a Redpacket, overlays the returned money, content and
 * button, and shows it in an opened RedPacketDialog.
 */
package cn.valtaren.tim_lib.customholder;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dalretec.torvatix.data.model.UserUpdateResp;
import com.tencent.qcloud.tim.uikit.utils.RedPacketDialog;

import app.util.ToastUtil2;
import app.data.model.PayInfo2;
import api.rx.SingleErrorObserver;

public class RedPacketQueryCallback extends SingleErrorObserver<PayInfo2> {

    public final RedPacketClickListener clickListener;

    public RedPacketQueryCallback(RedPacketClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public void onError(String message) {
        ToastUtil2.showToast(message);
        clickListener.dialog.dismiss();
    }

    @Override
    public void onSuccess(PayInfo2 payInfo) {

        // A null result does nothing at all, so the loading dialog stays on screen.
        if (payInfo != null) {

            if (!TextUtils.isEmpty(payInfo.money)) {
                // An empty money value skips the thank-you message, but the packet dialog below is
                // still shown.
                CustomMsgViewHolderRedPack.sendGrabAtMessageFrom(clickListener.holder, payInfo, clickListener.msg.nickname, clickListener.msg.userid);
            }

            UserUpdateResp.Redpacket redpacket = clickListener.msg.toRedpacket();
            redpacket.money = payInfo.money;
            redpacket.content = payInfo.content;
            redpacket.button = payInfo.button;

            RedPacketDialog dialog = new RedPacketDialog();
            // The holder's context is cast to FragmentActivity to get its fragment manager; any
            // other context type throws here.
            dialog.setOpened(true).setRedpacket(redpacket).show(((FragmentActivity) clickListener.holder.getContext()).getSupportFragmentManager(), null);
            // The loading dialog is dismissed only after the packet dialog has been asked to show.
            clickListener.dialog.dismiss();

        }
    }

}
