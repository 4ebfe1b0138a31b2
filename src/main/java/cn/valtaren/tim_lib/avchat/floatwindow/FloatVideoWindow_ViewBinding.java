/*
 * Generated binding that assigns FloatVideoWindow's container, avatar and time views from the
 * inflated layout and nulls them on unbind; the mask view is not part of it.
 */
package cn.valtaren.tim_lib.avchat.floatwindow;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

public class FloatVideoWindow_ViewBinding implements Unbinder {
    private FloatVideoWindow target;

    @UiThread
    public FloatVideoWindow_ViewBinding(FloatVideoWindow target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent or has another view
        // type.
        target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.trtc_tc_cloud_view, "field 'mTXCloudVideoView'",
                FrameLayout.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'",
                ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FloatVideoWindow target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTXCloudVideoView = null;
        target.iv_head = null;
        target.tvTime = null;
    }
}
