/*
 * Renders a gift message. setData writes the gift name and count, and bindGiftAndUser picks the
 * gift and recipient images for the message's side. setData then sets a caption naming the
 * recipient, or, when there are several recipients, the first one plus the total. The isRight flag
 * from the base class must be set before setData, since it decides the padding and which image
 * slots are visible.
 */
package cn.valtaren.tim_lib.customholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.rallarix.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.dalretec.torvatix.data.model.MsgUserInfo;
import com.dalretec.torvatix.data.model.gift.GiftInMsg;
import com.tencent.qcloud.tim.uikit.R;

import app.util.ImageLoader2;
import app.util.ScreenUtils;

public class CustomMsgViewHolderGift extends BaseCustomMsgHolder<GiftChatMsg> {

    @BindView(2782)
    public ImageView giftLeft;
    @BindView(2816)
    public ImageView userLeft;
    @BindView(3289)
    public TextView titleTextView;
    @BindView(3246)
    public TextView giftNumTextView;
    @BindView(2783)
    public ImageView giftRight;
    @BindView(2817)
    public ImageView userRight;
    @BindView(3062)
    public LinearLayout rootView;

    public CustomMsgViewHolderGift(@NonNull Context context) {
        super(context);
    }

    public CustomMsgViewHolderGift(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMsgViewHolderGift(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Exactly one gift image and at most one avatar stay visible. For isRight true, the right gift
     * and the left avatar show. Both slots of each pair are set on every call, so a reused view
     * that last showed the other side is corrected. A null or empty avatar hides the avatar slot
     * that was just shown.
     */
    private void bindGiftAndUser(String giftUrl, String userAvatar, boolean isRight) {
        adjustPaddingForSide(isRight);

        ImageView showGift = isRight ? giftRight : giftLeft;
        ImageView hideGift = isRight ? giftLeft : giftRight;
        showGift.setVisibility(View.VISIBLE);
        hideGift.setVisibility(View.GONE);

        // The recipient's avatar sits on the side opposite the gift
        ImageView showUser = isRight ? userLeft : userRight;
        ImageView hideUser = isRight ? userRight : userLeft;
        showUser.setVisibility(View.VISIBLE);
        hideUser.setVisibility(View.GONE);

        ImageLoader2.getInstance().load2(giftUrl, showGift);

        if (!TextUtils.isEmpty(userAvatar)) {
            ImageLoader2.getInstance().loadRounded(userAvatar, showUser, 5);
        } else {
            showUser.setVisibility(View.GONE);
        }
    }

    @Override
    public int getViewId() {
        return R.layout.nim_message_item_gift;
    }

    /**
     * Padding is mirrored by side. The left side gets 15dp on the left and 10dp on the right, and
     * the right side gets the reverse. Top and bottom are 8dp either way.
     */
    public void adjustPaddingForSide(boolean isRight) {
        if (!isRight) {
            setPadding(ScreenUtils.dp2px(15.0F), ScreenUtils.dp2px(8.0F), ScreenUtils.dp2px(10.0F), ScreenUtils.dp2px(8.0F));
        } else {
            setPadding(ScreenUtils.dp2px(10.0F), ScreenUtils.dp2px(8.0F), ScreenUtils.dp2px(15.0F), ScreenUtils.dp2px(8.0F));
        }
        titleTextView.setTextColor(Color.BLACK);
    }

    @Override
    public void setData(GiftChatMsg data) {
        if (data == null) return;

        GiftInMsg gift = data.gift;
        String giftName = gift.name;
        String photo = gift.src;

        int number = data.number;
        // For a gift named Rose with number 3, this shows "Rose X 3".
        giftNumTextView.setText(String.format("%s X %s", giftName, number));

        MsgUserInfo to = data.toUserInfo;
        String avatar = to == null ? "" : to.avatar;
        bindGiftAndUser(photo, avatar, isRight);

        // Without recipient info, the caption is a fixed text. The avatar slot was already hidden
        // because the avatar passed in was empty.
        if (to == null) {
            titleTextView.setText("送出礼物");
            return;
        }

        // With several recipients, the caption counts them from data.to. A first nickname A and
        // three entries give "A等共3人", shown as "送给 A等共3人".
        String nickname = data.to.size() > 1
                ? String.format("%s等共%s人", to.nickname, data.to.size())
                : to.nickname;

        titleTextView.setText(String.format("送给 %s", nickname));
    }

    public void onGiftBound(GiftChatMsg data, boolean isRight) {
    }

}
