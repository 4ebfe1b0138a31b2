/*
 * ButterKnife binding for SelectPhotoDialog2. The constructor finds the album and cancel views in
 * the given source and forwards their clicks to target.click, and unbind detaches those listeners
 * again. unbind may succeed only once per instance; a second call throws IllegalStateException.
 */
package cn.valtaren.tim_lib;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

public class SelectPhotoDialog2_ViewBinding implements Unbinder {
    private SelectPhotoDialog2 target;

    private View view1, view2;

    @UiThread
    public SelectPhotoDialog2_ViewBinding(final SelectPhotoDialog2 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the source, using the quoted text to
        // name the target method in its message.
        view = Utils.findRequiredView(source, R.id.rl_dialog_album, "method 'click'");
        view1 = (view);
        (view).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener ignores a click arriving while an earlier one is still
            // pending, so a quick double tap calls click only once.
            final @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_dialog_cancel, "method 'click'");
        view2 = (view);
        (view).setOnClickListener(new DebouncingOnClickListener() {
            final @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
    }

    @CallSuper
    final @Override
    public void unbind() {
        SelectPhotoDialog2 target = this.target;
        if ((target) == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listeners and view references lets the dialog and its views be collected
        // after unbind.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
