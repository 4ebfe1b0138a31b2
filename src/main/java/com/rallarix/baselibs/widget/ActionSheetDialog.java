/*
 * Builds and shows a bottom-anchored action sheet dialog whose rows are plain TextViews made from
 * a list of text, color and click-listener entries. Calls must follow an order: addItem collects
 * entries, build inflates the layout and creates the Dialog, and only then may setCancelable,
 * setCanceledOnTouchOutside, setTitle or show be called, since they use the dialog and views that
 * build creates. show regenerates the rows from the item list each time. A row click calls its
 * listener with a 1-based position and then dismisses the dialog.
 */
package com.rallarix.baselibs.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rallarix.baselibs.R;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialog {
    private Context context;
    private Dialog dialog;
    private TextView titleView;
    private TextView cancelView;
    private ScrollView scrollView;
    private LinearLayout contentLayout;
    private boolean titleVisible = false;
    private Display display;
    private List<ActionSheetItem> items;

    /**
     * Caches the default display so build can match the sheet to the screen width and addItemViews
     * can cap the list height.
     */
    public ActionSheetDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Runs on every show(); existing item rows are removed first, so each show rebuilds them once.
     */
    private void addItemViews() {
        contentLayout.removeAllViews();
        // With null or empty items the content area stays empty, leaving only the title and cancel
        // views.
        if (items != null && items.size() > 0) {

            int itemCount = items.size();
            // Seven or more rows make the scroll area half the display height, so the list scrolls
            // instead of growing; a 1920-pixel-tall display gives a 960-pixel scroll area. With
            // fewer rows the height is not touched, so a height set by an earlier show stays.
            if (itemCount >= 7) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
                layoutParams.height = display.getHeight() / 2;
                scrollView.setLayoutParams(layoutParams);
            }

            // Positions run from 1 to itemCount, so the first added item reports which == 1 to its
            // listener.
            for (int i = 1; i <= itemCount; i++) {
                // Copied into a final local so the anonymous click listener captures this row's
                // own number.
                final int position = i;
                ActionSheetItem item = items.get(i - 1);
                String text = item.text;
                SheetItemColor color = item.color;
                final OnSheetItemClickListener listener = item.listener;
                TextView textView = new TextView(context);
                textView.setText(text);
                textView.setTextSize(18);
                textView.setGravity(Gravity.CENTER);

                // A null color falls back to Black's hex string.
                if (color == null) {
                    textView.setTextColor(Color.parseColor(SheetItemColor.Black.getName()));
                } else {
                    textView.setTextColor(Color.parseColor(color.getName()));
                }

                float scale = context.getResources().getDisplayMetrics().density;
                // Converts 45 dp to pixels, rounding to nearest; at density 2.0 a row is (int)
                // 90.5 = 90 pixels tall.
                int height = (int) (45 * scale + 0.5f);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                textView.setLayoutParams(params);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener runs before the dismiss; a null listener passed to addItem
                        // throws here when its row is clicked.
                        listener.onClick(position);
                        dialog.dismiss();
                    }
                });

                contentLayout.addView(textView);

            }

        }
    }

    public ActionSheetDialog addItem(String text, SheetItemColor color,
                                     OnSheetItemClickListener listener) {
        // The list is created on the first added item; entries keep insertion order and duplicates
        // are allowed.
        if (items == null) {
            items = new ArrayList<>();
        }

        items.add(new ActionSheetItem(text, color, listener));
        return this;
    }

    /**
     * Must run before any setter or show; it creates the dialog and looks up the title, cancel,
     * scroll and content views from the inflated layout.
     */
    public ActionSheetDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_actionsheet, null);
        // Stretches the sheet to the full display width.
        view.setMinimumWidth(display.getWidth());

        scrollView = (ScrollView) view.findViewById(R.id.sLayout_content);
        contentLayout = (LinearLayout) view.findViewById(R.id.lLayout_content);
        titleView = (TextView) view.findViewById(R.id.txt_title);
        cancelView = (TextView) view.findViewById(R.id.txt_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Anchors the window to the bottom-left with zero offsets, so the sheet sits flush with
        // the screen bottom.
        window.setGravity(Gravity.START | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Makes the title view visible; without this call the title keeps whatever visibility the
     * layout gives it.
     */
    public ActionSheetDialog setTitle(String title) {
        titleVisible = true;
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        return this;
    }

    /**
     * Rows are built here rather than in build, so items added after build still appear.
     */
    public void show() {
        addItemViews();
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /**
     * Holder for one row's text, color and listener; as an inner class each instance is tied to
     * its dialog.
     */
    public class ActionSheetItem {
        public String text;
        public SheetItemColor color;
        public OnSheetItemClickListener listener;

        public ActionSheetItem(String text, SheetItemColor color,
                               OnSheetItemClickListener listener) {
            this.text = text;
            this.color = color;
            this.listener = listener;
        }
    }

    /**
     * Each constant's name field holds a hex color string passed to Color.parseColor; setName
     * changes it for every later use of that constant in the process.
     */
    public enum SheetItemColor {
        Black("#333333"),
        PINK("#FF4a81"),
        BLUE("#0091ff"),
        GRAY("#999999");

        private String name;

        private SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


    }
}
