/*
 * Opens a one-to-one chat screen in two server steps before showing ChatFragment. chat() takes the
 * ChatInfo from an offline push message or from the "chatInfo" extra and asks the presenter for
 * intimacy data. getUsetIntimacy creates the fragment and fills mChatInfo with tips, gifts and
 * quick replies, then asks for the peer user. getUserSuccess then sets the chat name and mounts
 * the fragment. A loading dialog is posted 1000 ms after chat() starts, so it appears only when
 * loading takes longer, and it is removed once the user arrives or the activity is destroyed.
 */
package com.tencent.qcloud.tim.uikit.ui.chat;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.dalretec.torvatix.data.model.ChatRequest;
import com.dalretec.torvatix.data.model.gift.Gift;
import com.dalretec.torvatix.data.model.msg.SendMsgInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.thirdpush.OfflineMessageDispatcher;
import com.tencent.qcloud.tim.uikit.R;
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
import app.util.StatusBarUtils;
import app.util.ToastUtil2;
import app.util.GsonUtils;
import app.data.model.UserInfo2;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * mChatInfo and mChatFragment are shared across the callback chain and stay null until chat() and
 * getUsetIntimacy have run.
 */
public class ChatActivity extends BaseActivity<ChatPresenter> implements ChatView {
    private static final String TAG = ChatActivity.class.getSimpleName();

    private ChatLayout mChatLayout;
    private ChatInfo mChatInfo;
    private TitleBarLayout mTitleBar;
    private ChatFragment mChatFragment;
    private UserInfo2 mUserInfo;
    private LiveVideoController loadingDialog;//加载框
    /**
     * Main-thread handler for the delayed loading dialog; its pending callback is removed in
     * getUserSuccess and onDestroy.
     */
    private Handler coutTimeHandler = new Handler();

