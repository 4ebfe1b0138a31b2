/*
 * Shows a dialog offering a gift that is sent to a target user as a custom chat message.
 * showGuardDialog turns the GiftMessage into JSON and puts it in the arguments with the target
 * string. parseBundle reads both back, init fills the views and wires the buttons, and the send
 * handler reads guardInfo and target again at tap time. The send handler compares the cached gold
 * balance with price times gift count: a short balance dismisses the dialog and opens the fast
 * charge flow, while enough gold builds a GiftChatMsg and sends it through a C2CChatManagerKit.
 * That kit is created in init and released in onDestroy.
 */
package com.rallarix.lm.module.mine.guard;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rallarix.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.rallarix.baselibs.base.BaseDialogFragment;
import com.rallarix.lm.R;
import com.luck.picture.lib.tools.DoubleUtils;
import com.dalretec.torvatix.data.model.MsgUserInfo;
import com.dalretec.torvatix.data.model.gift.GiftInMsg;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import app.fastcharge.FastChargeLauncher;
import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;
import app.util.GsonUtils;
import app.util.PicassoUtils;
import app.util.ScreenUtils;
import app.util.ToastUtil2;
import app.call.api.UserRepository;
import app.call.api.UserRepository2;
import app.data.model.MyAccount;
import app.data.model.UserInfo2;
import app.data.model.GiftMessage;

import java.util.Collections;

/**
 * 守护送礼弹框
 */
public class GuardDialog extends BaseDialogFragment {


    /**
     * Argument keys shared by showGuardDialog, which writes them, and parseBundle, which reads
     * them; renaming a key on one side only leaves the dialog without data.
     */
    public interface BundleKeys {
        String DATA_KEY = "data";
        String TARGET_KEY = "target";
    }


    /**
     * Deserialized from DATA_KEY; null marks missing or unparsable data, and init and the send
     * handler both depend on it.
     */
    private GiftMessage guardInfo;
    /**
     * JSON text of the receiving user, parsed into UserInfo2 only when Send is tapped, so bad JSON
     * shows up as a send failure and not when the dialog opens.
     */
    private String target;

    /**
     * Null until init passes its guardInfo check, which is why onDestroy checks it before
     * destroying.
     */
    private C2CChatManagerKit chatManager;

