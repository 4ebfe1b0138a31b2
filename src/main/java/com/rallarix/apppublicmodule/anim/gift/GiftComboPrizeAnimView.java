/*
 * Shows gift rewards one at a time as a text label that scales into the centre of this view.
 * addReward queues a reward and markReady opens the gate; showNextReward runs only when the view
 * is ready, not animating and has rewards. Each finished scale animation clears animating and
 * calls showNextReward again. Once the list is empty, a delayed runnable removes the label 2
 * seconds later.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.util.ImageLoader2;
import app.util.ScreenUtils;

import com.rallarix.apppublicmodule.R;
import com.dalretec.torvatix.data.model.gift.GiftReward;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物连送中奖动画
 */
public class GiftComboPrizeAnimView extends RelativeLayout {
    /**
     * The label for the reward on screen; a new one is built for each reward.
     */
    private TextView rewardText;
    /**
     * First in, first out; the head is removed once its label has started animating.
     */
    private List<GiftReward> rewards = new ArrayList<>();
    /**
     * True from the start of a label's scale animation until it ends, which blocks overlapping
     * rewards.
     */
    private boolean animating;

    /**
     * Nothing is shown until markReady sets this, but addReward keeps queuing in the meantime.
     */
    private boolean ready;

    public GiftComboPrizeAnimView(@NonNull Context context) {
        super(context);
    }

    public GiftComboPrizeAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftComboPrizeAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Posted when the list runs empty and cancelled when a new reward starts, so it only clears a
     * label that has finished.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            removeAllViews();
        }
    };

    private void playScaleAnim() {
        // Scale keyframes run over 500 ms: they start at 4x, shrink to 0.5, overshoot to 1.2 and
        // settle at 1.
        PropertyValuesHolder holder = PropertyValuesHolder.ofFloat("scaleX", 4.0f, 0.5f, 1.2f, 1f);
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("scaleY", 4.0f, 0.5f, 1.2f, 1f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(rewardText, holder, holder2).setDuration(500);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The flag is cleared before asking for the next reward so that the gate in
                // showNextReward lets it through; with an empty list this schedules the hide
                // instead.
                animating = false;
                showNextReward();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    public void addReward(GiftReward user) {
        rewards.add(user);
        showNextReward();
    }

    public void markReady() {
        ready = true;
        showNextReward();
    }

    public void showNextReward() {
        if (getContext() == null) return;
        // Only an empty list schedules the hide. When the view is not ready or is still animating,
        // the method returns without scheduling anything, and it also returns when the view is not
        // attached and has no handler.
        if (rewards == null || rewards.isEmpty() || animating || !ready) {
            if (null != rewards && rewards.isEmpty()) {
                if (getHandler() != null)
                    getHandler().postDelayed(hideRunnable, 2000);
            }
            return;
        }

        // Cancels a pending hide so it cannot remove the label about to be added.
        if (getHandler() != null)
            getHandler().removeCallbacks(hideRunnable);
        removeAllViews();
        GiftReward reward = rewards.get(0);
        // A null entry is dropped and the method returns; the rewards behind it wait for the next
        // addReward, markReady or animation end.
        if (reward == null) {
            rewards.remove(0);
            return;
        }

        animating = true;
        if (null != rewardText) {
            rewardText = null;
        }
        rewardText = new TextView(getContext());
        rewardText.setTextSize(10.0f);
        rewardText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The style "normal" gets a 90 by 26 dp image, centred white text and a 2 dp top margin.
        // Any other or empty style gets 130 by 33 dp, a fixed hex colour and 6 dp top padding.
        if (!TextUtils.isEmpty(reward.style) && reward.style.equals("normal")) {
            ImageLoader2.getInstance().loadBitmapScaled(reward.image, rewardText, ScreenUtils.dp2px(90.0f), ScreenUtils.dp2px(26.0f));
            rewardText.setGravity(Gravity.CENTER);
            rewardText.setText(String.format("中得%s金币", reward.gold));
            lp.topMargin = ScreenUtils.dp2px(2.0f);
            rewardText.setTextColor(Color.WHITE);
        } else {
            ImageLoader2.getInstance().loadBitmapScaled(reward.image, rewardText, ScreenUtils.dp2px(130.0f), ScreenUtils.dp2px(33.0f));
            rewardText.setGravity(Gravity.CENTER_HORIZONTAL);
            rewardText.setTextColor(Color.parseColor("#FBD426"));
            rewardText.setText(String.format("喜获%s金币", reward.gold));
            rewardText.setPadding(0, ScreenUtils.dp2px(6.0f), 0, 0);
        }
        rewardText.setShadowLayer(1.0f, 1.0f, 1.0f, ContextCompat.getColor(getContext(), R.color.tranc_50));
        lp.addRule(CENTER_IN_PARENT);
        rewardText.setLayoutParams(lp);
        addView(rewardText);
        playScaleAnim();
        // The head is removed only after the animation starts; animating is already true, so no
        // other call can take it first.
        rewards.remove(0);
    }
}
