/*
 * Bottom-aligned gift panel where the current user picks a gift, a receiver and a count, then
 * hands a GiftChatMsg to a GiftSendListener while keeping the cached gold balance in step. init
 * loads the recent-receiver list from preferences and asks UserRelationPresenter for gift
 * categories and account data, which come back through showMembers and showUserInfo. Send clicks
 * go through sendGift, which validates, builds or extends pendingMsg, deducts gold and notifies
 * the listener. pendingMsg, comboCount and ComboTimer together hold the combo state: repeat clicks
 * reuse one message with a rising multi_amount until the timer finishes or the gift or receiver
 * changes.
 */
package com.rallarix.apppublicmodule.dialog.gift;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.call.api.UserRepository;
import app.call.api.UserRepository2;
import app.data.model.MyAccount;
import app.data.model.UserInfo2;
import e.v.a.b.d.gift.GiftCategory;
import app.module.base.utils.ComboTimer;
import app.util.GsonUtils;
import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.util.ToastUtil2;
import app.fastcharge.FastChargeLauncher;
import app.module.common.callback.gift.GiftSendListener;
import app.gift.effect.GiftEffectManager;
import app.product.presenter.UserRelationPresenter;
import app.product.view.UserRelationView;

import com.rallarix.apppublicmodule.R;
import com.rallarix.apppublicmodule.R2;
import com.rallarix.apppublicmodule.module.mine.ChargeCoinActivity;
import com.rallarix.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.rallarix.baselibs.base.BaseDialogFragment;
import com.rallarix.baselibs.base.ViewPagerAdapter;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.google.android.material.tabs.TabLayout;
import com.dalretec.torvatix.data.model.MsgUserInfo;
import com.dalretec.torvatix.data.model.gift.Gift;
import com.dalretec.torvatix.data.model.gift.GiftInMsg;
import com.dalretec.torvatix.data.model.gift.GiftReward;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GiftShopDialog extends BaseDialogFragment implements UserRelationView, GiftPageItemView.GiftPageSelectListener, ComboTimer.TickListener, BaseDialogFragment.DialogResultListener {

    @BindView(R2.id.tv_balance) public TextView tv_balance;
    @BindView(R2.id.ll_send) public View ll_send;
    @BindView(R2.id.pager) public ViewPager pager;
    @BindView(R2.id.tl_tab) public TabLayout tl_tab;
    @BindView(R2.id.iv_rec) public ImageView iv_rec;
    @BindView(R2.id.tv_nick) public TextView tv_nick;
    @BindView(R2.id.btn_num) public TextView btn_num;
    @BindView(R2.id.ll_rec_user) public LinearLayout ll_rec_user;
    @BindView(R2.id.rl_wrap) public RelativeLayout rl_wrap;
    @BindView(R2.id.btn_combo) public View btn_combo;
    @BindView(R2.id.tv_time) public TextView tv_time;
    @BindView(R2.id.iv_gift_select) public ImageView iv_gift_select;
    /**
     * Written into every outgoing message; in club mode it also formats the recent-receiver
     * preference key and is passed to the user picker as its keyword.
     */
    private String forward;
    private String streamsId;
    /**
     * "user" is the one-to-one scene, where the receiver row is not clickable; any other value
     * lets the user pick a receiver from the recent list.
     */
    private String fromScene = "user";

    private UserRelationPresenter presenter;
    private ViewPagerAdapter pagerAdapter;
    private Gift selectedGift;
    /**
     * itemPosition is the page and itemIndex the slot within it of the current gift highlight,
     * kept so the highlight can be cleared when another gift is picked; both start at 0.
     */
    private int itemPosition;
    private int itemIndex;
    //连击次数
    private int comboCount = 1;
    //选择礼物数量
    private int sendNumber = 1;

    @Override
    public void showMembers(List<GiftCategory> packs) {
        // Presenter results can arrive after the host activity has started finishing, and building
        // views with that context is skipped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (packs == null || packs.isEmpty()) {
            return;
        }

        List<View> views = new ArrayList<>();
        List<String> tabs = new ArrayList<>();
        GiftPageItemView itemView;
        // One page per category, each told its index j so selections report which page they came
        // from; tab titles are added in the same order so tab and page indexes line up.
        for (int j = 0; j < packs.size(); j++) {
            itemView = new GiftPageItemView(getActivity());
            itemView.setGifts(packs.get(j).giftList, j);
            itemView.setSelectListener(this);

            views.add(itemView);
            tabs.add(packs.get(j).categoryName);
        }

        pagerAdapter.setData(views, tabs);
        // Tabs are set up after setData so TabLayout builds them from the freshly filled adapter.
        tl_tab.setupWithViewPager(pager);
    }

    @Override
    public void showUserList(List<MsgUserInfo> infoList) {
    }

    /**
     * 异常提示
     */
    @Override
    public void onTipMsg(int msgId) {

    }

    @Override
    public void onTipMsg(String msg) {
        ToastUtil2.show(msg);
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showUserInfo(MyAccount myAccount) {
        // The balance is reduced by the spend reported by the listener, or set through
        // setSpendGold, clamped at zero: gold 100 with spendGold 30 becomes 70, while gold 20
        // becomes 0.
        if (myAccount != null) {
            if (listener != null) {
                spendGold = listener.getSpend();
            }
            if (myAccount.gold >= spendGold) {
                myAccount.gold -= spendGold;
            } else {
                myAccount.gold = 0;
            }
            UserRepository.setGold(myAccount.gold);
            // The balance label is only touched while the dialog is still showing.
            if (!dismissed) {
                tv_balance.setText(getString(R.string.format_rest_money_coin, String.valueOf(myAccount.gold)));
            }
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_gift_shop;
    }

    @Override
    public int getDialogStyle() {
        return 0;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getDialogWidth() {
        return ScreenUtils.screenWidth;
    }

    @Override
    public boolean cancelOutside() {
        return true;
    }

    @Override
    public void onFinish() {
        // When the countdown ends the combo button is hidden and the next send builds a new
        // message.
        resetCombo();
    }

    @Override
    public void onTick(long seconds) {
        tv_time.setText(String.valueOf(seconds));
    }

    //礼物选中回调
    @Override
    public void onPageGiftSelected(Gift gift, int position, int index) {
        // Picking a gift other than the pending combo's gift drops the combo and returns the count
        // to 1; picking the same gift keeps both.
        List<View> views = pagerAdapter.getViews();
        //切换礼物后重置连击
        if (pendingMsg != null && !gift.id.equals(pendingMsg.gift.id)) {
            pendingMsg = null;
            resetCombo();
            sendNumber = 1;
        }

        ((GiftPageItemView) views.get(itemPosition)).resetItemSelection(itemIndex);
        // The old page and slot were needed just above to clear the previous highlight, so they
        // are only replaced after that call.
        selectedGift = gift;
        itemPosition = position;
        itemIndex = index;
    }

    /**
     * Receivers ordered most recent first, parsed from preferences in init and rewritten by
     * saveRecentUsers after each send.
     */
    private List<MsgUserInfo> recentUsers;
    private MsgUserInfo receiver;
    private UserInfo2 sender;
    //界面赠送俱乐部模式，或者一对一模式
    private boolean clubMode = false;
    //消息传递未点击的消息
    private GiftChatMsg pendingMsg;
    /**
     * How much of the listener's reported spend has already been taken off the cached balance;
     * sendGift only subtracts growth beyond this value.
     */
    private int spendGold;

    @Override
    public void init() {
        // The current user is the sender of every message built here; buildGiftMsg returns null
        // when it is missing.
        sender = UserRepository2.getCurrentUser();

        presenter = new UserRelationPresenter(this);
        String json;
        // Club mode keeps a separate recent list per forward value by formatting it into the key;
        // other scenes share one list.
        if (clubMode) {
            json = PropertiesUtil.getInstance().getCustomString(String.format(PropertiesUtil.SpKey.CLUB_COMBO_USER.text, forward), "");
        } else {
            json = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.LAST_TEAM_USER, "");
        }
        recentUsers = GsonUtils.parseList(json, MsgUserInfo.class);

        // Results arrive later through showMembers and showUserInfo.
        presenter.loadMemberAndInfo(fromScene);

        if (!"user".equals(fromScene)) {
            ll_rec_user.setClickable(true);
            // A pending combo passed in from outside is matched to the most recent receiver only
            // when its target list is exactly that one user id.
            if (pendingMsg != null && recentUsers != null && pendingMsg.to.equals(Collections.singletonList(recentUsers.get(0).userid))) {
                receiver = recentUsers.get(0);
            }
            showSelectHint();
        } else {
            ll_rec_user.setClickable(false);
        }

        pagerAdapter = new ViewPagerAdapter();
        pager.setAdapter(pagerAdapter);
        ComboTimer.getInstance().addListener(this);

        // A pending combo survives only if it targets exactly the chosen receiver; then its
        // multi_amount seeds comboCount and the combo button shows at once, otherwise the panel
        // starts with a plain send.
        if (receiver == null || pendingMsg == null || !pendingMsg.to.equals(Collections.singletonList(receiver.userid))) {
            pendingMsg = null;
        } else {
            comboCount = pendingMsg.multi_amount;
            showComboButton();
        }
        refreshReceiver();
    }

    private void refreshReceiver() {
        // With no receiver the nickname row keeps whatever text it already shows, such as the
        // selection hint.
        if (receiver == null) {
            return;
        }
        tv_nick.setText(receiver.nickname);
        ImageLoader2.getInstance().loadCircle(receiver.avatar, iv_rec);
        iv_rec.setVisibility(View.VISIBLE);
    }

    @OnClick({R2.id.ll_rec_user, R2.id.tv_balance, R2.id.btn_send, R2.id.btn_combo, R2.id.btn_num, R2.id.v_empty})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_rec_user) {
            tv_nick.setSelected(true);
            // The picker reports back through onDialogResult with request code 1; the nickname
            // stays in its selected state until then.
            new GiftShopUserDialog()
                    .setExcludeSelf(clubMode)
                    .setKeyword(forward)
                    .setUserList(recentUsers)
                    .setCurrentUser(sender)
                    .setResultListener(this)
                    .show(getFragmentManager(), null);
        } else if (id == R.id.tv_balance) {
            Intent intent = new Intent(getActivity(), ChargeCoinActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (id == R.id.btn_send) {
            sendGift(false);
        } else if (id == R.id.btn_combo) {
            sendGift(true);
        } else if (id == R.id.btn_num) {
            // Only gifts with animType "multi" and a type other than "4" allow choosing a count.
            if (selectedGift == null) {
                ToastUtil2.show("请先选择礼物");
                return;
            }
            if (!"multi".equals(selectedGift.animType)
                    || "4".equals(selectedGift.type)) {
                ToastUtil2.show("当前礼物暂不支持设置数量");
                return;
            }
            btn_num.setSelected(true);
            // The count picker reports code 2 for a choice and code 3 when it closes.
            new GiftShopNumDialog().setResultListener(this).show(getFragmentManager(), null);
        } else if (id == R.id.v_empty) {
            dismiss();
        }
    }

    private void showSelectHint() {
        tv_nick.setText("选择送礼对象");
    }

    @Override
    public void onDialogResult(int requestCode, Intent intent) {
        // A null Intent carries no result; the count picker's close notice sends an empty,
        // non-null Intent so code 3 still gets through.
        if (intent == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                tv_nick.setSelected(false);
                receiver = (MsgUserInfo) intent.getSerializableExtra("data");
                // Switching to a receiver other than the pending combo's sender-side target ends
                // the combo.
                if (pendingMsg != null && !receiver.userid.equals(pendingMsg.msgUserInfo.userid)) {
                    pendingMsg = null;
                    resetCombo();
                }

                refreshReceiver();
                break;
            case 2:
                btn_num.setSelected(false);
                // -1 means custom entry: sendNumber keeps its previous count until the input dialog
                // reports back, and the button text is left unchanged.
                int num = intent.getIntExtra("data", 1);

                if (num == -1) {
                    //不重置选中，直接弹框选中
                    new GiftNumInputDialog().withNum(sendNumber).setResultListener(this).show(getFragmentManager(), null);
                    return;
                }
                // Choosing 520, say, sets sendNumber to 520, so the next gold check needs 520
                // times the price, and the message it builds will not start a combo because its
                // number is not 1.
                sendNumber = num;
                btn_num.setText(String.valueOf(num));
                break;
            case 3:
                tv_nick.setSelected(false);
                btn_num.setSelected(false);
                break;
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless translucent full-screen style.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    //连击按钮显示
    private void showComboButton() {
        // Requires pendingMsg to be set; INVISIBLE keeps the send row's layout space while the
        // combo button covers it.
        btn_combo.setVisibility(View.VISIBLE);
        ll_send.setVisibility(View.INVISIBLE);
        ImageLoader2.getInstance().loadWithScaleType(pendingMsg.gift.src, iv_gift_select, ImageView.ScaleType.CENTER_INSIDE);
    }

    private void resetCombo() {
        // Also clears pendingMsg and resets comboCount, so the next send builds a fresh message
        // starting at multi_amount 1.
        btn_combo.setVisibility(View.GONE);
        ll_send.setVisibility(View.VISIBLE);
        comboCount = 1;
        pendingMsg = null;
    }

    private void sendGift(boolean comboClick) {
        if (receiver == null) {
            ToastUtil2.show("请选择收礼人~");
            return;
        }
        GiftChatMsg giftMsg;
        MyAccount myAccount = UserRepository.getCachedInfo();
        // Only the increase in reported spend is charged: with spendGold 30 and getSpend 50, 20
        // more is subtracted and 50 stored, so the same spend is never taken twice.
        if (listener != null) {
            int spend1 = listener.getSpend();
            if (spend1 > spendGold) {
                myAccount.gold -= spend1 - spendGold;
                spendGold = spend1;
                UserRepository.setGold(myAccount.gold);
            }
        }
        //普通点击 或 第一次连击点击，连击>=1
        boolean newNotCombo = !comboClick || pendingMsg == null;
        //连击新增，包含未连击，新增连击
        if (newNotCombo) {
            //礼物选中
            if (selectedGift == null) {
                // A normal click, or a combo click with no pending message, must have a selected
                // gift and builds a new message.
                ToastUtil2.show("请选择礼物~");
                return;
            }
            //礼物限制类型过滤
            if (!"1".equals(selectedGift.limit)) {
                // Only gifts whose limit is "1" can be sent; otherwise the gift's own tips text is
                // shown when present.
                ToastUtil2.show(TextUtils.isEmpty(selectedGift.tips) ? "当前礼物暂不可送" : selectedGift.tips);
                return;
            }
            //礼物余额过滤
            if (checkGoldEnough(myAccount, selectedGift.price)) {
                return;
            }
            pendingMsg = buildGiftMsg(myAccount);
        } else {
            //礼物余额过滤
            if (checkGoldEnough(myAccount, pendingMsg.gift.price)) {
                return;
            }
            // A combo click reuses the pending message and bumps its multi_amount, e.g. 1, 2, 3 as
            // clicks repeat, and looks up a reward again.
            pendingMsg.multi_amount = ++comboCount;
            applyReward(myAccount, pendingMsg);
        }
        giftMsg = pendingMsg;
        // Every successful path leaves pendingMsg set, which deductGold inside onGiftSent relies
        // on.
        onGiftSent(giftMsg);
    }

    //没钱了
    private boolean checkGoldEnough(MyAccount myAccount, int giftPrice) {
        //余额不足访问充值
        if (myAccount == null || myAccount.gold >= giftPrice * sendNumber) {
            // Returns false when the balance covers price times sendNumber or no cached account
            // exists; otherwise it opens fast charge, dismisses and returns true so the caller
            // stops. E.g. price 10 with sendNumber 30 needs 300, so gold 250 triggers charging.
            return false;
        }
        FastChargeLauncher.getInstance().startFastChargeWith(getActivity(), getActivity().getString(R.string.gold_not_enough), "sendgift", fromScene);
        dismiss();
        return true;
    }

    private GiftChatMsg buildGiftMsg(MyAccount myAccount) {
        if (sender == null) {
            return null;
        }
        // The message snapshots the current forward, sendNumber, gift, receiver, stream id and
        // comboCount at build time.
        GiftChatMsg msg = new GiftChatMsg();
        msg.forward = forward;
        msg.from = sender.userid;
        msg.number = sendNumber;
        msg.gift = GiftInMsg.from(selectedGift);
        msg.msgUserInfo = MsgUserInfo.from(sender);
        //将用户头像赋值给消息实体
        if (userIcons != null && !userIcons.isEmpty()) {
            msg.msgUserInfo.icons = userIcons;
        }

        msg.toUserInfo = receiver;
        msg.streams_id = streamsId;
        // A single-id list, the exact shape init compares against when restoring a pending combo.
        msg.to = Collections.singletonList(receiver.userid);
        msg.multi_amount = comboCount;
        msg.type = 100;
        applyReward(myAccount, msg);
        return msg;
    }

    private void applyReward(MyAccount myAccount, GiftChatMsg pendingMsg) {
        // A stored reward for this receiver and gift, if any, adds its gold back to the cached
        // balance and is removed so each reward is applied once.
        GiftReward reward = GiftEffectManager.getInstance().findReward(pendingMsg.toUserInfo.userid, pendingMsg.gift.id);
        pendingMsg.reward = reward;
        if (reward != null) {
            myAccount.gold += reward.gold;
            GiftEffectManager.getInstance().removeReward(reward);
        }
    }

    private void onGiftSent(final GiftChatMsg msg) {
        // Order matters: the receiver is recorded and gold deducted before the listener sees the
        // message, so the shown balance is already updated.
        saveRecentUsers();
        deductGold();
        //连击显示
        if ("multi".equals(msg.gift.animType) && msg.number == 1) {
            // Only "multi" gifts sent one at a time arm the combo; restarting the timer on each
            // send keeps the combo button up.
            pendingMsg = msg;
            ComboTimer.getInstance().start();
            showComboButton();
        }

        if (listener != null) {
            listener.onSendGiftMsg(msg);
        }
        //酷炫礼物在全屏下，关闭面板
        if ("cool".equals(msg.gift.animType)) {
            // "cool" gifts close the panel after sending.
            dismiss();
        }
    }

    //送礼扣费
    public void deductGold() {
        // Charges number times price of pendingMsg, which sendGift has just set; with number 1 and
        // price 10, each combo click takes 10.
        MyAccount myAccount = UserRepository.getCachedInfo();
        myAccount.gold -= pendingMsg.number * pendingMsg.gift.price;
        UserRepository.setGold(myAccount.gold);
        if (!dismissed) {
            tv_balance.setText(getString(R.string.format_rest_money_coin, String.valueOf(myAccount.gold)));
        }
    }

    private void saveRecentUsers() {
        if (receiver == null) {
            return;
        }

        if (recentUsers == null) {
            recentUsers = new ArrayList<>();
        }
        MsgUserInfo current = null;
        if (!recentUsers.isEmpty()) {
            for (int i = 0; i < recentUsers.size(); i++) {
                if (receiver.userid.equals(recentUsers.get(i).userid)) {
                    current = recentUsers.get(i);
                }
            }
        }
        // An entry with the same userid is removed and the receiver put first, so the list stays
        // unique by id and ordered by last send.
        if (current != null) {
            recentUsers.remove(current);
            recentUsers.add(0, receiver);
        } else {
            recentUsers.add(0, receiver);
        }

        // Saved under the same key init reads from.
        if (clubMode) {
            PropertiesUtil.getInstance().putCustomString(String.format(PropertiesUtil.SpKey.CLUB_COMBO_USER.text, forward), GsonUtils.toJson(recentUsers));
        } else {
            PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.LAST_TEAM_USER, GsonUtils.toJson(recentUsers));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            listener = null;
        }
    }

    /**
     * These setters return this for chaining and must be called before the dialog shows, since
     * init reads the values.
     */
    public GiftShopDialog setPendingMsg(GiftChatMsg pendingMsg) {
        this.pendingMsg = pendingMsg;
        return this;
    }

    public GiftShopDialog setClubMode(boolean mode) {
        clubMode = mode;
        return this;
    }

    public GiftShopDialog setReceiver(MsgUserInfo receiver) {
        this.receiver = receiver;
        return this;
    }

    public GiftShopDialog setFromScene(String fromScene) {
        this.fromScene = fromScene;
        return this;
    }

    public GiftShopDialog setSpendGold(int spendGold) {
        this.spendGold = spendGold;
        return this;
    }

    public GiftShopDialog setForward(String forward) {
        this.forward = forward;
        return this;
    }

    public GiftShopDialog setListener(GiftSendListener listener) {
        this.listener = listener;
        return this;
    }

    private GiftSendListener listener;
    private List<String> userIcons;

    public GiftShopDialog setIcons(List<String> userIcons) {
        this.userIcons = userIcons;
        return this;
    }

    public GiftShopDialog setStreamId(String streamId) {
        this.streamsId = streamId;
        return this;
    }

    /* ================================ 小面板关闭回调 start===================================== */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener receives the pending message, or null when no combo is active; removing the
        // timer listener undoes the registration made in init.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onGiftDismiss(pendingMsg);
        }
        ComboTimer.getInstance().removeListener(this);
    }
    /* ================================ 小面板关闭回调 end===================================== */
}
