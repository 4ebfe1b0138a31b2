/*
 * Collects item labels and their click actions in two parallel lists, then shows them as a
 * platform AlertDialog list with a cancel button. All addItem calls must come before show, because
 * show copies the labels into an array at that moment.
 */
package app.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** A bottom choice list: one row an item, each with its own click action. */
public class ActionSheetDialog2 {
    private final Context context;
    /**
     * texts and listeners stay index-aligned: addItem appends to both, and the dialog's which
     * index picks the listener at the same position.
     */
    private final List<String> texts = new ArrayList<>();
    private final List<OnItemClickListener2> listeners = new ArrayList<>();

    public interface OnItemClickListener2 {
        void onClick();
    }

    public ActionSheetDialog2(Context context) {
        this.context = context;
    }

    public ActionSheetDialog2 addItem(String text, OnItemClickListener2 listener) {
        texts.add(text);
        listeners.add(listener);
        return this;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setItems(texts.toArray(new String[0]), (d, which) -> listeners.get(which).onClick())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
