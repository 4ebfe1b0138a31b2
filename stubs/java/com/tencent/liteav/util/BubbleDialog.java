// Stand-in for the bubble dialog that the TRTC calling demo ships (not in the tree): a dialog
// that shows its content in a BubbleLayout next to the view that was clicked.
package com.tencent.liteav.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class BubbleDialog extends Dialog {
    /** Only below the clicked view is drawn. */
    public enum Position {BOTTOM}

    private View content;
    private View clickedView;
    private Position position = Position.BOTTOM;
    private BubbleLayout bubbleLayout;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BubbleDialog addContentView(View view) {
        content = view;
        return this;
    }

    public BubbleDialog setClickedView(View view) {
        clickedView = view;
        return this;
    }

    public BubbleDialog setPosition(Position position) {
        this.position = position;
        return this;
    }

    public BubbleDialog setTransParentBackground() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return this;
    }

    public BubbleDialog setBubbleLayout(BubbleLayout layout) {
        bubbleLayout = layout;
        return this;
    }

    @Override
    public void show() {
        if (bubbleLayout == null) {
            bubbleLayout = new BubbleLayout(getContext());
        }
        if (content != null && content.getParent() == null) {
            bubbleLayout.addView(content);
        }
        setContentView(bubbleLayout);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP | Gravity.START;
        if (clickedView != null) {
            int[] loc = new int[2];
            clickedView.getLocationOnScreen(loc);
            lp.x = loc[0];
            lp.y = loc[1] + clickedView.getHeight();
            bubbleLayout.setLookCenterX(clickedView.getWidth() / 2);
        }
        window.setAttributes(lp);
        super.show();
    }
}
