/*
 * Listens to the pager and flips visibility on the pages it gets from the adapter's getItem; pages
 * that are not BasePagerFragment are skipped. current starts at 0, so page 0 counts as the shown
 * page until the first selection.
 */
package com.rallarix.baselibs.pagerfragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

/**
 * Tells the pages of a BaseFragmentPagerAdapter which one is really shown: the page left loses
 * real visibility, the page selected gains it.
 */
public class RealVisibleOnPageChangeListener implements ViewPager.OnPageChangeListener {
    private final BaseFragmentPagerAdapter adapter;
    private int current;

    public RealVisibleOnPageChangeListener(BaseFragmentPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The old page hears false before the new page hears true. Moving from 0 to 2 calls
        // setRealVisible(false) on page 0, then setRealVisible(true) on page 2.
        setVisible(current, false);
        current = position;
        setVisible(position, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void setVisible(int position, boolean visible) {
        // getItem makes the page if it does not exist yet and returns null past the end, which the
        // instanceof check then skips.
        Fragment page = adapter.getItem(position);
        if (page instanceof BasePagerFragment) ((BasePagerFragment) page).setRealVisible(visible);
    }
}
