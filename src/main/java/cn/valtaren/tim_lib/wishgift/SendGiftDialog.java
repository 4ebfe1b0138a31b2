/*
 * Dialog that shows one gift with its name, tips and image, lets the user pick a count, and sends
 * a GiftChatMsg. Callers set the gift, receiver and listener through the chained setters before
 * showing it; init reads the gift and the current user. sendGift checks the receiver, the gift's
 * limit flag and the gold balance. It then either builds a new message or reuses pendingMsg, and
 * onGiftReady deducts the cost and notifies the listener. A "multi" gift sent with count 1 stays
 * in pendingMsg, so a later send with needMulti increments multiAmount on that message instead of
 * building a new one.
 */
package cn.valtaren.tim_lib.wishgift;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallarix.apppublicmodule.R;
import com.rallarix.apppublicmodule.dialog.gift.GiftNumInputDialog;
import com.rallarix.apppublicmodule.dialog.gift.GiftShopNumDialog;
import com.rallarix.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.rallarix.baselibs.base.BaseDialogFragment;
import com.dalretec.torvatix.data.model.MsgUserInfo;
import com.dalretec.torvatix.data.model.gift.Gift;
import com.dalretec.torvatix.data.model.gift.GiftInMsg;
import com.dalretec.torvatix.data.model.gift.GiftReward;

import app.fastcharge.FastChargeLauncher;
import app.gift.effect.GiftEffectManager;
import app.module.common.callback.gift.GiftSendListener;
import app.call.api.UserRepository;
import app.call.api.UserRepository2;
import app.data.model.MyAccount;
import app.data.model.UserInfo2;
import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.common.base.util.SoundPlayer;
import app.util.ToastUtil2;

import java.util.Collections;
import java.util.List;

/**
 * 发送礼物的Dialog
 */
public class SendGiftDialog extends BaseDialogFragment implements BaseDialogFragment.DialogResultListener {

    /**
     * Count per send; checkGold and buildGiftMsg both read it, and onDialogResult changes it.
     */
    private int num = 1;
    private Gift gift;
    private String forward;
    private UserInfo2 currentUser;
    private MsgUserInfo receiver;
    /**
     * Repeat counter for a pending multi gift, incremented before each repeated send.
     */
    private int multiAmount = 1;
    private List<String> icons;
    private String streamsId;
    /**
     * Last message readied for sending; while it is non-null, a needMulti send reuses it instead
     * of building a new one.
     */
    private GiftChatMsg pendingMsg;

    private TextView giftName;
    private TextView priceView;
    private TextView cancelButton;
    private ImageView giftImage;
    private TextView sendButton;
    private TextView sendGiftButton;
    private LinearLayout sendNumLayout;

    /**
     * The three HTML fragments below are joined to form the send button label.
     */
    private String prefixText;
    private String numberText;
    private String suffixText;
    private GiftSendListener giftListener;

    /**
     * 构建发送礼物消息
     *
     * @return 返回发送的消息
     */
    private GiftChatMsg buildGiftMsg(MyAccount account) {
        // Without the user loaded in init, no message is built.
        if (currentUser == null) {
            return null;
        }
        GiftChatMsg msg = new GiftChatMsg();
        msg.forward = forward;
        msg.from = currentUser.userid;
        msg.number = num;
        msg.gift = GiftInMsg.from(gift);
        msg.msgUserInfo = MsgUserInfo.from(currentUser);
        // An empty or null icons list leaves the icons copied from the current user.
        if (icons != null && !icons.isEmpty()) {
            msg.msgUserInfo.icons = icons;
        }
        msg.toUserInfo = receiver;
        msg.streams_id = streamsId;
        // receiver is known to be non-null here, because sendGift returns early otherwise.
        msg.to = Collections.singletonList(receiver.userid);
        msg.multi_amount = multiAmount;
        msg.type = 100;
        // Runs last because applyReward reads msg.toUserInfo and msg.gift, which are set above.
        applyReward(account, msg);
        return msg;
    }

