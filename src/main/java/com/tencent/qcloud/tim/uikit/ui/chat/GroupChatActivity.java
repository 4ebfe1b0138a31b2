/*
 * Hosts a chat screen whose target comes from the launching intent, either as an offline push
 * message or as a serialized ChatInfo, and falls back to the splash screen when neither is usable.
 * chat() shows a loading dialog and asks ChatPresenter for room and intimacy data. The ChatView
 * callbacks then fill the shared mChatInfo and place a GroupChatFragment into R.id.empty_view,
 * with the arguments "chatInfo" and a JSON "userInfo". loadingDialog is assigned only in initView,
 * and chat() calls show() on it without a null check, so initView must run before init. An IM
 * listener registered in init caches guess settings and forwards room-join messages to the
 * fragment. NotifyPermissionHelper's target is "p2p" while the screen is resumed and "none" while
 * it is paused.
 */
package com.tencent.qcloud.tim.uikit.ui.chat;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.rallarix.apppublicmodule.msg.custommsg.BarrageMsg;
import com.rallarix.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.rallarix.apppublicmodule.msg.custommsg.GuessSet;
import com.rallarix.apppublicmodule.msg.custommsg.TeamJoinMsg;
import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.dalretec.torvatix.data.model.BarrageInfo;
import com.dalretec.torvatix.data.model.ButtonInfo;
import com.dalretec.torvatix.data.model.ChatRequest;
import com.dalretec.torvatix.data.model.ErrorDialogInfo;
import com.dalretec.torvatix.data.model.gift.Gift;
import com.dalretec.torvatix.data.model.msg.SendMsgInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.thirdpush.OfflineMessageDispatcher;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import app.chat.dialog.NotifyPermissionHelper;
import app.chat.presenter.ChatView;
import app.chat.presenter.ChatPresenter;

import app.log.AppLog;
import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;
import app.base.widget.dialog.LiveVideoController;
import app.util.GsonUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtil2;
import app.call.model.delete.DataCache;
import app.data.model.InitConfig;
import app.data.model.UserInfo2;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊天界面
 */
public class GroupChatActivity extends BaseActivity<ChatPresenter> implements ChatView {

    private static final String TAG = ChatActivity.class.getSimpleName();
    private ChatLayout mChatLayout;
    private TitleBarLayout mTitleBar;
    private ChatInfo mChatInfo;
    private ChatRequest mChat;
    private UserInfo2 mUserInfo;
    private GroupChatFragment mChatFragment;
    private LiveVideoController loadingDialog;
    private Handler coutTimeHandler = new Handler();
    private Runnable timeRunnerable = new Runnable() {
        @Override
        public void run() {
            if (loadingDialog == null) {
                return;
            }
        }
    };


    @Override
    public int getContentViewId() {
        // With teen mode stored as on, the registered handler opens its teen-mode screen and the
        // activity finishes, but the layout id is still returned so the base class can finish its
        // setup.
        if (PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.TEEN_MODE, false)) {
            ButtonActionHandler handler = ChatActionFactory.getHandler();
            if (handler != null) {
                handler.startTeenMode(this);
            }
            finish();
        }
        isStatusBarTextBlack = false;
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setStatusBarStyle(true,this);
        return R.layout.chat_activity;
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Assigned after super so that the presenter in use is a ChatPresenter bound to this
        // activity as its ChatView.
        presenter = new ChatPresenter(this);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void initView() {
        loadingDialog = new LiveVideoController(this);
    }

    private IMEventListener msgListener;

