package cn.valtaren.tim_lib;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.R;

import com.rallarix.apppublicmodule.msg.custommsg.User_Card;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import app.chat.msg.model.UserProfile;
import app.data.model.UserInfo2;
import cn.valtaren.tim_lib.chat.CustomInputLayout;

/**
 * Picks which of the user's own contact entries (phone, WeChat, QQ from the user's card) go into a
 * business card, then sends the card into the chat as a "send_card" message.
 */
public class ChooseCardDialog extends DialogFragment {
    private UserInfo2 user;
    private CustomInputLayout.MessageHandler messageHandler;

    public void setUser(UserInfo2 user, Context context) {
        this.user = user;
    }

    public void setMessageHandler(CustomInputLayout.MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Recreated by the system (rotation, process restore), setUser was never called: with no
        // card to pick from the picker closes.
        if (user == null) {
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        Context context = getActivity();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        final CheckBox phone = entry(list, R.string.card_phone, user.user_card == null ? null : user.user_card.mobile);
        final CheckBox wx = entry(list, R.string.card_weixin, user.user_card == null ? null : user.user_card.wx_number);
        final CheckBox qq = entry(list, R.string.card_qq, user.user_card == null ? null : user.user_card.qq_number);
        return new AlertDialog.Builder(context)
                .setTitle(R.string.card_choose_title)
                .setView(list)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.card_send, (d, w) -> {
                    User_Card card = new User_Card();
                    card.usercard = new UserProfile();
                    card.usercard.userId = user.userid;
                    card.usercard.nickname = user.nickname;
                    card.usercard.avatar = user.avatar;
                    card.usercard.address = user.user_card == null ? null : user.user_card.address;
                    if (phone.isChecked()) card.usercard.mobile = (String) phone.getTag();
                    if (wx.isChecked()) card.usercard.wx = (String) wx.getTag();
                    if (qq.isChecked()) card.usercard.qq = (String) qq.getTag();
                    if (messageHandler != null) {
                        messageHandler.sendMessage(MessageInfoUtil.buildCustomMessage(card.toJson()));
                    }
                })
                .create();
    }

    /** A ticked box for an entry the card holds; none shows for an empty one. */
    private CheckBox entry(LinearLayout list, int label, String value) {
        CheckBox box = new CheckBox(list.getContext());
        box.setText(getString(label) + "  " + (value == null ? "" : value));
        box.setTag(value);
        box.setChecked(!TextUtils.isEmpty(value));
        if (!TextUtils.isEmpty(value)) list.addView(box);
        return box;
    }
}
