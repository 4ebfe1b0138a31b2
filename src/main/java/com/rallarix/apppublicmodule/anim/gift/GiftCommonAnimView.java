/*
 * Plays one gift notice at a time from a queue: enqueue adds a record, and showNext fills the
 * views from the head record and starts the enter animation. onAnimationEnd chains the three
 * animators, enter, then a 3 second pulse, then exit. The end of exit clears busy, hides the views
 * and calls showNext again. animListener receives onAnimStart(0) when enter starts and
 * onAnimEnd(0) after exit and whenever showNext cannot start. The queue is created in onViewReady,
 * so enqueue needs that to have run first.
 */
package com.rallarix.apppublicmodule.anim.gift;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.rallarix.apppublicmodule.R;
import com.rallarix.apppublicmodule.R2;
import com.rallarix.baselibs.base.BaseFrameView;

import app.util.AnimUtils;
import app.util.ImageLoader2;
import app.util.ScreenUtils;
import e.v.a.b.d.gift.GiftRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物动画
 */
public class GiftCommonAnimView extends BaseFrameView implements Animator.AnimatorListener {
    @BindView(R2.id.iv_gift)
    public ImageView ivGift;
    @BindView(R2.id.iv_head)
    public ImageView ivHead;
    @BindView(R2.id.tv_nick_name)
    public TextView tvNickName;
    @BindView(R2.id.tv_desc)
    public TextView tvDesc;
    @BindView(R2.id.ll_gift)
    public LinearLayout ll_gift;
    @BindView(R2.id.ll_info)
    public LinearLayout llInfo;
    @BindView(R2.id.rl_reward)
    public RelativeLayout rlReward;
    @BindView(R2.id.rl_gift_info)
    public RelativeLayout rlGiftInfo;
    /**
     * The optional reward label, rebuilt for each record that carries a reward.
     */
    private TextView rewardText;
    /**
     * The three animators are rebuilt for every record, and onAnimationEnd identifies them by
     * reference.
     */
    private ObjectAnimator enterAnim;
    private ObjectAnimator exitAnim;
    private ObjectAnimator scaleAnim;
    /**
     * True from the start of showNext until the exit animation ends.
     */
    private boolean busy;
    private List<GiftRecord> queue;
    /**
     * The record on screen; onAnimationStart reads it to decide whether the reward pops in.
     */
    private GiftRecord currentModel;

    private AnimUtils.AnimCallback animListener;

    public GiftCommonAnimView(@NonNull Context context) {
        super(context);
    }

    public GiftCommonAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftCommonAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewId() {
        return R.layout.view_common_anim_gift;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        queue = new ArrayList<>();
    }

    /**
     * 入场,出场,回调
     */
    public void setAnimListener(AnimUtils.AnimCallback animListener) {
        this.animListener = animListener;
    }

    public void enqueue(GiftRecord record) {
        if (record == null)
            return;
        queue.add(record);
        showNext();
    }

