/*
 * Lets the user edit a friend's remark and sends it through RemarkPresenter. Save hides the
 * keyboard, sends the text and closes at once. The success callback then renames the chat page if
 * the host is a ChatActivity, rewrites matching titles in the manager's conversation list and
 * reloads the first friend page. An empty remark falls back to the nickname everywhere.
 */
package app.chat.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.ui.chat.ChatActivity;

import app.util.ToastUtil2;
import app.data.model.ResultStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改好友备注弹框
 */
public class RemarkDialog extends Dialog implements RemarkView {

    public Activity activity;
    private EditText editText;
    private TextView cancelText;
    private TextView saveText;
    private RemarkPresenter presenter;
    /**
     * Null until Save is pressed; an empty string means the remark was cleared.
     */
    private String newName;
    private String conversationId;
    /**
     * The friend's nickname, shown as a label and used wherever the remark is empty.
     */
    private String defaultName;
    private String currentTitle;
    private TextView nickNameText;

    public RemarkDialog(@NonNull Activity context, String id, String title, String nickname) {
        super(context);
        activity = context;
        conversationId = id;
        currentTitle = title;
        defaultName = nickname;
    }

    public RemarkDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        activity = context;
    }

    @Override
    public void onTipMsg(String msg) {
        ToastUtil2.show(msg);
    }

    @Override
    public void onTipMsg(int msgResId) {

    }

    /**
     * Runs after the server confirms. Example: newName "" on a ChatActivity sets the page title to
     * the nickname and each matching conversation's title to its own nickname; newName "Ann" sets
     * both to "Ann".
     */
    @Override
    public void onRemarkSuccess(ResultStatus result) {


        // 更新聊天页标题为新备注
        if (activity instanceof ChatActivity) {
            // newName is null only if Save was never pressed, and then the page title is left
            // alone.
            if (newName != null) {
                if (TextUtils.isEmpty(newName)) {
                    ((ChatActivity) activity).setTitle(defaultName);
                } else {
                    ((ChatActivity) activity).setTitle(newName);
                }
            }

        }
        currentTitle = newName;
        // A new list holding the same entries is edited and handed back through setProviderData; a
        // null source skips the update.
        List<ConversationInfo> dataSource = ConversationManagerKit.getInstance().getDataSource();
        if (dataSource != null) {
            List<ConversationInfo> conversationInfoList = new ArrayList<>();
            conversationInfoList.addAll(dataSource);
            for (int i = 0; i < conversationInfoList.size(); i++) {
                if (conversationInfoList.get(i).getId().equals(conversationId)) {
                    if (TextUtils.isEmpty(newName)) {
                        conversationInfoList.get(i).setTitle(conversationInfoList.get(i).getNickName());
                    } else {
                        conversationInfoList.get(i).setTitle(newName);
                    }
                }
            }
            ConversationManagerKit.getInstance().setProviderData(conversationInfoList);
        }

        // Paging resets to offset 0 and the first 20 friends are requested again.
        ConversationManagerKit.getInstance().setOffset(0);
        ConversationManagerKit.getInstance().getMyFriends(0, 20);


        ToastUtil2.show(result.info);
        dismiss();

    }

    @Override
    public void onRemarkFail(String error) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_bz);


        nickNameText = findViewById(R.id.nick_name_text);
        editText = findViewById(R.id.set_bz_edit);
        cancelText = findViewById(R.id.cancel_text);
        saveText = findViewById(R.id.save_text);

        presenter = new RemarkPresenter(this);
        try {
            // Input is limited by LengthLimitFilter with 16; an exception while setting it is only
            // printed.
            editText.setFilters(new InputFilter[]{new LengthLimitFilter(16)});
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The current title is prefilled only when it is a real remark: non-empty, a nickname is
        // known and the two differ. Example: title "Ann" with nickname "ann99" prefills "Ann";
        // title "ann99" leaves the field empty.
        if (!TextUtils.isEmpty(currentTitle) && (defaultName != null) && !currentTitle.equals(defaultName)) {
            editText.setText(currentTitle);
            editText.setSelection(currentTitle.length());
        }

        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();


        //设置昵称
        nickNameText.setText("昵称：" + defaultName);

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable editContent = editText.getText();


                // Empty input is sent as "", which clears the remark.
                if (TextUtils.isEmpty(editContent.toString())) {
                    newName = "";
                } else {
                    newName = editContent.toString();
                }

                hideKeyboard(activity);
                //修改备注
                presenter.updateRemark(conversationId, newName);

                // Closed right after sending; the result arrives later in onRemarkSuccess or
                // onRemarkFail.
                dismiss();
            }

        });

        // The back key can close the dialog, while outside touches cannot after the earlier false.
        setCancelable(true);
    }

    /**
     * 隐藏虚拟键盘
     */
    public static void hideKeyboard(Activity activity) {
        try {
            View v = activity.getCurrentFocus();
            if (v != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
