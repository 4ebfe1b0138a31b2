/*
 * Stand-in for the app's modified copy of the TUIKit chat kit (not in the tree). Written from its
 * callers, only the members they use; it works over the IM SDK stand-in (com.tencent.imsdk.v2).
 */
package com.tencent.qcloud.tim.uikit.component.face;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import android.app.Fragment;

/** The face panel: a grid of the faces and a delete key. */
public class FaceFragment extends Fragment {
    private OnEmojiClickListener listener;

    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);

        void onCustomFaceClick(int groupIndex, Emoji customFace);
    }

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridLayout grid = new GridLayout(inflater.getContext());
        grid.setColumnCount(8);
        for (final Emoji e : FaceManager.getEmojiList()) {
            TextView v = new TextView(inflater.getContext());
            v.setGravity(Gravity.CENTER);
            v.setPadding(12, 12, 12, 12);
            FaceManager.handlerEmojiText(v, e.getFilter(), false);
            v.setOnClickListener(x -> {
                if (listener != null) listener.onEmojiClick(e);
            });
            grid.addView(v);
        }
        TextView del = new TextView(inflater.getContext());
        del.setText("⌫");
        del.setPadding(12, 12, 12, 12);
        del.setOnClickListener(x -> {
            if (listener != null) listener.onEmojiDelete();
        });
        grid.addView(del);
        return grid;
    }
}
