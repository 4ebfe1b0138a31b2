/*
 * Shows a conversation's options popup with avatar, name, pin label and friend add or remove rows,
 * and sends friend changes through a FriendPresenter whose results come back to the FriendView
 * callbacks here. Which rows show is decided in onCreate from the id length, the deleteOnly flag
 * and whether the id is in the comma-separated list stored under INTIMATE_DATA. A confirmed add
 * appends the id to that list and a confirmed delete notifies ConversationManagerKit; both show
 * the server's info text and close the dialog. The row views and the presenter exist only after
 * onCreate has run.
 */
package app.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Arrays;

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
public class ConversationTipsDialog extends Dialog implements FriendView {

    private TextView topText;
    private TextView friendText;
    private TextView deleteMessageText;
    private TextView remarkText;
    private TextView deleteFriendText;
    public Context context;
    private TextView nextText;
    private int position;
    private ConversationInfo conversation;


    private RoundedImageView avatarView;
    private TextView nameText;

    private FriendPresenter presenter;
    /**
     * When true, only the delete-friend row is offered, whatever the stored list says.
     */
    private boolean deleteOnly = false;

    /**
     * Every friend click reads conversation.getId(), so friend actions need a non-null
     * conversation from this constructor.
     */
    public ConversationTipsDialog(@NonNull Context context, ConversationInfo conversation, int position, boolean deleteOnly) {
        super(context);
        this.conversation = conversation;
        this.context = context;
        this.position = position;
        this.deleteOnly = deleteOnly;

    }


    /**
     * This constructor leaves conversation null, so onCreate skips the avatar and name and the
     * intimate-list lookup.
     */
    public ConversationTipsDialog(@NonNull Context context, int themeResId) {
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
     * Runs after the presenter's add call succeeds. The stored string is split on commas and
     * searched for an exact id, so this method never appends an id already present. Example:
     * stored "a1,b2" with id "c3" gives "a1,b2,c3"; an empty store gives just "c3".
     */
    @Override
    public void setFriendsSuccess(ResultStatus result) {
        String intimateString = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.INTIMATE_DATA, "");
        if (!Arrays.asList(intimateString.split(",")).contains(conversation.getId())) {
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
        // Only the manager is told; the stored INTIMATE_DATA list is left as it is.
        ConversationManagerKit.getInstance().delFriendSuccess();
        ToastUtil2.show(result.info);
        dismiss();
    }

    @Override
    public void onDeleteFriendFail(String error) {

    }

    /**
     * Set in onCreate when the conversation id appears in the stored list; it chooses between the
     * delete and add rows and decides whether the delete row gets a click handler.
     */
    private boolean isIntimate = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.message_second_tips);

        // Color 0 makes the window background fully transparent, so only the layout draws.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCanceledOnTouchOutside(false);


        // Created here, so friend requests and their callbacks are available only once the dialog
        // has been created.
        presenter = new FriendPresenter(this);


        avatarView = findViewById(R.id.iv_photo);
        nameText = findViewById(R.id.iv_name);
        topText = findViewById(R.id.top_message);
        friendText = findViewById(R.id.set_mi_you);
        deleteMessageText = findViewById(R.id.del_message);
        remarkText = findViewById(R.id.set_bz_name);
        deleteFriendText = findViewById(R.id.del_mi_you);

        nextText = findViewById(R.id.next_text);


        // Only the first icon URL is loaded; a null or empty list leaves the avatar as the layout
        // set it.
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

        // Ids of five characters or fewer hide the pin, friend and remark rows: "10001" hides
        // them, "100001" shows them. With no conversation all three stay visible.
        if (this.conversation != null && this.conversation.getId().length() <= 5) {
            topText.setVisibility(View.GONE);
            friendText.setVisibility(View.GONE);
            remarkText.setVisibility(View.GONE);

        } else {
            topText.setVisibility(View.VISIBLE);
            friendText.setVisibility(View.VISIBLE);
            remarkText.setVisibility(View.VISIBLE);

        }
        // Same comma-separated store that setFriendsSuccess appends to; an empty store skips the
        // scan and leaves isIntimate false.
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
        if (deleteOnly) {
            // This block runs after the id-length block and overrides it: delete-only mode hides
            // pin and friend and shows delete, while the remark row keeps its earlier state.
            topText.setVisibility(View.GONE);
            deleteFriendText.setVisibility(View.VISIBLE);
            friendText.setVisibility(View.GONE);
        } else {
            // For long ids the intimate flag shows exactly one of delete or add; for short ids or
            // no conversation only the delete row is hidden and the friend row keeps what the
            // id-length block set.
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


        // The next row only closes the dialog.
        nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });


        // Delete in this mode sends the request and waits for onDeleteFriendSuccess to close the
        // dialog.
        if (deleteOnly) {
            deleteFriendText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.deleteFriend(conversation.getId());
                }
            });
        } else {
            if (isIntimate) {
                deleteFriendText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.deleteFriend(conversation.getId());
                        // Right after sending the delete, paging is reset to offset 0 and the
                        // first 20 friends are requested, without waiting for the server's answer.
                        ConversationManagerKit.getInstance().setOffset(0);
                        ConversationManagerKit.getInstance().getMyFriends(0, 20);

                    }
                });


            }

            // The id is appended locally only once the server confirms, and only if not already
            // stored.
            friendText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.setFriends(conversation.getId());
                }
            });
        }


    }

    /**
     * Returns the friend row, which is null until onCreate has run.
     */
    public TextView getFriendText() {
        return friendText;
    }

}
