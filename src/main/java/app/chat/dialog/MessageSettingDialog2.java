/*
 * Shows a conversation's settings popup with pin, delete-message, remark and friend add or remove
 * rows. Which rows show is decided in onCreate from the id length, deleteFriendMode and the stored
 * INTIMATE_DATA list. Pin and delete-message go straight to ConversationManagerKit with the stored
 * position, while friend changes go through FriendPresenter and return to the callbacks here. The
 * remark row closes this dialog and opens a RemarkDialog, which needs the context to be an
 * Activity.
 */
package app.chat.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rallarix.baselibs.utils.PropertiesUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import app.util.ImageLoader2;
import app.util.ToastUtil2;
import app.data.model.ResultStatus;

/**
 * 消息 配置 弹窗 列表
 */
public class MessageSettingDialog2 extends Dialog implements FriendView {

    private TextView topText;
    private TextView friendText;
    private TextView deleteMessageText;
    private TextView remarkText;
    private TextView deleteFriendText;
    public Context context;
    /**
     * List index of the conversation, handed to the manager for pin and delete.
     */
    private int position;
    private ConversationInfo conversation;


    private RoundedImageView avatarView;
    private TextView nameText;

    private FriendPresenter presenter;
    /**
     * Set from the constructor's deleteOnly flag; besides choosing rows it changes what the
     * delete-message row and the delete-success callback do.
     */
    private boolean deleteFriendMode = false;

    public MessageSettingDialog2(@NonNull Context context, ConversationInfo conversation, int position, boolean deleteOnly) {
        super(context);
        this.conversation = conversation;
        this.context = context;
        this.position = position;
        this.deleteFriendMode = deleteOnly;

    }


    public MessageSettingDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onTipMsg(String msg) {
        ToastUtil2.show(msg);
    }

    @Override
    public void onTipMsg(int msgResId) {

    }

