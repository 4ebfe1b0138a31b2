/*
 * Shows the chat conversation list in a BaseFrameView and sends taps on to chat screens.
 * onViewReady wires the list: a tap opens ChatActivity through startChat, a long press opens
 * MessageSettingDialog2, and an IM event listener loads the conversations after login succeeds. It
 * also fetches the user with id "10000" and passes that user to the layout. showPopMenu and
 * buildPopMenuActions share the popMenuActions list: the menu adapter is given that list, and the
 * list is then rebuilt. unbindViews removes the IM listener that onViewReady registered.
 */
package com.rallarix.lm.module.msg.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.rallarix.baselibs.base.BaseFrameView;
import com.rallarix.lm.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.ui.chat.ChatActivity;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import app.chat.dialog.MessageSettingDialog2;

import app.AppContext;
import app.call.api.UserRepository2;
import app.call.model.delete.DataCache;
import app.data.model.UserInfo2;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息界面
 */

public class Msg_ragment extends BaseFrameView {
    /**
     * Read once in onViewReady from UserRepository2.getCurrentUser() and not refreshed afterwards.
     */
    private UserInfo2 userInfo;
    @BindView(R.id.conversation_layout)
    public ConversationLayout mConversationLayout;
    @BindView(R.id.rootView)
    public View rootView;
    private PopupWindow popupWindow;
    private ListView popMenuListView;
    private PopDialogAdapter popDialogAdapter;
    private List<PopMenuAction> popMenuActions;
    /**
     * Kept so that unbindViews can remove the same listener instance that onViewReady added to
     * TUIKit.
     */
    private IMEventListener imEventListener;


