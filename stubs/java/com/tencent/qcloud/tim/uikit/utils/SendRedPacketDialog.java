/*
 * Stand-in for the app's modified copy of the TUIKit chat kit (not in the tree). Written from its
 * callers, only the members they use; it works over the IM SDK stand-in (com.tencent.imsdk.v2).
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.rallarix.baselibs.base.BaseDialogFragment;

import java.util.HashMap;

/** The group red packet form: amount and count; the result goes back as "data" (a map of gold and num). */
public class SendRedPacketDialog {
    public static void start(FragmentActivity activity, Bundle args, final BaseDialogFragment.DialogResultListener listener) {
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        final EditText gold = new EditText(activity);
        gold.setHint(args != null && args.getString("coin_tip") != null ? args.getString("coin_tip") : "金币");
        gold.setInputType(InputType.TYPE_CLASS_NUMBER);
        final EditText num = new EditText(activity);
        num.setHint(args != null && args.getString("num_tip") != null ? args.getString("num_tip") : "个数");
        num.setInputType(InputType.TYPE_CLASS_NUMBER);
        form.addView(gold);
        form.addView(num);
        new AlertDialog.Builder(activity)
                .setView(form)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    HashMap<String, String> data = new HashMap<>();
                    data.put("gold", gold.getText().toString());
                    data.put("num", num.getText().toString());
                    if (listener != null) listener.onDialogResult(-1, new Intent().putExtra("data", data));
                })
                .show();
    }
}
