/*
 * Generated binding that fills FloatAudioWindow's tvTime from the inflated layout and clears it
 * again on unbind.
 */
package cn.valtaren.tim_lib.avchat.floatwindow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

public class FloatAudioWindow_ViewBinding implements Unbinder {
    private FloatAudioWindow target;

    @UiThread
    public FloatAudioWindow_ViewBinding(FloatAudioWindow target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FloatAudioWindow target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
    }
}