    /**
     * Rebuilds popMenuActions in place rather than replacing it, so code holding the list sees the
     * new actions. Example: onViewReady calls it with position -1 and null info, so the pin action
     * is skipped and the list holds only the delete action.
     */
    private void buildPopMenuActions(final int position, final ConversationInfo info) {
        List<PopMenuAction> actions = new ArrayList<>();
        PopMenuAction top = new PopMenuAction();
        if (info != null) {
            // The pin label follows the conversation's current state: a pinned conversation gets
            // the quit_chat_top text, and an unpinned one gets chat_top.
            top.setActionName(getResources().getString(info.isPinned() ? R.string.quit_chat_top : R.string.chat_top));
        } else {
            top.setActionName(getResources().getString(R.string.chat_top));
        }
        top.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.setConversationTop(position, (ConversationInfo) data);
            }
        });
        if (mConversationLayout.getConversationList().getAdapter().getItem(0) != null) {
            // The pin action is added only for a non-negative position whose conversation id is
            // not "10000".
            if (position >= 0 && !TextUtils.equals(mConversationLayout.getConversationList().getAdapter().getItem(position).getId(), "10000")) {
                actions.add(top);
            }
        }

        PopMenuAction delete = new PopMenuAction();
        delete.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.deleteConversation(position, (ConversationInfo) data);
            }
        });
        delete.setActionName(getResources().getString(R.string.chat_delete));
        actions.add(delete);

        // The list is cleared and refilled rather than reassigned, because the same object is
        // shared with the pop-up adapter.
        popMenuActions.clear();
        popMenuActions.addAll(actions);
    }


    /**
     * Does nothing when there are no actions. Otherwise it inflates a fresh menu view, relabels
     * the pin action to match the conversation's state, binds the shared list to a new adapter and
     * shows the window at (x, y).
     */
    private void showPopMenu(final int position, final ConversationInfo info, float x, float y) {
        if (popMenuActions == null || popMenuActions.size() == 0) {
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_menu_layout, null);
        popMenuListView = view.findViewById(R.id.pop_menu_list);
        popMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int pos, long id) {
                PopMenuAction action = popMenuActions.get(pos);
                if (action.getActionClickListener() != null) {
                    // Passes the row position and conversation captured when the menu opened, not
                    // the menu item index pos.
                    action.getActionClickListener().onActionClick(position, info);
                }
                popupWindow.dismiss();
            }
        });

        for (int i = 0; i < popMenuActions.size(); i++) {
            PopMenuAction action = popMenuActions.get(i);
            if (info.isPinned()) {
                if (action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                    action.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    action.setActionName(getResources().getString(R.string.chat_top));
                }
            }
        }
        popDialogAdapter = new PopDialogAdapter();
        popMenuListView.setAdapter(popDialogAdapter);
        popDialogAdapter.setDataSource(popMenuActions);
        // Runs after the adapter has been given popMenuActions, so the adapter's list is refilled
        // for this row's position and info.
        buildPopMenuActions(position, info);
        popupWindow = PopWindowUtil.popupWindow(view, rootView, (int) x, (int) y);
        // Closes the menu automatically after 10000 ms (10 seconds) if the user has not picked an
        // action.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        }, 10000);
    }

    /**
     * Builds a ChatInfo from the conversation, with type 2 for a group and 1 otherwise, and starts
     * ChatActivity with it under the "chatInfo" extra.
     */
    private void startChat(ConversationInfo info) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(info.isGroup() ? 2 : 1);
        chatInfo.setId(info.getId());
        chatInfo.setChatName(info.getTitle());
        Intent chatIntent = new Intent(AppContext.getContext(), ChatActivity.class);
        chatIntent.putExtra("chatInfo", chatInfo);
        // Needed because the activity is started from the application context rather than from an
        // Activity.
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(chatIntent);
    }

    private void showPopMenuAt(View rowView, int position, ConversationInfo info) {
        float x = rowView.getX();
        // Anchors the menu at the row's left edge and vertical middle. getHeight() / 2 is integer
        // division, so a row at y 300 with height 101 gives 350.
        float y = rowView.getY() + rowView.getHeight() / 2;
        showPopMenu(position, info, x, y);
    }


    public void refreshTip() {
        if (mConversationLayout != null) {
            mConversationLayout.setTip();
        }
    }

    public void getCustomUserInfo() {
        // The Single's Disposable is not kept, so the callbacks can arrive after the views have
        // been unbound.
        UserRepository2.getUserInfo("10000").subscribe(new SingleObserver<UserInfo2>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(UserInfo2 value) {
                // Checked because unbind sets mConversationLayout to null and the reply may arrive
                // later.
                if (mConversationLayout != null) {
                    mConversationLayout.upLoadCustomInfo(value);
                }
                // The user is cached only on success; on error the layout receives null and
                // DataCache is left unchanged.
                DataCache.getInstance().setCurrentUser(value);

            }

            @Override
            public void onError(Throwable e) {
                if (mConversationLayout != null) {
                    mConversationLayout.upLoadCustomInfo(null);
                }
            }
        });
    }

    @Override
    public void unbindViews() {
        super.unbindViews();
        // Stops TUIKit from calling the listener that onViewReady created, since that listener
        // uses mConversationLayout.
        TUIKit.removeIMEventListener(imEventListener);
    }

    public Msg_ragment(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Must be created before buildPopMenuActions runs below, because that method calls clear()
        // on this list.
        popMenuActions = new ArrayList<>();
        mConversationLayout.initDefault();
        userInfo = UserRepository2.getCurrentUser();
        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversation) {
                List<String> list = new ArrayList<String>();
                list.add(userInfo.realmGet$userid());
                list.add(conversation.getId());

                startChat(conversation);
            }
        });
        mConversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo conversation) {
                MessageSettingDialog2 dialog = new MessageSettingDialog2(getContext(), conversation, position, false);
                dialog.show();
            }
        });
        buildPopMenuActions(-1, null);
        // Each call to onViewReady registers a new listener, and the loggedIn flag belongs to that
        // listener only.
        TUIKit.addIMEventListener(imEventListener = new IMEventListener() {
            // 仅在首次登录成功时加载会话列表
            private boolean loggedIn;

            @Override
            public void imLoginSuccess() {
                super.imLoginSuccess();
                if (loggedIn) {
                    return;
                }
                loggedIn = true;
                if (mConversationLayout != null) {
                    mConversationLayout.loadConversation();
                }
            }
        });
        getCustomUserInfo();
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_coversation_framgnet_intimate;
    }


}
