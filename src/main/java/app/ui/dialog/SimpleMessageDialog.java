/*
 * Centered message popup with a title, body and one button, used in a fluent style: create, then
 * setTitle, setContent and setButton, then showAt. The constructor inflates the layout once and
 * builds the popup with a half-dimmed background, 80 dp narrower than the screen and as tall as
 * its content. setButton wraps the caller's listener so the popup closes after it runs.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.rallarix.lm.R;

import app.ads.DensityUtil;
import app.popup.CommonPopupWindow;

public class SimpleMessageDialog {

    private final CommonPopupWindow popupDialog;
    private final TextView titleText;
    private final TextView contentText;
    private final Button button;

    public SimpleMessageDialog(Context context) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.dialog_common, null, false);
        titleText = popupView.findViewById(R.id.title_tv);
        contentText = popupView.findViewById(R.id.content_tv);
        button = popupView.findViewById(R.id.btn_tv);
        popupDialog = new CommonPopupWindow.Builder(context)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .setView(popupView)
                .size(DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 80), ViewGroup.LayoutParams.WRAP_CONTENT)//设置宽高
                .create();
    }

    public static SimpleMessageDialog create(Context context) {
        return new SimpleMessageDialog(context);
    }

    public void dismiss() {
        popupDialog.dismiss();
    }

    /**
     * listener must not be null. Because it runs before dismiss, an exception thrown in it leaves
     * the popup open.
     */
    public SimpleMessageDialog setButton(String text, View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dismiss();
            }
        });
        return this;
    }

    public SimpleMessageDialog setContent(String content) {
        contentText.setText(content);
        return this;
    }

    public SimpleMessageDialog setTitle(String title) {
        titleText.setText(title);
        return this;
    }

    /**
     * The anchor only supplies the window to attach to; with CENTER gravity the popup is centered
     * in that window, wherever the anchor sits.
     */
    public void showAt(View anchorView) {
        popupDialog.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }
}
