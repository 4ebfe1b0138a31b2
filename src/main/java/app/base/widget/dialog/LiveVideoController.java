/*
 * Adds only an owner check to LoadingDialog: isReleased is true once the owning activity is
 * finishing or destroyed.
 */
package app.base.widget.dialog;

import android.app.Activity;
import android.content.Context;

/**
 * The loading dialog that screens show while they wait; released once the activity it belongs to
 * is finishing or gone.
 */
public class LiveVideoController extends LoadingDialog {
    private final Context owner;

    public LiveVideoController(Context context) {
        super(context);
        owner = context;
    }

    public boolean isReleased() {
        // A context that is not an Activity is never reported as released.
        return owner instanceof Activity && (((Activity) owner).isFinishing() || ((Activity) owner).isDestroyed());
    }
}
