/*
 * Stand-in for the app's modified copy of the TUIKit chat kit (not in the tree). Written from its
 * callers, only the members they use; it works over the IM SDK stand-in (com.tencent.imsdk.v2).
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import com.dalretec.torvatix.data.model.UserUpdateResp;

/** A red packet: who sent it and its words; once opened, what was won. */
public class RedPacketDialog extends DialogFragment {
    private boolean opened;
    private UserUpdateResp.Redpacket redpacket;

    public RedPacketDialog setOpened(boolean opened) {
        this.opened = opened;
        return this;
    }

    public RedPacketDialog setRedpacket(UserUpdateResp.Redpacket redpacket) {
        this.redpacket = redpacket;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String text = redpacket.content == null ? "" : redpacket.content;
        if (opened) text += "\n" + (TextUtils.isEmpty(redpacket.money) ? "" : redpacket.money);
        return new AlertDialog.Builder(getActivity())
                .setTitle(redpacket.nickname)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
