/*
 * Confirmation dialog for deleting one saved phrase. The caller stores the phrase and its position
 * with setContentAndPosition; tapping save hands both to the ConfirmListener, while tapping cancel
 * only dismisses. Save does not dismiss the dialog itself, so the listener decides whether to
 * close it.
 */
package app.chat.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tim.uikit.R;

/**
 * 删除常用语弹窗
 */
public class DeleteLanguageDialog extends Dialog {
    private ConfirmListener listener;
    private TextView cancelText;
    private TextView saveText;
    private int position;
    private String content;
    public Activity activity;

    /**
     * Only this constructor sets activity and listener, which onCreate and the save button use, so
     * it is the one to use for showing the dialog.
     */
    public DeleteLanguageDialog(@NonNull Activity activity, ConfirmListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    public DeleteLanguageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public DeleteLanguageDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Call before the user can tap save; otherwise onConfirm receives a null content and position
     * 0.
     */
    public void setContentAndPosition(String content, int position) {
        this.content = content;
        this.position = position;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_del_language);

        cancelText = findViewById(R.id.cancel_text);
        saveText = findViewById(R.id.save_text);
        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm(content, position);
            }
        });
        Window w = getWindow();

        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Together with setCancelable(true) below, touches outside leave the dialog open while the
        // back key can still cancel it.
        setCanceledOnTouchOutside(false);
        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteLanguageDialog.this.dismiss();
            }
        });
        setCancelable(true);


    }

    public interface ConfirmListener {
        void onConfirm(String content, int position);
    }
}