    private void applyReward(MyAccount account, GiftChatMsg msg) {
        // msg.reward is overwritten even with null, so a reused pendingMsg drops an earlier
        // reward.
        GiftReward reward = GiftEffectManager.getInstance().findReward(msg.toUserInfo.userid, msg.gift.id);
        msg.reward = reward;
        if (reward != null) {
            // The reward's gold is added to the account and the reward is removed, so each reward
            // is credited once.
            account.gold += reward.gold;
            GiftEffectManager.getInstance().removeReward(reward);
        }
    }

    private boolean checkGold(MyAccount account, int price) {
        // Returns true to block the send. For price 10, num 5 and gold 30, 30 < 50, so fast charge
        // opens and the send stops. A null account is never blocked.
        if (account != null && account.gold < price * num) {
            FastChargeLauncher.getInstance().startFastChargeWith(getActivity(), getActivity().getString(R.string.gold_not_enough), "sendgift", "user");
            return true;
        }
        return false;
    }

    private void onGiftReady(GiftChatMsg msg) {
        // Deduction runs first and uses pendingMsg, which sendGift has just assigned to msg.
        deductGold();
        // Only a multi gift with count 1 is kept for repeat sending and starts the sound.
        if ("multi".equals(msg.gift.animType) && msg.number == 1) {
            pendingMsg = msg;
            SoundPlayer.getInstance().start();
        }
        if (giftListener != null) {
            giftListener.onSendGiftMsg(msg);
        }
        if ("cool".equals(msg.gift.animType)) {
            //酷炫礼物，发送消息后方就自动关闭
            dismiss();
        }

    }

    @Override
    public int getDialogWidth() {
        // The dialog is the screen width minus 50dp.
        return ScreenUtils.screenWidth - ScreenUtils.dp2px(50.0F);
    }

    @Override
    public int getLayoutID() {
        return com.tencent.qcloud.tim.uikit.R.layout.send_gift_dialog;
    }

    @Override
    public void onDialogResult(int requestCode, Intent data) {
        if (data == null)
            return;
        switch (requestCode) {
            case 2:
                this.sendNumLayout.setSelected(false);
                // Request code 2 carries the chosen count in extra "data", defaulting to 1. A
                // value of -1 opens the free-input dialog seeded with the current count, and its
                // result returns here.
                int num = data.getIntExtra("data", 1);
                if (num == -1) {
                    GiftNumInputDialog dialog = new GiftNumInputDialog().withNum(this.num);
                    dialog.setResultListener(this).show(this.getFragmentManager(), null);
                    return;
                }
                this.num = num;
                // With a count of 5, the label becomes the prefix, a colored 5, and the suffix.
                this.numberText = "<font color='#F3CC8A'>" + this.num + "</font>";
                this.sendButton.setText(Html.fromHtml(this.prefixText + this.numberText + this.suffixText));
                break;
            case 1:
            case 3:
                // These codes only clear the count selector's highlight.
                this.sendNumLayout.setSelected(false);
                break;
        }

    }

