/*
 * Plays gift combo animations in a fixed set of stacked lanes and queues records when every lane
 * is busy. showOrQueue first tries to merge an incoming record into a lane that is already playing
 * the same gift; failing that, it queues the record, and dispatchNext binds the queue head to the
 * first lane that has no child view. GiftEffectManager reports finished gifts through
 * onGiftChanged, which posts MSG_ADD to a handler. The handler clears the matching lanes and pulls
 * the next queued record into them. The lanes, idleViews and pendingQueue are shared by all these
 * paths, and release unregisters the listener and empties the lanes.
 */
package com.rallarix.apppublicmodule.anim.gift;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.gift.effect.GiftEffectManager;
import app.util.ScreenUtils;
import e.v.a.b.d.gift.GiftRecord;

import java.util.ArrayList;
import java.util.List;

public class GiftComboLayout extends RelativeLayout implements GiftEffectManager.GiftEffectListener, Handler.Callback {
    private static final int MSG_NEXT = 1;
    private static final int MSG_ADD = 2;
    /**
     * Number of lanes created in initViews; changing it after construction has no effect.
     */
    private int lineCount = 2;
    /**
     * Lanes counted as free; dispatchNext picks a lane by its child count, and this list only
     * decides whether to post another MSG_NEXT.
     */
    private List<GiftComboPathView> idleViews = new ArrayList<>();
    private List<GiftComboPathView> allViews = new ArrayList<>();
    private List<GiftRecord> pendingQueue = new ArrayList<>();
    private Handler handler;

    public GiftComboLayout(Context context) {
        super(context);
        initViews();
    }

    public GiftComboLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GiftComboLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        int lastId = 0;
        for (int i = 0; i < lineCount; i++) {
            GiftComboPathView comboView = new GiftComboPathView(getContext());
            // Each lane is 150 dp tall; later lanes sit below the previous one with an 80 dp
            // negative margin, so neighbouring lanes overlap by 80 dp.
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(150.0f));
            if (i > 0) {
                lp.topMargin = -ScreenUtils.dp2px(80.0f);
                lp.addRule(BELOW, lastId);
            }
            comboView.setLayoutParams(lp);
            // The lane generates its id in its constructor, so this id is valid for the next
            // lane's BELOW rule.
            lastId = comboView.getId();
            addView(comboView);
            allViews.add(comboView);
            idleViews.add(comboView);
        }
        // Passing true registers this layout for gift-change callbacks; release passes false to
        // unregister it.
        GiftEffectManager.getInstance().registerListener(this, true);
        // Messages are handled through handleMessage below because this layout is the callback.
        handler = new Handler(this);
    }

    private void enqueue(GiftRecord record) {
        String key = GiftEffectManager.getGiftKey(record);
        // 队列里同 key 只保留点数最大的一条
        if (record.giftCount <= 1 && record.multiAmount > 1) {
            for (int j = pendingQueue.size() - 1; j >= 0; j--) {
                GiftRecord r = pendingQueue.get(j);
                if (GiftEffectManager.getGiftKey(r).equals(key)) {
                    r.multiAmount = Math.max(r.multiAmount, record.multiAmount);
                    return;
                }
            }
        }
        // The start of the combo is fixed at the count the record has when it is queued.
        record.startCombo = record.multiAmount;
        Log.e("numupdate addToQueue", record.multiAmount + ",start = " + record.startCombo);

        pendingQueue.add(record);
        dispatchNext();
    }

    /**
     * 尝试从队列里取出第一个任务到空闲 view 上播放
     */
    private void dispatchNext() {
        GiftComboPathView target = null;
        // A lane is free when it has no child view, whatever idleViews says.
        for (int j = 0; j < allViews.size(); j++) {
            if (allViews.get(j).getChildCount() <= 0) {
                target = allViews.get(j);
                break;
            }
        }
        if (null == target)
            return;

        if (pendingQueue.isEmpty())
            return;

        target.bindModel(pendingQueue.get(0));
        pendingQueue.remove(0);
        idleViews.remove(target);
        if (idleViews.size() > 0) {
            // Another lane is still free, so a posted MSG_NEXT tries to fill it from the queue on
            // a later loop pass.
            handler.sendEmptyMessage(MSG_NEXT);
        }
    }

    @Override
    public void onGiftChanged(GiftRecord giftRecord) {
        // Posting to the handler defers the lane cleanup, and any dispatch, until a later message
        // rather than doing it inside the manager's callback.
        Message message = new Message();
        message.what = MSG_ADD;
        message.obj = giftRecord;
        handler.sendMessage(message);
    }

    public void showOrQueue(GiftRecord record) {
        if (record == null)
            return;
        // 第一步：有播放中且可累加的 view → 直接累加点数
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is assumed to be a lane; adding any other view type would fail this
            // cast.
            GiftComboPathView view = (GiftComboPathView) getChildAt(i);
            if (view.isAnimating()) {
                GiftRecord model = view.getModel();
                if (GiftEffectManager.isSameGift(record, model)
                        && record.giftCount <= 1
                        && !view.isClosed()) {
                    // A count of 1 or less ends the combo by flagging the lane's record, and the
                    // incoming record is discarded.
                    if (record.multiAmount <= 1) {
                        view.markDone();
                    } else {
                        Log.e("numupdate updateData", record.multiAmount + ",start = " + record.startCombo);
                        // Keeps the count from going down. Example: a lane showing 7 that receives
                        // 4 is updated with 7.
                        record.multiAmount = Math.max(record.multiAmount, model.multiAmount);
                        view.updateModel(record);
                    }
                    return;
                }
            }
        }
        Log.e("numupdate addToQueue1", record.multiAmount + ",start = " + record.startCombo);

        // 第二步：没有可累加的，加入队列等 dispatchNext 按序取出
        enqueue(record);
    }

    public void release() {
        GiftEffectManager.getInstance().registerListener(this, false);
        // Only MSG_NEXT is removed here; clearing allViews afterwards leaves dispatchNext with no
        // lane to fill.
        handler.removeMessages(MSG_NEXT);
        if (null != allViews) {
            for (int i = 0; i < allViews.size(); i++) {
                allViews.get(i).clearModel();
            }
            allViews.clear();
        }

    }

    private void getQueueNext() {
        if (pendingQueue.isEmpty())
            return;
        dispatchNext();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_NEXT:
                getQueueNext();
                break;
            case MSG_ADD:
                GiftRecord giftRecord = (GiftRecord) msg.obj;
                for (int j = 0; j < getChildCount(); j++) {
                    GiftComboPathView childView = (GiftComboPathView) getChildAt(j);
                    // Every lane whose record strictly matches the changed gift is emptied and
                    // marked free before the queue is retried.
                    if (GiftEffectManager.isSameGiftStrict(giftRecord, childView.getModel())) {
                        childView.clearModel();
                        idleViews.add(childView);
                    }
                }
                getQueueNext();
                break;
        }
        // Returning false lets Handler.handleMessage run as well, which does nothing for a plain
        // Handler.
        return false;
    }
}
