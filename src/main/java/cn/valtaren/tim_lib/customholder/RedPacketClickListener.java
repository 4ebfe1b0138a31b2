/*
 * Starts grabbing a red packet when the message is tapped. It shows the loading dialog, requests
 * the grab by the message's packet id and scene, and subscribes a RedPacketQueryCallback. That
 * callback gets this listener so it can reach the holder, the dialog and the message.
 */
package cn.valtaren.tim_lib.customholder;

import android.view.View;

import com.rallarix.apppublicmodule.msg.custommsg.RedPacketMsg;
import com.luck.picture.lib.widget.LoadingDialog;

import app.call.api.UserRepository2;

public class RedPacketClickListener implements View.OnClickListener {


    public final CustomMsgViewHolderRedPack holder;

    public final LoadingDialog dialog;

    public final RedPacketMsg msg;

    public RedPacketClickListener(CustomMsgViewHolderRedPack holder, LoadingDialog dialog, RedPacketMsg msg) {
        this.holder = holder;
        this.dialog = dialog;
        this.msg = msg;
    }


    @Override
    public void onClick(View view) {

        // The dialog is shown before the request, and only RedPacketQueryCallback dismisses it.
        // Each tap starts a new request.
        dialog.show();
        UserRepository2.grabRedPacket(msg.redpacketId, msg.scene)
                .subscribe(new RedPacketQueryCallback(RedPacketClickListener.this));
    }
}