    @Override
    public void init() {
        chat(getIntent());
        msgListener =
                new IMEventListener() {
                    @Override
                    public void onNewCustomMessage(UserModel userModel, BaseCustomMsg customMsg) {
                        super.onNewCustomMessage(userModel, customMsg);
                        receiveNewMsg(customMsg);
                    }

                    @Override
                    public void onRecNewNotifyMsg(UserModel userModel, BaseCustomMsg customMsg) {
                        super.onRecNewNotifyMsg(userModel, customMsg);
                        if (customMsg == null) {
                            return;
                        }

                        // A guess_setting notification copies a non-empty guess_set into the
                        // cached InitConfig and saves it back, so later reads of the cache see the
                        // new value; an empty guess_set or a missing config leaves the cache
                        // unchanged.
                        if(customMsg!=null && customMsg.cmd.equals("guess_setting")){
                            GuessSet guessSet = (GuessSet) customMsg;
                            InitConfig configInfo = DataCache.getInstance().getMsgIconInfo();
                            if(configInfo!=null && guessSet!=null && !TextUtils.isEmpty(guessSet.guess_set)){
                                configInfo.setting.setting_guess = guessSet.guess_set;
                                DataCache.getInstance().saveMsgIconInfo(configInfo);
                            }
                        }
                        // Every non-null notify message, guess_setting included, also goes through
                        // the same routing as ordinary custom messages.
                        receiveNewMsg(customMsg);
                    }
                };
        // The listener is added here and removed in onDestroy.
        TUIKit.addIMEventListener(msgListener);
    }


    /**
     * Resolves the chat target in this order: offline push data first, then the "chatInfo" extra;
     * each failing case ends in startSplashActivity with no request sent.
     */
    private void chat(Intent intent) {
        Bundle bundle = intent.getExtras();
        AppLog.debug(TAG, "bundle: " + bundle + " intent: " + intent);

        if (bundle == null) {
            startSplashActivity(null);
            return;
        }
        // For a push message the ChatInfo is built from only the sender id and chat type; name and
        // other fields are filled later by the presenter callbacks.
        OfflineMessageBean entity = OfflineMessageDispatcher.parseOfflineMessage(intent);
        if (entity != null) {
            mChatInfo = new ChatInfo();
            mChatInfo.setType(entity.chatType);
            mChatInfo.setId(entity.sender);
            bundle.putSerializable("chatInfo", mChatInfo);
            AppLog.debug(TAG, "offline mChatInfo: " + mChatInfo);
        } else {
            mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
            if (mChatInfo == null) {
                startSplashActivity(null);
                return;
            }
        }
        if (mChatInfo == null) {
            startSplashActivity(null);
            return;
        }

        // Only the id is set on this ConversationInfo, so isInUnRead works from the chat id alone.
        ConversationInfo conversationInfo = new ConversationInfo();
        conversationInfo.setId(mChatInfo.getId());
        ConversationManagerKit.getInstance().isInUnRead(conversationInfo);
        // The dialog stays up until getUserSuccess or getUsetIntimacy dismisses it.
        loadingDialog.show();
        coutTimeHandler.postDelayed(timeRunnerable, 1000);
        // Both requests are keyed by the chat id and report back through the ChatView callbacks
        // below.
        presenter.loadRoomInfo(mChatInfo.getId(), false);
        presenter.loadIntimacy(mChatInfo.getId());
    }


    private void startSplashActivity(Bundle bundle) {
        ButtonActionHandler handler = ChatActionFactory.getHandler();
        // With no ButtonActionHandler registered nothing happens and the activity stays open
        // without a chat fragment.
        if (handler == null) {
            return;
        }
        handler.startSplash(this);
    }


    @Override
    public void requestRoomInfoSuccess(ChatRequest data) {
    }


    @Override
    public void requestRoomInfoFail(String msg) {
        ToastUtil2.show(msg);
    }

