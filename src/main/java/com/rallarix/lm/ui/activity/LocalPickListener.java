/*
 * Action-sheet listener for the local-picture item: a click asks for storage permission on the
 * owning IDCardBindActivity and passes itself to ImagePickGrantCallback, which reads the public
 * owner and list fields.
 */
package com.rallarix.lm.ui.activity;

import android.app.Activity;

import com.rallarix.baselibs.widget.ActionSheetDialog;
import com.rallarix.lm.R;

import app.permission.PermissionHelper;

import java.util.List;

public class LocalPickListener implements ActionSheetDialog.OnSheetItemClickListener {

    public final IDCardBindActivity owner;
    public final List list;

    public LocalPickListener(IDCardBindActivity param, List param2) {
        this.owner = param;
        this.list = param2;
    }


    @Override
    public void onClick(int which) {
        Activity activity = owner;
        PermissionHelper.requestStorage(activity, activity.getString(R.string.local_upload_pic_video)
                , new ImagePickGrantCallback(this));
    }
}