    /**
     * Runs once the add call succeeds. Each stored id is compared exactly, so the id is appended
     * only when absent. Example: stored "a1,b2" with id "b2" leaves the store unchanged; id "c3"
     * gives "a1,b2,c3"; an empty store gives "c3".
     */
    @Override
    public void setFriendsSuccess(ResultStatus result) {
        String intimateString = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.INTIMATE_DATA, "");
        boolean stored = false;
        for (String id : intimateString.split(",")) {
            if (id.equals(conversation.getId())) {
                stored = true;
                break;
            }
        }
        if (!stored) {
            String putIntimate = "";
            if (TextUtils.isEmpty(intimateString)) {
                putIntimate = conversation.getId();
            } else {
                putIntimate = intimateString + "," + conversation.getId();
            }
            PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.INTIMATE_DATA, putIntimate);
        }
        ToastUtil2.show(result.info);
        dismiss();
    }

    /**
     * Failure leaves the dialog open and nothing is shown from here.
     */
    @Override
    public void setFriendsFail(String error) {

    }

    @Override
    public void onDeleteFriendSuccess(ResultStatus result) {
        // The manager is told of a removed friend only in delete-friend mode; otherwise the info
        // text is shown and the dialog closes.
        if (deleteFriendMode) {
            ConversationManagerKit.getInstance().delFriendSuccess();
        }
        ToastUtil2.show(result.info);
        dismiss();
    }

    @Override
    public void onDeleteFriendFail(String error) {

    }

    /**
     * Set in onCreate when the id is found in the stored list; it picks the delete or add row and
     * whether delete gets a handler.
     */
    private boolean isIntimate = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_set_message);

        // Color 0 makes the window background fully transparent, so only the layout draws.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCanceledOnTouchOutside(false);


        // Created in onCreate, so friend requests work only after the dialog has been created.
        presenter = new FriendPresenter(this);


        avatarView = findViewById(R.id.iv_photo);
        nameText = findViewById(R.id.iv_name);
        topText = findViewById(R.id.top_message);
        friendText = findViewById(R.id.set_mi_you);
        deleteMessageText = findViewById(R.id.del_message);
        remarkText = findViewById(R.id.set_bz_name);
        deleteFriendText = findViewById(R.id.del_mi_you);

        // Only the first icon URL is loaded; a null or empty list leaves the avatar unchanged.
        if (conversation != null && conversation.getIconUrlList() != null && conversation.getIconUrlList().size() > 0) {
            ImageLoader2.getInstance().load2(conversation.getIconUrlList().get(0), avatarView);
        }
        if (conversation != null) {
            // A non-empty title takes priority over the nickname.
            if (TextUtils.isEmpty(conversation.getTitle())) {
                nameText.setText(conversation.getNickName());
            } else {
                nameText.setText(conversation.getTitle());
            }
        }
        // The label follows the pin state; with no conversation the unpinned label is used.
        if (conversation != null && conversation.isPinned()) {
            topText.setText("取消置顶");
        } else {
            topText.setText("置顶聊天");
        }

        // Ids of five characters or fewer hide pin, friend and remark: "10001" hides them,
        // "100001" shows them. With no conversation all three stay visible.
        if (this.conversation != null && this.conversation.getId().length() <= 5) {
            topText.setVisibility(View.GONE);
            friendText.setVisibility(View.GONE);
            remarkText.setVisibility(View.GONE);

        } else {
            topText.setVisibility(View.VISIBLE);
            friendText.setVisibility(View.VISIBLE);
            remarkText.setVisibility(View.VISIBLE);

        }
        // An empty store skips the scan and leaves isIntimate false.
        String intimateString = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.INTIMATE_DATA, "");
        if (!intimateString.isEmpty()) {
            String[] intimateArr = intimateString.split(",");
            for (int i = 0; i < intimateArr.length; i++) {
                // Skipped when no conversation was given.
                if (conversation != null && conversation.getId().equals(intimateArr[i])) {
                    isIntimate = true;
                    break;
                }

            }

        }
        //设置为好友
        if (deleteFriendMode) {
            // Runs after the id-length block and overrides it: delete-friend mode hides pin and
            // friend and shows delete, leaving remark as set before.
            topText.setVisibility(View.GONE);
            deleteFriendText.setVisibility(View.VISIBLE);
            friendText.setVisibility(View.GONE);
        } else {
            // For long ids the intimate flag shows exactly one of delete or add; otherwise only
            // the delete row is hidden and the friend row keeps its earlier state.
            if (this.conversation != null && this.conversation.getId().length() > 5) {
                topText.setVisibility(View.VISIBLE);
                if (isIntimate) {
                    deleteFriendText.setVisibility(View.VISIBLE);
                    friendText.setVisibility(View.GONE);
                } else {
                    deleteFriendText.setVisibility(View.GONE);
                    friendText.setText("设为好友");
                    friendText.setVisibility(View.VISIBLE);
                }

            } else {
                deleteFriendText.setVisibility(View.GONE);
            }
        }


        // Pin clicks hand the stored position and conversation to the manager, then close the
        // dialog.
        topText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConversationManagerKit.getInstance().setConversationTop(position, conversation);
                dismiss();

            }
        });

        deleteMessageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In delete-friend mode this row reports a removed friend to the manager without
                // any server call; otherwise it deletes the conversation at the stored position.
                if (deleteFriendMode) {
                    ConversationManagerKit.getInstance().delFriendSuccess();
                    dismiss();
                } else {
                    ConversationManagerKit.getInstance().deleteConversation(position, conversation);
                    dismiss();
                }

            }
        });

        if (deleteFriendMode) {
            deleteFriendText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the delete and waits for onDeleteFriendSuccess to close the dialog.
                    presenter.deleteFriend(conversation.getId());
                }
            });
        } else {
            // Delete gets a handler only when the id is already stored; right after sending the
            // delete, paging resets to offset 0 and the first 20 friends are requested, without
            // waiting for the answer.
            if (isIntimate) {
                deleteFriendText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.deleteFriend(conversation.getId());
                        ConversationManagerKit.getInstance().setOffset(0);
                        ConversationManagerKit.getInstance().getMyFriends(0, 20);

                    }
                });


            }
            // The id is stored once the server confirms, and only if not already present.
            friendText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.setFriends(conversation.getId());
                }
            });
        }

        remarkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                dismiss();
                // This dialog is dismissed first, then the remark dialog opens with id, title and
                // nickname; the cast throws ClassCastException unless this dialog was built with
                // an Activity.
                RemarkDialog remarkDialog = new RemarkDialog((Activity) context, conversation.getId(), conversation.getTitle(), conversation.getNickName());
                remarkDialog.show();


            }
        });


        // Runs last, so touches outside cancel this dialog despite the earlier false.
        setCanceledOnTouchOutside(true);


    }

}
