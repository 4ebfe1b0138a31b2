/*
 * Bottom sheet at full screen width with an album row and a cancel row; BaseDialogFragment reads
 * the layout, size and gravity from the overrides below. A tap on the album row reports
 * ALBUM_RESULT_CODE to the result listener and closes the sheet, while cancel only closes it.
 */
package com.rallarix.lm.dialog;

import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.rallarix.baselibs.base.BaseDialogFragment;
import com.rallarix.lm.R;

import app.util.ScreenUtils;

public class SelectPhotoDialog extends BaseDialogFragment {

    /**
     * Code passed to onDialogResult when the album row is picked; the data argument is null.
     */
    public static final int ALBUM_RESULT_CODE = 1;

    @Override
    public void init() {

    }

    @Override
    public int getDialogWidth() {
        return ScreenUtils.screenWidth;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutID() {
        return R.layout.select_photo_dialog;
    }

    @OnClick({R.id.rl_dialog_album, R.id.rl_dialog_cancel})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_dialog_album://本地相册
                if (resultListener != null) {
                    resultListener.onDialogResult(ALBUM_RESULT_CODE, null);
                }
                dismiss();
                break;
            case R.id.rl_dialog_cancel://取消
                dismiss();
                break;
            default:
                break;
        }
    }
}
