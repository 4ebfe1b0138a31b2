/*
 * Shows a user's business-card message with nickname, location, avatar and up to three contacts
 * (phone, WeChat, QQ). Each contact row is hidden when its value is empty, and each has a button
 * that copies the value to the clipboard. setData compares the card's user id with the cached
 * current user to set ownCard. That flag picks the action label ("修改" for one's own card, "投诉"
 * otherwise) and what tapping it does. The views are injected into the public fields by
 * CustomMsgViewHolderSendCard_ViewBinding from the BindView annotations.
 */
package cn.valtaren.tim_lib.customholder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.rallarix.apppublicmodule.msg.custommsg.User_Card;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.R2;
import com.tencent.qcloud.tim.uikit.ui.ReportActivity;

import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;
import app.util.ImageLoader2;
import app.util.ToastUtil2;
import app.call.model.delete.DataCache;
import app.data.model.UserInfo2;

public class CustomMsgViewHolderSendCard extends BaseCustomMsgHolder<User_Card> {

    @BindView(R2.id.iv_message_head)
    public RoundedImageView iv_message_head;
    @BindView(R2.id.nick_name)
    public TextView nick_name;
    @BindView(R2.id.tv_ip)
    public TextView tv_ip;
    @BindView(R2.id.tv_phone)
    public TextView tv_phone;
    @BindView(R2.id.tv_weixin)
    public TextView tv_weixin;
    @BindView(R2.id.tv_qq)
    public TextView tv_qq;
    @BindView(R2.id.phone_copy)
    public ImageView phone_copy;
    @BindView(R2.id.weixin_copy)
    public ImageView weixin_copy;
    @BindView(R2.id.qq_copy)
    public ImageView qq_copy;
    @BindView(R2.id.ll_weixin)
    public LinearLayout ll_weixin;
    @BindView(R2.id.ll_qq)
    public LinearLayout ll_qq;
    @BindView(R2.id.ll_phone)
    public LinearLayout ll_phone;
    @BindView(R2.id.tv_update)
    public TextView tv_update;

    /**
     * Recomputed for every card bound in setData, so a reused holder reflects the current card.
     */
    private boolean ownCard = false;

    public CustomMsgViewHolderSendCard(@NonNull Context context) {
        super(context);
    }

    public CustomMsgViewHolderSendCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMsgViewHolderSendCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null, empty or up-to-six-character string is shown unchanged. A longer one has characters
     * 3 to 6 replaced by '*': "13812345678" becomes "138****5678".
     */
    public void setMaskedText(String content, TextView textView) {

        if (TextUtils.isEmpty(content) || content.length() <= 6) {
            textView.setText(content);
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < content.length(); i++) {

            char m = content.charAt(i);

            // The range 3..6 is inclusive, so four characters are masked; a 7-character "abcdefg"
            // becomes "abc****".
            if (i >= 3 && i <= 6) {
                stringBuilder.append('*');
                continue;
            }

            stringBuilder.append(m);
        }

        textView.setText(stringBuilder.toString());

    }

    @Override
    public int getViewId() {
        return R.layout.message_adapter_send_card;
    }

    @Override
    public void setData(final User_Card data) {

        // A card without usercard returns before any view is touched, so the text, visibility and
        // listeners from the previous bind stay in place.
        if (data.usercard == null) {
            return;
        }

        nick_name.setText(data.usercard.nickname);
        tv_ip.setText(data.usercard.address);
        ImageLoader2.getInstance().load2(data.usercard.avatar, iv_message_head);
        tv_phone.setText(data.usercard.mobile);
        tv_weixin.setText(data.usercard.wx);
        tv_qq.setText(data.usercard.qq);

        UserInfo2 userInfo = DataCache.getInstance().getUserInfo();
        // A missing cached user makes ownCard false. The current user's id is the receiver of
        // equals, so a null card userId also gives false.
        ownCard = null != userInfo && userInfo.userid.equals(data.usercard.userId);

        if (ownCard) {
            tv_update.setText("修改");
        } else {
            tv_update.setText("投诉");
        }

        // Both branches set visibility explicitly. A reused view that hid this row for an earlier
        // card is shown again when the new card has a value.
        if (TextUtils.isEmpty(data.usercard.mobile)) {
            ll_phone.setVisibility(GONE);
        } else {
            ll_phone.setVisibility(VISIBLE);
        }

        if (TextUtils.isEmpty(data.usercard.wx)) {
            ll_weixin.setVisibility(GONE);
        } else {
            ll_weixin.setVisibility(VISIBLE);
        }


        if (TextUtils.isEmpty(data.usercard.qq)) {
            ll_qq.setVisibility(GONE);
        } else {
            ll_qq.setVisibility(VISIBLE);
        }

        // The listener reads the ownCard field when clicked, and that field always holds the value
        // from the most recent setData.
        tv_update.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ownCard) {
                    // If no ButtonActionHandler is registered, tapping one's own card does
                    // nothing.
                    ButtonActionHandler handler = ChatActionFactory.getHandler();
                    if (handler != null) {
                        handler.handleCardClick(getContext());
                    }
                } else {
                    // Starting an activity from a context that is not an Activity throws without
                    // FLAG_ACTIVITY_NEW_TASK, and getContext() is not guaranteed to be one. The
                    // report screen receives the card's user id and the "send_card" tag.
                    Intent intent = new Intent(getContext(), ReportActivity.class);
                    intent.putExtra("userid", data.usercard.userId);
                    intent.putExtra("jump_tag", "send_card");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            }
        });

        phone_copy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // Any exception, such as a null clipboard service, is only printed. The success
                // toast is then skipped and nothing is copied.
                try {
                    ClipboardManager mClipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    mClipboardManager.setPrimaryClip(ClipData.newPlainText("username", data.usercard.mobile));
                    ToastUtil2.showToast("复制成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Same pattern as the phone copy, copying the WeChat value.
        weixin_copy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ClipboardManager mClipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    mClipboardManager.setPrimaryClip(ClipData.newPlainText("wx", data.usercard.wx));
                    ToastUtil2.showToast("复制成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Same pattern again, copying the QQ value.
        qq_copy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    ClipboardManager mClipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    mClipboardManager.setPrimaryClip(ClipData.newPlainText("qq", data.usercard.qq));
                    ToastUtil2.showToast("复制成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
