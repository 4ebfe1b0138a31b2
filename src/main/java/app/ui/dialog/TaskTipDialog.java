/*
 * Dialog offering two actions. One text opens the task center page in the in-app browser, and the
 * other opens the coin charge screen; either action also dismisses the dialog. onCreate sets the
 * layout, wires both texts, makes the window background transparent so only the layout draws, and
 * allows the back key, but not outside touches, to cancel it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.Navigator;

import com.rallarix.lm.R;

public class TaskTipDialog extends Dialog {

    /**
     * Only the first two constructors assign this field. The cancel text handler passes it to
     * Navigator, while the save text handler uses getContext() instead.
     */
    public Context context;
    private TextView cancelText;
    private TextView saveText;

    public TaskTipDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public TaskTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public TaskTipDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cz_tip);
        cancelText = findViewById(R.id.cancel_text);
        saveText = findViewById(R.id.save_text);

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page title comes from the task_center string resource. The final true
                // argument is passed to Navigator unchanged.
                Navigator.startBrowser(context, "https://app.example/user/task_center.php", getContext().getString(R.string.task_center), true);
                dismiss();
            }
        });

        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.startChargeCoin(getContext());
                dismiss();
            }
        });
        // Clearing the window background leaves only the layout's own drawing visible around the
        // content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }
}
