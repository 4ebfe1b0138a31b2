/*
 * Shows a plain custom text message. The text is data.msg, or the unknown_tips_msg string when
 * that is null or empty. It is passed through the globally registered ButtonActionHandler, which
 * builds a styled text with blue as its colour argument. Links in the result are then made
 * tappable.
 */
package cn.valtaren.tim_lib.customholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.rallarix.apppublicmodule.msg.custommsg.CommonTextMsg;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.R2;

import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;

public class CustomMsgViewHolderText extends BaseCustomMsgHolder<CommonTextMsg> {


    @BindView(R2.id.message_item_notification_label)
    public TextView notificationTextView;

    public CustomMsgViewHolderText(@NonNull Context context) {
        super(context);
    }

    public CustomMsgViewHolderText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMsgViewHolderText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewId() {
        return R.layout.nim_message_item_text;
    }


    @Override
    public void setData(CommonTextMsg data) {

        String content = getContext().getString(R.string.unknown_tips_msg);
        if (!TextUtils.isEmpty(data.msg)) {
            content = data.msg;
        }

        ButtonActionHandler handler = ChatActionFactory.getHandler();
        // With no handler registered, setText is never called, so the label keeps its layout
        // default or the text from a previous bind.
        if (handler != null) {
            SpannableString styledText = handler.buildStyledText(getContext(), content, true, Color.BLUE);
            notificationTextView.setText(styledText);
        }

        // Clickable spans in the styled text only respond to taps once LinkMovementMethod is set.
        // Without it they are drawn but never fire.
        notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());

    }


}
