/*
 * Keeps the data items and a cache of the page fragment for each position. getItem makes a page
 * through createFragment on first request and caches it. instantiateItem overwrites the cache with
 * the fragment the FragmentPagerAdapter actually shows, which may be one the fragment manager
 * restored. setData replaces the items and empties the cache but does not call
 * notifyDataSetChanged, so the caller must.
 */
package com.rallarix.baselibs.pagerfragment;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A page per data item; createFragment makes the page, getItem gives the page made for a
 * position (making it on first use), or null past the end.
 */
public abstract class BaseFragmentPagerAdapter<T> extends FragmentPagerAdapter {
    private final List<T> data = new ArrayList<>();
    private final SparseArray<Fragment> pages = new SparseArray<>();

    public BaseFragmentPagerAdapter(FragmentActivity activity) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older mode, in which every loaded page is
        // resumed and only the visible hint changes.
        super(activity.getSupportFragmentManager(), BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    /** Pages inside a fragment: its child fragment manager holds them. */
    public BaseFragmentPagerAdapter(FragmentActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public abstract Fragment createFragment(int position, T item);

    public void setData(List<T> list) {
        data.clear();
        pages.clear();
        if (list != null) data.addAll(list);
    }

    public T getDataAt(int position) {
        // Positions out of range, negative ones included, give null instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public Fragment getItem(int position) {
        // RealVisibleOnPageChangeListener calls this as well as the base adapter, so a bad
        // position returns null instead of throwing.
        if (position < 0 || position >= data.size()) return null;
        Fragment page = pages.get(position);
        if (page == null) {
            page = createFragment(position, data.get(position));
            pages.put(position, page);
        }
        return page;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // Makes getItem return the attached fragment, so visibility changes reach the page the
        // user sees.
        if (item instanceof Fragment) pages.put(position, (Fragment) item);
        return item;
    }

    @Override
    public int getCount() {
        return data.size();
    }
}
