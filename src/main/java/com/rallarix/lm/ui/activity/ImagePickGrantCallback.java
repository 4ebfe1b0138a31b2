/*
 * Permission callback for the local-picture route: once storage access is granted, it opens the
 * image selector on the owning activity with 1, false and the listener's list.
 */
package com.rallarix.lm.ui.activity;

import com.luck.picture.lib.tools.MediaSelectorUtil;

import app.permission.PermissionHelper;

public class ImagePickGrantCallback implements PermissionHelper.PermissionGrantedListener {

    private final LocalPickListener listener;

    public ImagePickGrantCallback(LocalPickListener param) {
        this.listener = param;
    }

    @Override
    public void onRequestSuccess() {
        MediaSelectorUtil.selectImg(listener.owner, 1
                , false, listener.list);
    }
}
