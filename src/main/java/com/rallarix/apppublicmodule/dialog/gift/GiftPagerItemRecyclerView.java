/*
 * A single inner page: a four-column grid of the gifts passed to setData, plus a hint line showing
 * the selected gift's tips. A click selects the cell, shows its tips, tells the listener and moves
 * the highlight in GiftListAdapter. clearSelection removes that highlight and the hint again.
 */
package com.rallarix.apppublicmodule.dialog.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarix.apppublicmodule.R;
import com.rallarix.baselibs.base.BaseFrameView;
import com.dalretec.torvatix.data.model.gift.Gift;

import java.util.List;

public class GiftPagerItemRecyclerView extends BaseFrameView implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_gift_hint)
    public TextView tv_gift_hint;
    @BindView(R.id.rv_list)
    public RecyclerView rv_list;
    private GiftListAdapter adapter;
    private GiftItemSelectListener itemSelectListener;
    /**
     * Holds the adapter's selection as it was before the latest click; it is -1 at first.
     */
    private int selectedPosition = -1;

    public interface GiftItemSelectListener {
        void onGiftSelected(Gift gift);
    }

    public GiftPagerItemRecyclerView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.view_gift_pager_item_list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GiftListAdapter giftListAdapter = (GiftListAdapter) adapter;
        // Tapping the cell that is already selected does nothing, so the listener fires once per
        // change.
        if (giftListAdapter.getSelectedPosition() == position) {
            return;
        }
        selectedPosition = giftListAdapter.getSelectedPosition();
        // The hint update is skipped when the adapter has no item at that position.
        if (giftListAdapter.getItem(position) != null)
            tv_gift_hint.setText(((Gift) giftListAdapter.getItem(position)).tips);
        if (itemSelectListener != null) {
            itemSelectListener.onGiftSelected(giftListAdapter.getItem(position));
        }
        // The selection is set last, after the listener has run.
        giftListAdapter.setSelectedPosition(position);
    }

    public GiftPagerItemRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftPagerItemRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        adapter = new GiftListAdapter();
        // Four columns, so a page of eight gifts fills two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        rv_list.setLayoutManager(layoutManager);
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    public void setData(List<Gift> data) {
        if (adapter != null) {
            adapter.setNewData(data);
        }
    }

    public void setItemSelectListener(GiftItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public void clearSelection() {
        // Example: after a first click on cell 3, selectedPosition is -1 and the adapter holds 3,
        // so this clears the hint and the highlight. Before any click both values are -1 and
        // nothing changes.
        if (selectedPosition != adapter.getSelectedPosition()) {
            tv_gift_hint.setText("");
            adapter.setSelectedPosition(-1);
        }
    }
}
