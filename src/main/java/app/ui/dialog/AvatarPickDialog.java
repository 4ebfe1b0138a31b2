/*
 * Shows a three-row list dialog (choose from album, take photo, cancel) and passes the tapped row
 * on to an AvatarPickListener. onCreate inflates the layout, finds the list and title views and
 * installs the adapter. onItemClick maps each row to a callback and then dismisses the dialog.
 * show widens the window to three quarters of the display after the window exists.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rallarix.lm.R;

import app.ui.adapter.CommonListAdapter;
import app.ui.adapter.ListViewHolder;

import java.util.Arrays;

public class AvatarPickDialog extends Dialog implements AdapterView.OnItemClickListener {

    private ListView listView;
    private AvatarPickListener listener;
    /**
     * Kept because show casts it to Activity, so the dialog must be built with an Activity context
     * or show throws ClassCastException.
     */
    private Context context;
    private TextView titleView;

    public AvatarPickDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    public void setListener(AvatarPickListener listener) {
        this.listener = listener;
    }

    /**
     * titleView is only assigned in onCreate, so a call made before the dialog is first shown
     * leaves the title unchanged.
     */
    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_selectacatar_layout);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        listView = findViewById(R.id.lv_avatar);
        titleView = findViewById(butterknife.R.id.title);
        // The order of these strings fixes the positions that onItemClick switches on; reordering
        // them changes which callback a row fires.
        listView.setAdapter(new CommonListAdapter<String>(context, Arrays.asList("从相册选择", "拍照", "取消")) {
            @Override
            public int getLayoutId() {
                return R.layout.item_avatar;
            }

            @Override
            public void convert(ListViewHolder holder, int position, String data) {
                holder.setText(R.id.tv_text, data);
            }
        });
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no listener set, a tap is ignored and the dialog stays open.
        if (listener == null) {
            return;
        }
        // Position 2 (cancel) matches no case and goes straight to dismiss.
        switch (position) {
            case 0:
                listener.onPickAlbum();
                break;
            case 1:
                listener.onTakePhoto();
                break;
        }
        dismiss();
    }

    @Override
    public void show() {
        // super.show runs first so that onCreate has run and the window attributes exist before
        // they are resized.
        super.show();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Example: on a 1080 px wide display, 1080 * 3 / 4 gives 810 px. The multiplication
        // happens before the integer division.
        lp.width = (int) (d.getWidth() * 3 / 4); // 宽度为屏幕宽度的3/4

        getWindow().setAttributes(lp);
    }

    public interface AvatarPickListener {
        void onTakePhoto();

        void onPickAlbum();
    }
}