    private void showNext() {
        // Also reached when a record is queued while another is playing, so onAnimEnd(0) fires
        // then too, not only after an exit.
        if (busy || queue.isEmpty() || getContext() == null) {
            if (animListener != null)
                animListener.onAnimEnd(0);
            return;
        }

        busy = true;
        currentModel = queue.get(0);
        ImageLoader2.getInstance().load2(currentModel.imageUrl, ivGift);
        // The reward row is filled only when the record carries a reward; after each exit it is
        // emptied.
        if (null != currentModel.giftReward) {
            if (null != rewardText) {
                rewardText = null;
            }
            rewardText = new TextView(getContext());
            rewardText.setTextSize(10.0f);
            rewardText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Same style split as the prize view, but with a 6 dp top margin and horizontal
            // centring in rlReward.
            if (!TextUtils.isEmpty(currentModel.giftReward.style) && currentModel.giftReward.style.equals("normal")) {
                ImageLoader2.getInstance().loadBitmapScaled(currentModel.giftReward.image, rewardText, ScreenUtils.dp2px(90.0f), ScreenUtils.dp2px(26.0f));
                rewardText.setGravity(Gravity.CENTER);
                rewardText.setText(String.format("中得%s金币", currentModel.giftReward.gold));
                lp.topMargin = ScreenUtils.dp2px(6.0f);
                rewardText.setTextColor(Color.WHITE);
            } else {
                ImageLoader2.getInstance().loadBitmapScaled(currentModel.giftReward.image, rewardText, ScreenUtils.dp2px(130.0f), ScreenUtils.dp2px(33.0f));
                rewardText.setGravity(Gravity.CENTER_HORIZONTAL);
                rewardText.setTextColor(Color.parseColor("#FBD426"));
                rewardText.setText(String.format("喜获%s金币", currentModel.giftReward.gold));
                rewardText.setPadding(0, ScreenUtils.dp2px(6.0f), 0, 0);
            }
            rewardText.setShadowLayer(1.0f, 1.0f, 1.0f, ContextCompat.getColor(getContext(), R.color.tranc_50));
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rewardText.setLayoutParams(lp);
            rlReward.removeAllViews();
            rlReward.addView(rewardText);

            AnimUtils.createScaleAnim(rlReward, 300, 0.0f, 1.0f, 4.0f, 0.6f, 1.0f).start();
        }

        ImageLoader2.getInstance().loadCircle(currentModel.sendUserPicUrl, ivHead);
        tvNickName.setText(currentModel.sendUserName);

        // Rewrites the record's receiver name: empty becomes a single space, and names over 6
        // characters are cut. For example, "Alexandra" becomes "Alexan...".
        if (TextUtils.isEmpty(currentModel.receiveUserName)) {
            currentModel.receiveUserName = " ";
        } else if (currentModel.receiveUserName.length() > 6) {
            String name = currentModel.receiveUserName.substring(0, 6);
            currentModel.receiveUserName = String.format("%s...", name);
        }

        tvDesc.setText(String.format(getContext().getString(R.string.send_gift_desc),
                currentModel.receiveUserName, currentModel.giftName));
        // Enter grows from 0 and fades in while rising from one screen height below to its place.
        PropertyValuesHolder holderXIn = PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f);
        PropertyValuesHolder holderYIn = PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f);
        PropertyValuesHolder holderAIn = PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f);
        PropertyValuesHolder holderTIn = PropertyValuesHolder.ofFloat("translationY", ScreenUtils.screenHeight, 0.0f);

        // Exit shrinks, fades out and keeps rising to one screen height above.
        PropertyValuesHolder holderXOut = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.0f);
        PropertyValuesHolder holderYOut = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.0f);
        PropertyValuesHolder holderAOut = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f);
        PropertyValuesHolder holderTOut = PropertyValuesHolder.ofFloat("translationY", 0.0f, -ScreenUtils.screenHeight);

//       进场
        enterAnim = ObjectAnimator.ofPropertyValuesHolder(ll_gift, holderXIn, holderYIn, holderTIn, holderAIn).setDuration(500);
//       出场
        exitAnim = ObjectAnimator.ofPropertyValuesHolder(ll_gift, holderXOut, holderYOut, holderTOut, holderAOut).setDuration(500);

        // The pulse holds the notice on screen for 3000 ms between enter and exit; it begins at
        // 0.9, so the scale drops from 1 when it starts.
        PropertyValuesHolder holder2X = PropertyValuesHolder.ofFloat("scaleX", 0.9f, 1.0f, 0.9f, 1.0f);
        PropertyValuesHolder holder2Y = PropertyValuesHolder.ofFloat("scaleY", 0.9f, 1.0f, 0.9f, 1.0f);
//       动画时长
        scaleAnim = ObjectAnimator.ofPropertyValuesHolder(ll_gift, holder2X, holder2Y).setDuration(3000);
        // All three animators report to this view, so onAnimationEnd can advance the chain.
        enterAnim.addListener(this);
        scaleAnim.addListener(this);
        exitAnim.addListener(this);
        enterAnim.start();
        // The head is removed after enter starts; busy keeps later records waiting in the queue.
        queue.remove(0);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Only the start of enter shows the views and fires onAnimStart. It also pops the reward
        // row in from 3x scale with a 100 ms fade.
        if (animation == enterAnim) {
            setVisibility(VISIBLE);
            rlGiftInfo.setVisibility(VISIBLE);
            if (null != animListener)
                animListener.onAnimStart(0);
            if (null != currentModel && null != currentModel.giftReward) {
                PropertyValuesHolder holder = PropertyValuesHolder.ofFloat("scaleX", 3.0f, 1.0f);
                PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("scaleY", 3.0f, 1.0f);
                PropertyValuesHolder holder3 = PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f);
                ObjectAnimator.ofPropertyValuesHolder(rlReward, holder, holder2, holder3).setDuration(100).start();
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (animation == enterAnim) {
            if (scaleAnim != null)
                scaleAnim.start();
        } else if (animation == scaleAnim) {
            exitAnim.start();
        } else if (ll_gift != null && animation == exitAnim) {
            busy = false;
            if (null != animListener)
                animListener.onAnimEnd(0);

            if (null != rlReward) {
                rlReward.removeAllViews();
            }
            setVisibility(GONE);
            rlGiftInfo.setVisibility(GONE);
            // With an empty queue, showNext fires onAnimEnd(0) again, so the listener receives it
            // twice after the last notice.
            showNext();
        }
        animation.cancel();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
