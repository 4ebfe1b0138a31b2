/*
 * ButterKnife binding that fills UsefulLanguageActivity's title bar, list and root layout fields
 * from a view tree, and clears them again in unbind.
 */
package cn.valtaren.tim_lib;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;

public class UsefulLanguageActivity_ViewBinding implements Unbinder {
    private UsefulLanguageActivity target;

    @UiThread
    public UsefulLanguageActivity_ViewBinding(UsefulLanguageActivity target) {
        // With no source given, the lookup runs over the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UsefulLanguageActivity_ViewBinding(UsefulLanguageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class; the quoted text names the field in that message.
        target.usefulageBar = Utils.findRequiredViewAsType(source,R.id.usefulage_bar,"field \'usefulageBar\'",TitleBarLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source,R.id.rv_list,"field \'rvList\'",RecyclerView.class);
        target.rootView = Utils.findRequiredViewAsType(source,R.id.rootView,"field \'rootView\'",LinearLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        UsefulLanguageActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if ((target) == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any code in the activity that still uses these fields gets null.
        target.usefulageBar = null;
        target.rvList = null;
        target.rootView = null;
    }
}
