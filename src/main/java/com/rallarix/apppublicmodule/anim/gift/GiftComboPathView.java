/*
 * Hosts one lane's combo animation: bindModel keeps the given record and replaces any child with a
 * single animation view chosen by the gift count. The lane's playing and closed states are read
 * from that child and from the record. The stored model is the caller's own object, so markDone
 * and updateModel change the record the layout compares against.
 */
package com.rallarix.apppublicmodule.anim.gift;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import e.v.a.b.d.gift.GiftRecord;

/**
 * 礼物连送动画容器：根据礼物数量选择对应的连送动画 View。
 */
public class GiftComboPathView extends RelativeLayout {

    /**
     * Null while the lane is empty, before bindModel or after clearModel.
     */
    private GiftRecord model;

    public GiftComboPathView(Context context) {
        super(context);
        initId();
    }

    private void initId() {
        // A generated id lets a sibling lane place itself below this one.
        setId(View.generateViewId());
    }

    /**
     * 绑定礼物模型，启动对应动画。
     */
    public void bindModel(GiftRecord record) {
        if (record == null) return;
        model = record;

        // Keeps exactly one child at index 0, which isAnimating and updateModel inspect.
        if (getChildCount() > 0) {
            removeAllViews();
        }

        // A gift count above 1 gets the full combo view; 1 or less gets the simple combo view.
        if (record.giftCount > 1) {
            GiftComboAnimView view = new GiftComboAnimView(getContext());
            view.setData(record);
            addView(view);
        } else {
            GiftSimpleComboAnimView view = new GiftSimpleComboAnimView(getContext());
            view.setData(record);
            addView(view);
        }
    }

    /**
     * 清空并释放当前模型。
     */
    public void clearModel() {
        removeAllViews();
        model = null;
    }

    /**
     * 判断当前连送是否已标记结束。
     */
    public boolean isClosed() {
        return model != null && model.breakCombo;
    }

    /**
     * 判断当前是否正在播放。
     */
    public boolean isAnimating() {
        if (getChildCount() > 0) {
            View view = getChildAt(0);
            if (view instanceof GiftSimpleComboAnimView) {
                return ((GiftSimpleComboAnimView) view).isAnimating();
            }
            // Any child other than the simple view counts as playing for as long as it is
            // attached.
            return true;
        }
        return false;
    }

    /**
     * 标记连送已结束。
     */
    public void markDone() {
        if (model == null) return;
        model.breakCombo = true;
    }

    /**
     * 传入更大数值更新模型（累加点数）。
     */
    public void updateModel(GiftRecord record) {
        if (record == null) return;
        model = record;
        if (getChildCount() > 0) {
            View view = getChildAt(0);
            // Only the simple view receives the new data; a full combo view keeps the record it
            // was built with, although the model changes.
            if (view instanceof GiftSimpleComboAnimView) {
                ((GiftSimpleComboAnimView) view).updateData(record);
            }
        }
    }

    public GiftRecord getModel() {
        return model;
    }
}