    @Override
    public void init() {
        // gift must be set before the dialog is shown, because init reads gift.name, gift.tips and
        // gift.image.
        View view = this.getView();
        currentUser = UserRepository2.getCurrentUser();

        /*初始化数据*/
        giftName = (TextView) view.findViewById(com.tencent.qcloud.tim.uikit.R.id.gift_name);
        giftImage = (ImageView) view.findViewById(com.tencent.qcloud.tim.uikit.R.id.iv_gift);
        sendNumLayout = (LinearLayout) view.findViewById(com.tencent.qcloud.tim.uikit.R.id.ll_send_num);
        sendButton = (TextView) view.findViewById(com.tencent.qcloud.tim.uikit.R.id.btn_send);
        sendGiftButton = (TextView) view.findViewById(com.tencent.qcloud.tim.uikit.R.id.btn_send_gift);
        cancelButton = (TextView) view.findViewById(com.tencent.qcloud.tim.uikit.R.id.btn_cancel);

        //设置礼物的名字 和价格
        this.giftName.setText(gift.name);
        this.priceView = (TextView) view.findViewById(com.tencent.qcloud.tim.uikit.R.id.tv_price);
        this.priceView.setText(gift.tips);
        ImageView ivClose = (ImageView) view.findViewById(com.tencent.qcloud.tim.uikit.R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //设置发送数量的点击事件
        this.sendNumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //多价礼物设置数量
                if ("multi".equals(SendGiftDialog.this.gift.animType) && !"4".equals(gift.type)) {
                    new GiftShopNumDialog().setResultListener(SendGiftDialog.this).show(SendGiftDialog.this.getFragmentManager(), null);
                } else {
                    ToastUtil2.showToast("当前礼物暂不支持设置数量");
                }
            }
        });
        this.sendGiftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes after every send from this button, even when the send was
                // blocked.
                sendGift(SendGiftDialog.this, true);
                dismiss();
            }
        });
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        //初始化数量的显示
        //将前缀与数字相容合再显示
        this.prefixText = "<font color='#333333'>送</font>";
        this.numberText = "<font color='#F3CC8A'>" + this.num + "</font>";
        this.suffixText = "<font color='#333333'>个</font>";
        this.sendButton.setText(Html.fromHtml(this.prefixText + this.numberText + this.suffixText));

        ImageLoader2.getInstance().loadImage(gift.image, this.giftImage);
    }

    /**
     * Lets outside code trigger a send on an existing dialog, for example a repeat send of the
     * pending multi gift.
     */
    public static void sendGift(SendGiftDialog dialog, boolean needMulti) {
        dialog.sendGift(needMulti);
    }

    private void sendGift(boolean needMulti) {
        if (receiver == null) {
            ToastUtil2.showToast("请选择收礼人~");
            return;
        }
        final MyAccount account = UserRepository.getCachedInfo();
        if (giftListener != null) {
            // Writes the cached balance back to the repository before the gold check, but only
            // when a listener is set.
            UserRepository.setGold(account.gold);
        }
        if (needMulti && pendingMsg != null) {
            // The repeat path skips the gift and limit checks and checks pendingMsg's price
            // against the current num.
            if (checkGold(account, pendingMsg.gift.price)) {
                return;
            }
            // Pre-increment means a starting multiAmount of 1 is sent as 2.
            pendingMsg.multi_amount = ++multiAmount;
            applyReward(account, pendingMsg);
        } else {
            if (gift == null) {
                ToastUtil2.showToast("请选择礼物~");
                return;
            }
            // A gift is sendable only when limit equals "1"; otherwise its tips or a default
            // message is shown.
            if (!"1".equals(gift.limit)) {
                ToastUtil2.showToast(TextUtils.isEmpty(gift.tips) ? "当前礼物暂不可送" : gift.tips);
                return;
            }
            if (checkGold(account, gift.price)) {
                return;
            }
            pendingMsg = buildGiftMsg(account);
        }
        onGiftReady(pendingMsg);
    }

    //点击发送之后需要调用的方法 发送代表已经获取送出去了
    public void deductGold() {
        final MyAccount account = UserRepository.getCachedInfo();
        // With number 3 and price 20, 60 gold is subtracted. Any reward gold was already added in
        // applyReward.
        account.gold -= pendingMsg.number * pendingMsg.gift.price;
        UserRepository.setGold(account.gold);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    //-----------------对外提供设置对象的方法 例如设置数据--------------------------

    public SendGiftDialog setIcons(List<String> icons) {
        this.icons = icons;
        return this;
    }

    /**
     * Seeding a message here makes the next needMulti send continue it rather than build a new
     * one.
     */
    public SendGiftDialog setPendingMsg(GiftChatMsg pendingMsg) {
        this.pendingMsg = pendingMsg;
        return this;
    }

    public SendGiftDialog setStreamsId(String streamsId) {
        this.streamsId = streamsId;
        return this;
    }

    public SendGiftDialog setReceiver(MsgUserInfo receiver) {
        this.receiver = receiver;
        return this;
    }

    public SendGiftDialog setMultiAmount(int multiAmount) {
        // This is the starting value that the repeat path increments before each send.
        this.multiAmount = multiAmount;
        return this;
    }

    public SendGiftDialog setForward(String forward) {
        this.forward = forward;
        return this;
    }

    public SendGiftDialog setGift(Gift gift) {
        this.gift = gift;
        return this;
    }

    public SendGiftDialog setGiftListener(GiftSendListener giftListener) {
        this.giftListener = giftListener;
        return this;
    }

    public static Gift getGift(SendGiftDialog dialog) {
        return dialog.gift;
    }
}