    /**
     * The Bundle holds only strings, so the gift travels as Gson JSON; target must already be a
     * user JSON string, since the send handler parses it as UserInfo2.
     */
    public static void showGuardDialog(FragmentActivity activity, GiftMessage data, String target) {
        Bundle bundle = new Bundle();
        bundle.putString(BundleKeys.DATA_KEY, GsonUtils.toJson(data));
        bundle.putString(BundleKeys.TARGET_KEY, target);
        GuardDialog dialog = new GuardDialog();
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public int getDialogWidth() {
        // Leaves a 50 dp margin across the screen; e.g. a 1080 px screen where dip2px(50) gives
        // 150 yields a 930 px wide dialog.
        return ScreenUtils.screenWidth - ScreenUtils.dip2px(50.0F);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_guard;
    }

    @Override
    public void parseBundle(Bundle arguments) {
        super.parseBundle(arguments);
        // With null arguments nothing is parsed and guardInfo stays null, so init returns without
        // filling the views.
        if (arguments != null) {
            String data = arguments.getString(BundleKeys.DATA_KEY);
            target = arguments.getString(BundleKeys.TARGET_KEY);
            guardInfo = GsonUtils.fromJson(data, GiftMessage.class);
            // Missing gift data or an empty target toasts and dismisses. init may still run after
            // this and returns early when guardInfo is null.
            if (guardInfo == null || TextUtils.isEmpty(target)) {
                ToastUtil2.showToast("获取守护信息失败");
                dismiss();
            }
        }
    }

    @Override
    public void init() {
        if (guardInfo == null) {
            return;
        }
        View view = getView();
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvSubTitle = view.findViewById(R.id.tv_sub_title);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        ImageView ivGift = view.findViewById(R.id.iv_gift);
        TextView tvGiftName = view.findViewById(R.id.tv_gift_name);
        TextView tvGuardScore = view.findViewById(R.id.tv_guard_score);
        TextView tvCoin = view.findViewById(R.id.tv_coin);
        TextView tvGiftNum = view.findViewById(R.id.tv_gift_num);
        Button btnSend = view.findViewById(R.id.btn_send);
        TextView tvGuardIntro = view.findViewById(R.id.tv_guard_intro);
        ImageButton btnClose = view.findViewById(R.id.btn_close);
        tvTitle.setText(guardInfo.title);
        tvSubTitle.setText(guardInfo.subtitle);
        tvDesc.setText(guardInfo.description);
        tvGuardScore.setText(guardInfo.guardScore);
        // giftNum goes through %s, so a count of 3 shows "X 3"; this line is filled even when gift
        // is null.
        tvGiftNum.setText(String.format("X %s", guardInfo.giftNum));
        // Image, name and coin total are filled only when a gift exists; the send handler also
        // checks guardInfo.gift before use.
        if (guardInfo.gift != null) {
            PicassoUtils.loadImageDefault(guardInfo.gift.realmGet$image(), ivGift);
            tvGiftName.setText(String.format("%s X %s", guardInfo.gift.realmGet$name(), guardInfo.giftNum));
            // Coin total is price times count, e.g. price 52 with 3 gifts shows 156; the send
            // handler computes the same product, so the shown and checked amounts agree.
            tvCoin.setText(getContext().getString(R.string.format_coin, String.valueOf(guardInfo.gift.realmGet$price() * guardInfo.giftNum)));
        }
        chatManager = new C2CChatManagerKit();
        btnSend.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores a rapid second tap so one press cannot send the gift twice.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                if (guardInfo.gift == null) {
                    ToastUtil2.showToast("发送失败");
                    return;
                }
                // Same int product as the displayed coin total; it is compared directly with the
                // account's gold.
                int totalCoin = guardInfo.gift.realmGet$price() * guardInfo.giftNum;
                MyAccount myInfo = UserRepository.getCachedInfo();
                // A missing cached account is handled like a short balance; e.g. gold 100 against
                // a total of 156 takes this branch and opens recharge with the "sendgift" and
                // "user" arguments.
                if (myInfo == null || myInfo.realmGet$gold() < totalCoin) {
                    //余额不足
                    dismiss();
                    FastChargeLauncher.getInstance().startFastChargeWith(getActivity(), getActivity().getString(R.string.gold_not_enough), "sendgift", "user");
                } else {
                    UserInfo2 user = UserRepository2.getCurrentUser();
                    // Target JSON is parsed only here; a null result from either user lookup stops
                    // the send with a toast and leaves the dialog open.
                    UserInfo2 targetUser = GsonUtils.fromJson(target, UserInfo2.class);
                    if (user == null || targetUser == null) {
                        ToastUtil2.showToast("发送失败");
                        return;
                    }
                    GiftChatMsg giftChatMsg = new GiftChatMsg();
                    // The receiver id fills both forward and the single-entry to list, and the
                    // sender's id and info fill from and msgUserInfo.
                    giftChatMsg.forward = targetUser.realmGet$userid();
                    giftChatMsg.from = user.realmGet$userid();
                    giftChatMsg.number = guardInfo.giftNum;
                    giftChatMsg.gift = GiftInMsg.from(guardInfo.gift);
                    giftChatMsg.msgUserInfo = MsgUserInfo.from(user);
                    giftChatMsg.toUserInfo = MsgUserInfo.from(targetUser);
                    giftChatMsg.to = Collections.singletonList(targetUser.realmGet$userid());
                    giftChatMsg.multi_amount = guardInfo.gift.realmGet$multi_amount();
                    giftChatMsg.type = 100;
                    // The payload is the gift message's own JSON wrapped as a custom message and
                    // addressed to the receiver id; the dialog closes straight after the send
                    // call, and this handler reports no send result.
                    MessageInfo buildCustomMessage = MessageInfoUtil.buildCustomMessage(giftChatMsg.toJson());
                    chatManager.globSendMessage(buildCustomMessage, targetUser.realmGet$userid(), 1);
                    dismiss();
                }
            }
        });
        btnClose.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Underlines the intro text so it reads as a link; tapping it opens the help page.
        TextPaint paint = tvGuardIntro.getPaint();
        paint.setAntiAlias(true);// 抗锯齿
        paint.setUnderlineText(true);//下划线
        tvGuardIntro.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no handler registered the tap does nothing.
                ButtonActionHandler clickListener = ChatActionFactory.getHandler();
                if (clickListener != null) {
                    String url = "https://app.example/user/guardhelp.php";
                    clickListener.openWebPage(getActivity(), url, null, true, null);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the chat kit once and nulls it, so a second destroy pass or an early return
        // from init never calls destroyChat on null.
        if (chatManager != null) {
            chatManager.destroyChat();
            chatManager = null;
        }
        super.onDestroy();
    }
}
