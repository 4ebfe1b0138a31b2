/*
 * One outer page of the gift shop. It cuts a gift list into groups of eight, puts each group in
 * its own grid page inside a ViewPager with a dot indicator, and relays grid selections upward. A
 * selection is reported with the outer pageIndex given to setGifts and the inner page currently
 * shown. resetItemSelection takes an inner page index and clears that grid. setGifts relies on
 * onViewReady having already created pagerAdapter.
 */
package com.rallarix.apppublicmodule.dialog.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.rallarix.apppublicmodule.R;
import com.rallarix.baselibs.base.BaseFrameView;
import com.rallarix.baselibs.base.ViewPagerAdapter;
import com.dalretec.torvatix.data.model.gift.Gift;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class GiftPageItemView extends BaseFrameView implements GiftPagerItemRecyclerView.GiftItemSelectListener {

    @BindView(R.id.pager_item)
    public ViewPager pager_item;
    @BindView(R.id.indicator)
    public CirclePageIndicator indicator;

    /**
     * Index of the parent page this view sits on, passed back with every selection.
     */
    private int pageIndex;//标识在哪个父page
    private GiftPageSelectListener selectListener;
    private ViewPagerAdapter pagerAdapter;

    public interface GiftPageSelectListener {
        void onPageGiftSelected(Gift gift, int pageIndex, int itemIndex);
    }

    public GiftPageItemView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_gift_shop_pager_item;
    }

    @Override
    public void onGiftSelected(Gift gift) {
        if (selectListener != null) {
            // itemIndex is the visible inner page, not the gift's position within the grid.
            selectListener.onPageGiftSelected(gift, pageIndex, pager_item.getCurrentItem());
        }
    }

    public GiftPageItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftPageItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        pagerAdapter = new ViewPagerAdapter();
    }

    public void setSelectListener(GiftPageSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void resetItemSelection(int selectedItemIndex) {
        // Indexes beyond the built pages are ignored.
        if (pagerAdapter != null && pagerAdapter.getViews() != null && pagerAdapter.getViews().size() > selectedItemIndex) {
            ((GiftPagerItemRecyclerView) pagerAdapter.getViews().get(selectedItemIndex)).clearSelection();
        }
    }

    public GiftPageItemView setGifts(List<Gift> gifts, int pageIndex) {
        this.pageIndex = pageIndex;
        // A null list only records pageIndex and leaves any pages already built untouched.
        if (gifts == null) {
            return this;
        }
        //按8个一组进行拆分
        int i = 0;
        List<List<Gift>> lists = new ArrayList<>();
        int pageItem = 8;
        while (i < gifts.size()) {
            // Example: 19 gifts give the ranges 0-8, 8-16 and 16-19, so there are three pages and
            // the last holds three gifts; an empty list gives no pages.
            int next = i + pageItem >= gifts.size() ? gifts.size() : i + pageItem;
            // subList returns views over the caller's list, not copies.
            lists.add(gifts.subList(i, next));
            i += pageItem;
        }
        List<View> views = new ArrayList<>();
        for (int j = 0; j < lists.size(); j++) {
            GiftPagerItemRecyclerView view = new GiftPagerItemRecyclerView(getContext());
            view.setData(lists.get(j));
            view.setItemSelectListener(this);
            views.add(view);
        }

        pagerAdapter.setData(views, null);
        pager_item.setAdapter(pagerAdapter);
        indicator.setViewPager(pager_item);
        return this;
    }
}
