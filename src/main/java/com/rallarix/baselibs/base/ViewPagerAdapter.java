/*
 * Feeds a ViewPager from a list of ready-made views. setData swaps both lists and tells the pager
 * to refresh. instantiateItem adds the view at a position to the pager and returns the view itself
 * as the page key. isViewFromObject compares that key by identity, and destroyItem removes the
 * view again.
 */
package com.rallarix.baselibs.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages that are plain views, with optional titles for a tab strip.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private List<View> views;
    private List<String> titles;

    public void setData(List<View> views, List<String> titles) {
        this.views = views;
        this.titles = titles;
        notifyDataSetChanged();
    }

    public List<View> getViews() {
        return views;
    }

    @Override
    public int getCount() {
        // With no data yet, the pager is empty instead of failing.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent, so each view in the list must be detached when its page
        // is shown.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = views == null ? -1 : views.indexOf(object);
        // A view no longer in the list answers POSITION_NONE, so the pager drops its page; a view
        // that moved reports its new index.
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be fewer than views; pages past the end of titles get null.
        return titles == null || position >= titles.size() ? null : titles.get(position);
    }
}
