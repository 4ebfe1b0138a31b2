/*
 * Bottom-anchored dialog with an album row and a cancel row: choosing the album reports ALBUM_TYPE
 * to the inherited resultListener, and both rows close the dialog.
 */
package cn.valtaren.tim_lib;

import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.rallarix.baselibs.base.BaseDialogFragment;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.R2;

import app.util.ScreenUtils;

public class SelectPhotoDialog2 extends BaseDialogFragment {

    /**
     * Result code passed to resultListener when the album row is chosen; this class sends it with
     * null data.
     */
    public static final int ALBUM_TYPE = 1;


    /**
     * Reached through the generated binding. The listener is notified before dismiss, and a null
     * listener only skips the report.
     */
    @OnClick({R2.id.rl_dialog_album,R2.id.rl_dialog_cancel})
    public void click(View view){
        int id1 = view.getId();
        if (id1 == R.id.rl_dialog_album) {
            if (null != resultListener) {
                resultListener.onDialogResult(ALBUM_TYPE, null);
            }
            dismiss();
        } else if (id1 == R.id.rl_dialog_cancel) {
            dismiss();
        }
    }

    @Override
    public void init() {
    }

    @Override
    public int getDialogWidth() {
        return ScreenUtils.dialogWidth;
    }

    @Override
    public int getLayoutID() {
        return R.layout.select_photo_dialog;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }
}
