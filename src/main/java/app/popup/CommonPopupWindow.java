/*
 * Created only through Builder, which makes a focusable popup and records the activity window and
 * alpha when dimming is enabled and the context unwraps to an Activity. showAtLocation dims that
 * window. The internal dismiss hook restores full alpha before calling the caller's dismiss
 * listener. Other show methods are not overridden and do not dim.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a view and a size; with the background dark enabled, the window of
 * the activity beneath is dimmed to the given alpha while the popup shows.
 */
public class CommonPopupWindow extends PopupWindow {
    /**
     * null when dimming is off or no Activity was found; setDim then does nothing.
     */
    private Window dimmed;
    private float darkAlpha = 1f;
    private PopupWindow.OnDismissListener dismissListener;

    private CommonPopupWindow(View view, int width, int height) {
        // The last argument makes the popup focusable, so it takes key events and the back key
        // dismisses it.
        super(view, width, height, true);
        // A transparent background drawable lets outside touches dismiss the popup on older
        // platform versions as well.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        // The platform listener is set once here through super. The override below stores the
        // caller's listener instead, so replacing that listener never loses the alpha reset.
        super.setOnDismissListener(() -> {
            setDim(1f);
            if (dismissListener != null) dismissListener.onDismiss();
        });
    }

    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dimming is applied after the popup shows, by setting the activity window's alpha, which
        // is 0.5 unless the builder was given another value.
        setDim(darkAlpha);
    }

    private void setDim(float alpha) {
        if (dimmed == null) return;
        WindowManager.LayoutParams params = dimmed.getAttributes();
        params.alpha = alpha;
        dimmed.setAttributes(params);
    }

    public static class Builder {
        private final Context context;
        private View view;
        /**
         * Width and height default to WRAP_CONTENT until size is called.
         */
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private boolean backgroundDark;
        private float darkAlpha = 0.5f;
        private PopupWindow.OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder enableBackgroundDark(boolean dark) {
            this.backgroundDark = dark;
            return this;
        }

        public Builder setBgDarkAlpha(float alpha) {
            this.darkAlpha = alpha;
            return this;
        }

        public Builder setOnDismissListener(PopupWindow.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public CommonPopupWindow create() {
            CommonPopupWindow popup = new CommonPopupWindow(view, width, height);
            // Assigned directly to the field, with the same effect as the overridden setter.
            popup.dismissListener = dismissListener;
            Context c = context;
            // Unwraps wrapper contexts until an Activity is found, such as a ContextThemeWrapper
            // around an activity. An application context ends the loop with no Activity, so the
            // popup is not dimmed.
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (backgroundDark && c instanceof Activity) {
                popup.dimmed = ((Activity) c).getWindow();
                popup.darkAlpha = darkAlpha;
            }
            return popup;
        }
    }
}
