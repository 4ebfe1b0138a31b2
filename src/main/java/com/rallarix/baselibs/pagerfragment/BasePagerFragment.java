/*
 * Tracks three flags: realVisible, viewReady (true between onViewCreated and onDestroyView) and
 * shownOnce. dispatch runs only while the view exists. A visibility change that arrives before the
 * view is made is stored, and onViewCreated reports it once it finds realVisible already set.
 * shownOnce is never reset, so a page whose view is rebuilt does not get a second first load.
 */
package com.rallarix.baselibs.pagerfragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rallarix.baselibs.base.BaseFragment;

/**
 * A page of a ViewPager that loads only once it is really shown. A page made with lazy false is
 * shown as soon as its view exists; the others wait for RealVisibleOnPageChangeListener.
 * onLazyLoad(firstVisible, realVisible) tells the page each change; firstVisible is true once,
 * on the first time it is shown.
 */
public abstract class BasePagerFragment<P> extends BaseFragment<P> {
    private static final String KEY_LAZY = "pager_lazy";
    private boolean realVisible;
    private boolean viewReady;
    private boolean shownOnce;

    public static BasePagerFragment newInstance(Context context, Class<? extends BasePagerFragment> cls, Bundle args, boolean autoLoad) {
        Bundle bundle = args == null ? new Bundle() : args;
        // autoLoad true stores lazy false, so the page counts as shown as soon as its view exists.
        // A Bundle passed in as args is written into directly.
        bundle.putBoolean(KEY_LAZY, !autoLoad);
        return (BasePagerFragment) Fragment.instantiate(context, cls.getName(), bundle);
    }

    public void onLazyLoad(boolean firstVisible, boolean realVisible) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewReady = true;
        // No arguments counts as not lazy, so a page made without newInstance also loads right
        // away.
        if (getArguments() == null || !getArguments().getBoolean(KEY_LAZY)) realVisible = true;
        if (realVisible) dispatch();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
    }

    public boolean isRealVisible() {
        return realVisible;
    }

    public void setRealVisible(boolean visible) {
        // Repeated values are ignored, so onLazyLoad fires only when visibility really changes.
        if (realVisible == visible) return;
        realVisible = visible;
        if (viewReady) dispatch();
    }

    private void dispatch() {
        // For example, shown, hidden, then shown again gives (true, true), (false, false), then
        // (false, true).
        boolean first = realVisible && !shownOnce;
        if (first) shownOnce = true;
        onLazyLoad(first, realVisible);
    }
}
