/*
 * Reports feed refreshes and scroll-state changes from a video list fragment to its host.
 */
package com.rallarix.lm.module.video;

import java.io.Serializable;

public interface VideoListCallback extends Serializable {
    void onBlogFocusRefresh();

    void onScrollStateChanged(NewFriendVideoListFragment friendListFragment, int newState);
}
