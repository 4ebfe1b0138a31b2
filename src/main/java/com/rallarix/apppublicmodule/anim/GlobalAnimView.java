/*
 * Hosts the room's animation layers and routes incoming custom messages to them. The layers are
 * the barrage surface, the warning marquee, the gift effect view, the combo and common gift
 * queues, and the join-room entries. dispatchCustomMsg picks a layer by the message cmd. showGift
 * then splits gifts by whether they carry an effect archive and by their animation type. The
 * fields are injected by the ButterKnife binding, and release stops the barrage, effect and combo
 * layers.
 */
package com.rallarix.apppublicmodule.anim;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.rallarix.apppublicmodule.R;
import com.rallarix.apppublicmodule.R2;
import com.rallarix.apppublicmodule.anim.gift.EffectGiftAnimView;
import com.rallarix.apppublicmodule.anim.gift.GiftComboLayout;
import com.rallarix.apppublicmodule.anim.gift.GiftCommonAnimView;
import com.rallarix.apppublicmodule.msg.custommsg.BarrageMsg;
import com.rallarix.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.rallarix.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.rallarix.apppublicmodule.msg.custommsg.GiftPrizeMsg;
import com.rallarix.apppublicmodule.msg.custommsg.LiveWarnMsg;
import com.rallarix.apppublicmodule.msg.custommsg.TeamJoinMsg;
import com.rallarix.baselibs.base.BaseFrameView;
import com.rallarix.baselibs.widget.MarqueeView;
import com.rallarix.dmlib2.widget.DMSurfaceView;
import com.dalretec.torvatix.data.model.BarrageInfo;
import com.dalretec.torvatix.data.model.MsgUserInfo;

import app.util.ScreenUtils;
import app.gift.effect.GiftAnchorHolder;
import app.gift.effect.GiftEffectManager;
import e.v.a.b.d.gift.GiftRecord;

import java.util.List;

public class GlobalAnimView extends BaseFrameView {

    @BindView(R2.id.barrage)
    public DMSurfaceView barrageView;

    @BindView(R2.id.marquee)
    public MarqueeView marquee;
    @BindView(R2.id.rl_gift_parent)
    public RelativeLayout parent;
    @BindView(R2.id.v_svga)
    public EffectGiftAnimView effectGiftAnimView;
    @BindView(R2.id.v_combo)
    public GiftComboLayout v_combo;
    @BindView(R2.id.v_common)
    public GiftCommonAnimView v_common;
    @BindView(R2.id.joinAnimView)
    public JoinRoomAnimView joinRoomAnimView;

    public GlobalAnimView(@NonNull Context context) {
        super(context);
    }

    public GlobalAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GlobalAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getViewId() {
        return R.layout.include_gift_anim_layout;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

    }

    //添加一条弹幕消息
    public void addBarrage(BarrageInfo barrageInfo) {
        // Each message gets a fresh BarrageItem whose setData measures it before the controller
        // receives it, so contentWidth is already set.
        if (barrageInfo != null && barrageView != null && barrageView.getController() != null) {
            BarrageItem item = new BarrageItem(getContext());
            item.setData(barrageInfo);
            barrageView.getController().addItem(item);
        }
    }

    //显示直播预警
    public void showLiveWarn(LiveWarnMsg msg) {
        if (marquee != null && msg != null) {
            // bgcolor and color must be valid colour strings, because Color.parseColor throws
            // IllegalArgumentException otherwise.
            int color = Color.parseColor(msg.bgcolor);

            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            drawable.setCornerRadius(50);
            float opacity = msg.opacity;
            // Same rule as barrage rows: opacity 0.2 gives alpha 0.8, and anything outside 0..1 is
            // drawn opaque.
            if (opacity >= 0 && opacity <= 1) {
                marquee.setAlpha(1 - opacity);
            } else {
                marquee.setAlpha(1);
            }
            marquee.setBackground(drawable);
            marquee.setTextColor(Color.parseColor(msg.color));
            marquee.setContent(msg.msg);
        }

    }

    //显示中奖
    public void showPrize(GiftPrizeMsg msg) {
        if (msg != null) {
            GiftEffectManager.getInstance().addReward(GiftPrizeMsg.toPrizeModel(msg));
        }
    }

    //分发消息
    public void dispatchCustomMsg(BaseCustomMsg msg) {
        if (msg == null) {
            return;
        }
        // Each cmd value implies a message subclass and the cast relies on it, so a mismatched
        // pair throws ClassCastException; unknown cmd values are ignored.
        if ("gift".equals(msg.cmd)) {
            showGift((GiftChatMsg) msg);
        } else if ("DANMU_GIFT".equals(msg.cmd) ||
                "DANMU_GENERAL".equals(msg.cmd)) {
            addBarrage(((BarrageMsg) msg).barrage);
        } else if ("GIFT_WINNING".equals(msg.cmd)) {
            showPrize((GiftPrizeMsg) msg);
        }
    }

    //显示礼物
    public void showGift(GiftChatMsg giftChatMsg) {
        if (giftChatMsg == null) {
            return;
        }
        MsgUserInfo fromUserInfo = giftChatMsg.msgUserInfo;
        MsgUserInfo toUserInfo = giftChatMsg.toUserInfo;
        // A gift with neither sender nor receiver is dropped without animation.
        if (fromUserInfo == null && toUserInfo == null) {
            return;
        }

        // Gifts with a special or frame archive play as full effects; the rest become GiftRecords,
        // and those with animType "multi" go to the combo layer while all others join the common
        // queue.
        if (!TextUtils.isEmpty(giftChatMsg.gift.special_zip) ||
                !TextUtils.isEmpty(giftChatMsg.gift.frame_zip)) {
            effectGiftAnimView.showEffect(giftChatMsg);
        } else {
            GiftRecord model = GiftChatMsg.toGiftModel(giftChatMsg);
            if ("multi".equals(model.animType)) {
                v_combo.showOrQueue(model);
            } else {
                v_common.enqueue(model);
            }
        }
    }

    //显示礼物
    public void showGiftList(List<GiftChatMsg> chatMsgs) {
        if (effectGiftAnimView != null && chatMsgs != null) {
            effectGiftAnimView.showEffectList(chatMsgs);
        }
    }

    public void release() {
        if (barrageView != null) {
            barrageView.release();
        }
        if (effectGiftAnimView != null) {
            effectGiftAnimView.release();
        }

        if (v_combo != null) {
            v_combo.release();
        }

    }

    //更新显示区域
    public void updateDisplayArea() {
        // Default anchor point: 30dp in from the right edge, at the bottom of the screen.
        GiftAnchorHolder.getInstance().setLocation(
                new int[]{ScreenUtils.screenWidth - ScreenUtils.dpToPx(30), ScreenUtils.screenHeight}
        );
        // The parent becomes the container only when it is a ViewGroup, so a detached view keeps
        // the holder's previous container.
        if (getRootView() != null && getParent() instanceof ViewGroup) {
            GiftAnchorHolder.getInstance().setContainer((ViewGroup) getParent());
        }
        // getLocationOnScreen writes x and y into the array returned by getFixedLocation, updating
        // it in place with this view's screen position.
        getLocationOnScreen(GiftAnchorHolder.getInstance().getFixedLocation());
    }

    public void showTeamJoin(TeamJoinMsg msg) {
        if (msg != null) {
            // Join entries are queued and played one at a time by the join view.
            joinRoomAnimView.enqueueJoin(msg);
        }
    }
}