    /**
     * Called from init and from onNewIntent, so a new intent restarts the whole load for a
     * possibly different peer.
     */
    private void chat(Intent intent) {
        Bundle bundle = intent.getExtras();
        AppLog.debug(TAG, "bundle: " + bundle + " intent: " + intent);
        if (bundle == null) {
            startSplashActivity(null);
            return;
        }
        // A parsed push message takes priority over the extras and is written back into the bundle
        // under the same "chatInfo" key.
        OfflineMessageBean bean = OfflineMessageDispatcher.parseOfflineMessage(intent);
        if (bean != null) {
            mChatInfo = new ChatInfo();
            mChatInfo.setType(bean.chatType);
            mChatInfo.setId(bean.sender);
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
        ConversationInfo conversationInfo = new ConversationInfo();
        conversationInfo.setId(mChatInfo.getId());
        ConversationManagerKit.getInstance().isInUnRead(conversationInfo);
        // The dialog shows only if getUserSuccess has not removed this callback within 1000 ms.
        coutTimeHandler.postDelayed(timeRunnerable, 1000);
        presenter.loadIntimacy(mChatInfo.getId());
    }

    /**
     * Does nothing when no handler is registered; callers return right after, so no chat is loaded
     * in that case.
     */
    private void startSplashActivity(Bundle bundle) {
        if (null != ChatActionFactory.getHandler()) {
            ChatActionFactory.getHandler().startSplash(this);
        }
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public int getContentViewId() {
        // In teen mode the teen screen is started and finish() is requested, but the layout is
        // still returned and the status bar still set up.
        if (PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.TEEN_MODE, false)) {
            ButtonActionHandler actionHandler = ChatActionFactory.getHandler();
            if(null != actionHandler) {
                actionHandler.startTeenMode(this);
            }
            finish();
        }
        isStatusBarTextBlack = false;
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.setStatusBarMode(true, this);
        return R.layout.chat_activity;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        chat(intent);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        presenter = new ChatPresenter(this);
    }

    /**
     * Last step of the load chain: it cancels the pending or visible loading dialog whether or not
     * the chat can open.
     */
    @Override
    public void getUserSuccess(UserInfo2 content) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (timeRunnerable != null) {
            coutTimeHandler.removeCallbacks(timeRunnerable);
        }
        Bundle bundle = new Bundle();
        // The fragment is mounted only while the IM SDK reports a logged-in state and a user came
        // back; otherwise the splash handler is used.
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED
                && content != null) {
            mUserInfo = content;
            NotifyPermissionHelper.getInstance().setTarget("p2p", mUserInfo.userid);
            mChatInfo.setId(mUserInfo.userid);
            // A remark name wins over the nickname: remarkname "" with nickname "Ann" gives the
            // chat name "Ann".
            if (TextUtils.isEmpty(mUserInfo.remarkname)) {
                mChatInfo.setChatName(mUserInfo.nickname);
            } else {
                mChatInfo.setChatName(mUserInfo.remarkname);
            }
            bundle.putSerializable("chatInfo", mChatInfo);
            bundle.putString("userInfo", GsonUtils.toJson(mUserInfo));
            // Any exception from setArguments is swallowed so that the replace below still runs.
            try {
                mChatFragment.setArguments(bundle);
            } catch (Exception ignored) {
            }
            // commitAllowingStateLoss lets the replace go through even if the activity state has
            // already been saved.
            getFragmentManager().beginTransaction()
                    .replace(R.id.empty_view, mChatFragment)
                    .commitAllowingStateLoss();
        } else {
            startSplashActivity(bundle);
        }
    }

    @Override
    public void getUserFailed(String msg) {
        ToastUtil2.show("获取对方用户信息失败，错误信息为：" + msg);
        finish();
    }

    @Override
    public void getUsetIntimacy(ChatRequest response) {
        // A new fragment is made on every response, so a new intent replaces the earlier fragment
        // rather than reusing it.
        mChatFragment = new ChatFragment();
        if (response != null && mChatFragment != null) {
            mChatFragment.setChat_card_num(response.chat_card_num);

        }
        // With no response the ChatInfo extras are skipped, but the user is still loaded so the
        // chat can open.
        if (response == null) {
            presenter.loadUser(mChatInfo.getId());
            return;
        }
        // Guardian and top_tips may be absent from the response.
        if (response.guardian != null) {
            mChatInfo.setIntimacy(response.guardian.guardscore);
        }

        // Text and color lists are filled at the same index: two tips give texts [t0, t1] and
        // colors [c0, c1].
        List<String> remindList = new ArrayList<>();
        List<String> remindcolorList = new ArrayList<>();
        if (response.top_tips != null && response.top_tips.size() > 0) {
            for (int i = 0; response.top_tips.size() > i; i++) {
                remindList.add(response.top_tips.get(i).text);
                remindcolorList.add(response.top_tips.get(i).color);
            }
        }
        mChatInfo.setRemind(remindList);
        // Gifts and quick replies are copied from the RealmLists into plain ArrayLists before
        // being stored on mChatInfo.
        List<Gift> giftsList = new ArrayList<>();
        RealmList<Gift> topgifts = response.topgifts;
        if (topgifts != null && topgifts.size() > 0) {
            for (int i = 0; response.topgifts.size() > i; i++) {
                giftsList.add(response.topgifts.get(i));
            }
        }
        List<String> quickReplyList = new ArrayList<>();
        RealmList<String> quickreply = response.quickreply;
        if (quickreply != null && quickreply.size() > 0) {
            for (int i = 0; i < response.quickreply.size(); i++) {
                quickReplyList.add(response.quickreply.get(i));
            }
        }
        mChatInfo.setSend_card(response.send_card);
        mChatInfo.setGifts(giftsList);
        mChatInfo.setQuickReply(quickReplyList);
        mChatInfo.setRemindcolor(remindcolorList);
        mChatInfo.setChatTips(response.chatTips);
        mChatInfo.setChatTips_style(response.chat_tips_style);
        // Loads the peer user only after mChatInfo is filled, so getUserSuccess sends a complete
        // ChatInfo to the fragment.
        presenter.loadUser(mChatInfo.getId());
    }

    @Override
    public void requestRoomInfoSuccess(ChatRequest response) {

    }

    @Override
    public void requestRoomInfoFail(String msg) {

    }

    @Override
    public void showChatHintDialog(SendMsgInfo userInfo) {

    }

    @Override
    public void initView() {
        // Created before init runs, so timeRunnerable can show it.
        loadingDialog = new LiveVideoController(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        AppLog.debug(TAG, "onNewIntent");
        super.onNewIntent(intent);
        chat(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // While the chat is visible, the notification helper is pointed at this peer.
        if (mChatInfo != null) {
            NotifyPermissionHelper.getInstance().setTarget("p2p", mChatInfo.getId());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The notification target is cleared to "none" whenever the screen leaves the foreground.
        NotifyPermissionHelper.getInstance().setTarget("none", null);
    }

    /**
     * Ignored until getUsetIntimacy has created the fragment. A title that differs from the
     * nickname becomes the remark: nickname "Ann" with title "Boss" stores remark "Boss", while
     * title "Ann" clears the remark to "".
     */
    public void setTitle(String title) {
        if (mChatFragment == null) {
            return;
        }
        if (mUserInfo != null && !title.equals(mUserInfo.nickname)) {
            mChatFragment.setUserInfo(title);
            mUserInfo.remarkname = title;
        } else {
            mChatFragment.setUserInfo("");
            if (mUserInfo != null) {
                mUserInfo.remarkname = "";
            }
        }
        mChatFragment.setTitle(title);
    }

    /**
     * Only shows the dialog; hiding it is left to getUserSuccess.
     */
    private Runnable timeRunnerable = new Runnable() {
        @Override
        public void run() {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before the fragment exists are dropped here.
        if (mChatFragment != null) {
            mChatFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending dialog post from running after the activity is gone, for example after
        // getUserFailed finishes it.
        if (timeRunnerable != null && coutTimeHandler != null) {
            coutTimeHandler.removeCallbacks(timeRunnerable);
        }
    }
}
