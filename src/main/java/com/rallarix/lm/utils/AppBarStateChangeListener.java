/*
 * Turns AppBarLayout offset callbacks into three states and reports only changes of state to
 * onStateChanged. An offset of 0 counts as expanded, an absolute offset at or past the total
 * scroll range as collapsed, and anything in between as idle. The last state is kept per listener
 * and starts at IDLE, so a first callback in the middle range reports nothing.
 */
package com.rallarix.lm.utils;

import com.google.android.material.appbar.AppBarLayout;

//这个类是用来监听AppBarLayout折叠和展开的状态
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        //展开的
        EXPANDED,
        //折叠的
        COLLAPSED,
        //空闲的
        IDLE
    }

    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (currentState != State.EXPANDED) {
                //完全展开的状态
                onStateChanged(appBarLayout, State.EXPANDED, verticalOffset);
            }
            currentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED) {
                //拖动到折叠的状态
                onStateChanged(appBarLayout, State.COLLAPSED, verticalOffset);
            }
            currentState = State.COLLAPSED;
        } else {
            //其他情况，这种情况是空闲的
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE, verticalOffset);
            }
            currentState = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);
}