    /**
     * Dismisses the loader, cancels the pending runnable, and only when the IM SDK reports logged
     * in and a user arrived, rewrites mChatInfo: the id becomes the user's userid, and the name is
     * the remark name when present, else the nickname. Example: remarkname "" and nickname "Ann"
     * give chat name "Ann".
     */
    @Override
    public void getUserSuccess(UserInfo2 userInfo) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        Runnable timeRunnerable = this.timeRunnerable;
        if (timeRunnerable != null) {
            coutTimeHandler.removeCallbacks(timeRunnerable);
        }
        Bundle bundle = new Bundle();
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED && userInfo != null) {
            mUserInfo = userInfo;
            NotifyPermissionHelper.getInstance().setTarget("p2p", mUserInfo.userid);
            mChatInfo.setId(mUserInfo.userid);
            if (TextUtils.isEmpty(mUserInfo.remarkname)) {
                mChatInfo.setChatName(mUserInfo.nickname);
            } else {
                mChatInfo.setChatName(mUserInfo.remarkname);
            }
            bundle.putSerializable("chatInfo", mChatInfo);
            bundle.putString("userInfo", GsonUtils.toJson(mUserInfo));
            if (mChatFragment == null || mChatFragment.isAdded()) {
                mChatFragment = new GroupChatFragment();
            }
            try {
                // A fresh fragment is used when none exists or the current one is already added,
                // so the arguments are set before the replace below.
                mChatFragment.setArguments(bundle);
            } catch (Exception e) {

            }
            // commitAllowingStateLoss lets the replace go through even after the activity state
            // was saved, at the cost of the change possibly not being restored.
            getFragmentManager().beginTransaction().replace(R.id.empty_view, mChatFragment).commitAllowingStateLoss();
        } else {
            // Not logged in, or no user returned, sends the user to the splash screen instead of
            // showing a chat.
            startSplashActivity(bundle);
        }
    }

    @Override
    public void getUserFailed(String msg) {
        ToastUtil2.show("获取对方用户信息失败，错误信息为：" + msg);
        // The screen closes because the chat cannot be built without the other user's data.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        //网络连接状态变化的广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Restores the "p2p" target that onPause cleared, using the current chat id.
        if (mChatInfo != null)
            NotifyPermissionHelper.getInstance().setTarget("p2p", mChatInfo.getId());
    }

    /**
     * A title that differs from the nickname is treated as a remark name. Example: nickname "Ann"
     * and title "Annie" set the fragment's user info and remarkname to "Annie"; title "Ann" sets
     * both to "". The fragment title is set to the given title either way.
     */
    public void setTitle(String title) {
        if (mChatFragment == null) {
            return;
        }
        if (null != mUserInfo && !title.equals(mUserInfo.nickname)) {
            mChatFragment.setUserInfo(title);
            mUserInfo.remarkname = title;
        } else  {
            mChatFragment.setUserInfo("");
            if (mUserInfo != null) {
                mUserInfo.remarkname = "";
            }
        }
        mChatFragment.setTitle(title);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the target while the screen is not in front.
        NotifyPermissionHelper.getInstance().setTarget("none", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending callback so the handler does not run it after the activity is gone.
        Runnable timeRunnerable = this.timeRunnerable;
        if (timeRunnerable != null && coutTimeHandler != null) {
            coutTimeHandler.removeCallbacks(timeRunnerable);
        }
        if (msgListener != null) {
            TUIKit.removeIMEventListener(msgListener);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        AppLog.debug(TAG, "onNewIntent");
        super.onNewIntent(intent);
        // A new intent reruns the whole lookup, so the dialog shows again and both presenter
        // requests are sent again for the new target.
        chat(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded by hand to the fragment shown through getFragmentManager.
        if (mChatFragment != null) {
            mChatFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void getUsetIntimacy(ChatRequest data) {
        // A new fragment is built on every intimacy response, so a repeat call (for example after
        // onNewIntent) replaces the shown fragment instead of updating it; getUserSuccess reuses
        // whatever instance this line last created unless it is already added.
        mChatFragment = new GroupChatFragment();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        this.mChat = data;
        // Guardian and top_tips may be absent from the response.
        if (mChat.guardian != null) {
            mChatInfo.setIntimacy(mChat.guardian.guardscore);
        }
        // Tip texts and colors are collected in step, so index i of remind and of remindcolor
        // belong to the same tip. Example: tips (A, c1) and (B, c2) give remind [A, B] and
        // remindcolor [c1, c2].
        List<String> remind = new ArrayList<>();
        List<String> remindcolor = new ArrayList<>();
        if (data.top_tips != null && data.top_tips.size() > 0) {
            for (int i = 0; data.top_tips.size() > i; i++) {
                remind.add(data.top_tips.get(i).text);
                remindcolor.add(data.top_tips.get(i).color);
            }
        }
        mChatInfo.setRemind(remind);

        // Gifts and quick replies are copied into new lists; a null or empty source gives an empty
        // list, never null.
        List<Gift> gifts = new ArrayList<>();
        if (data.topgifts != null && data.topgifts.size() > 0) {
            for (int i = 0; data.topgifts.size() > i; i++) {
                gifts.add(data.topgifts.get(i));
            }
        }
        List<String> quickReplys = new ArrayList<>();
        if (data.quickreply != null && data.quickreply.size() > 0) {
            for (int i = 0; data.quickreply.size() > i; i++) {
                quickReplys.add(data.quickreply.get(i));
            }
        }
        mChatInfo.setSend_card(data.send_card);
        mChatInfo.setGifts(gifts);
        mChatInfo.setQuickReply(quickReplys);
        mChatInfo.setRemindcolor(remindcolor);
        mChatInfo.setChatTips(data.chatTips);
        mChatInfo.setChatTips_style(data.chat_tips_style);
        Bundle bundle = new Bundle();
        // When not logged in, mChatInfo is still updated and the dialog already dismissed, but the
        // new fragment is not shown.
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            NotifyPermissionHelper.getInstance().setTarget("p2p", mChatInfo.getId());
            bundle.putSerializable("chatInfo", mChatInfo);
            // userInfo carries whatever mUserInfo holds now, which only getUserSuccess sets.
            bundle.putString("userInfo", GsonUtils.toJson(mUserInfo));
            try {
                mChatFragment.setArguments(bundle);
            } catch (Exception e) {

            }
            getFragmentManager().beginTransaction().replace(R.id.empty_view, mChatFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Builds the error dialog from the send result: a non-empty buttons list is used as is, else a
     * single button is wrapped in a one-item list, else no buttons are set.
     */
    @Override
    public void showChatHintDialog(SendMsgInfo msgInfo) {
        ErrorDialogInfo errorDialogInfo = new ErrorDialogInfo();
        errorDialogInfo.content = msgInfo.content;
        errorDialogInfo.status = msgInfo.status;
        if (msgInfo.buttons != null && !msgInfo.buttons.isEmpty()) {
            errorDialogInfo.button = msgInfo.buttons;
        } else if (msgInfo.button != null) {
            List<ButtonInfo> buttons = new ArrayList<>();
            buttons.add(msgInfo.button);
            errorDialogInfo.button = buttons;
        }
        // With no handler registered, no dialog is shown.
        ButtonActionHandler handler = ChatActionFactory.getHandler();
        if (handler != null) {
            handler.showErrorDialog(this, errorDialogInfo);
        }
    }

    private void receiveNewMsg(BaseCustomMsg customMsg) {
        // Only CHATROOM_JOIN has an effect; a join arriving before a fragment exists is ignored.
        if ("DANMU_GIFT".equals(customMsg.cmd)) {
            BarrageInfo bean = ((BarrageMsg) customMsg).barrage;
        }  else if (customMsg.cmd.equals("firstPaySuccess")) {
        } else if (customMsg.cmd.equals("CHATROOM_JOIN")) {
            // The join message is passed to the current fragment, so it reaches whichever fragment
            // the latest callback created.
            TeamJoinMsg customMsg1 = ((TeamJoinMsg) customMsg);
            if (mChatFragment != null) {
                mChatFragment.joinRoom(customMsg1);
            }
        }
    }
}
