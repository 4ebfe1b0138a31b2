/*
 * Dialog that shows the reward amount from a TaskAdMsg, with a unit label chosen from the cached
 * user's gender value, and a close area. onCreate sets the layout, clears the window background
 * and sizes the window from ScreenUtils metrics. It then fills the views inside a try block, so a
 * failure there only prints a stack trace and leaves the dialog partly filled.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallarix.apppublicmodule.msg.custommsg.TaskAdMsg;
import com.rallarix.lm.R;

import app.util.ScreenUtils;
import app.data.model.UserInfo2;
import app.call.model.delete.DataCache;

public class WatchAdDialog extends Dialog {
    private TextView numText;
    private View closeLayout;
    public Context context;
    /**
     * Only the first constructor sets it. With the other constructors it stays null, and reading
     * message.gold in onCreate throws inside the try block and is caught.
     */
    private TaskAdMsg message;
    private TextView typeText;

    public WatchAdDialog(@NonNull Context context, TaskAdMsg message) {
        super(context);
        this.message = message;
    }

    public WatchAdDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public WatchAdDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dia_watch_ad);
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A later call sets this to true, and that call wins, so touching outside does dismiss the
        // dialog.
        this.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp1 = new WindowManager.LayoutParams();
        // The current attributes are copied first so that only the width and height change.
        lp1.copyFrom(getWindow().getAttributes());
        // Example, at density 3 on a 1080 by 2340 px screen: the width is 1080 - 120 = 960 px and
        // the height is 2340 / 2 + 600 = 1770 px.
        lp1.width = ScreenUtils.screenWidth - ScreenUtils.dp2px(40.0F);
        lp1.height = ScreenUtils.screenHeight / 2 + ScreenUtils.dp2px(200.0F);
        dialogWindow.setAttributes(lp1);
        setCanceledOnTouchOutside(true);
        try {
            numText = findViewById(R.id.text_num);
            closeLayout = findViewById(R.id.close_ll);
            typeText = findViewById(R.id.tv_type);
            UserInfo2 cachedInfo = DataCache.getInstance().getUserInfo();
            // A gender value of 2 selects the points label. Any other value, or no cached user,
            // selects the gold-coin label.
            if (cachedInfo != null && cachedInfo.realmGet$gender() == 2) {
                typeText.setText("积分");
            } else {
                typeText.setText("金币");
            }

            numText.setText(message.gold);
            closeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close area only dismisses the dialog; no callback reports the close.
                    dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
