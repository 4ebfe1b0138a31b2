package com.tencent.qcloud.tim.uikit.ui.chat;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.chat.dialog.CustomMsgDrawListener;
import app.chat.callback.ActivityLauncher;
import app.call.api.UserRepository2;
import app.call.model.delete.DataCache;
import app.data.model.ReportReason;
import app.data.model.ResultStatus;
import app.data.model.UserInfo2;
import app.data.realm.team.MsgUserInfo2;
import app.gift.effect.GiftAnchorHolder;
import app.util.GsonUtils;
import app.util.ScreenUtils;
import app.util.ToastUtil2;

import cn.valtaren.tim_lib.MessageSettingDialog;

import com.rallarix.apppublicmodule.anim.GlobalAnimView;
import com.rallarix.apppublicmodule.msg.custommsg.TeamJoinMsg;
import com.rallarix.apppublicmodule.msg.custommsg.TipsTextMsg;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.MediaSelectorUtil;
import com.dalretec.torvatix.data.model.ChatRequest;
import com.tencent.liteav.util.BubbleDialog;
import com.tencent.liteav.util.BubbleLayout;
import com.tencent.liteav.util.Util;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.ui.ReportActivity;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.tencent.qcloud.tim.uikit.utils.GroupGiftDialog;

import app.log.AppLog;
import app.AppContext;

import java.io.File;
import java.util.List;

/**
 * Chat screen for one conversation, built from the "chatInfo" and "userInfo" arguments. It also
 * acts as the result listener for the gift picker opened from a sender's avatar.
 */
public class GroupChatFragment extends BaseFragment implements ChatFragmentMvpView, GroupGiftDialog.DialogResultListener {

    private static final String TAG = GroupChatFragment.class.getSimpleName();
    private View mBaseView;
    private ChatLayout mChatLayout;

    private ChatInfo mChatInfo;

    private TitleBarLayout mTitleBar;
    private BubbleDialog mCurrentDialog;
    private BubbleDialog.Position mPosition = BubbleDialog.Position.BOTTOM;

    private ChatRequest mChatRequest;

    private ChatFragmentPresenter presenter;
    private UserInfo2 chatUser;
    private ImageView next_message;
    private ImageView next_message_first;
    private TextView dot_num_tv;
    private UserInfo2 ownInfo;
    private RelativeLayout next_msg_rl;
    private int newMessageClickCount = 0;
    private GlobalAnimView globalAnimView;

    /**
     * Closes the bubble hint. Any failure, such as the dialog never having been created, is caught
     * and only printed.
     */
    private Runnable runnabledis = new Runnable() {
        @Override
        public void run() {
            try {
                mCurrentDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds and shows a yellow bubble under the title bar's report view. Sizes are converted from
     * dp: 15 for the pointer length, 16 for its width and 3 for the corner radius.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                View clickedView = mTitleBar.getReportView();
                BubbleLayout bl = new BubbleLayout(GroupChatFragment.this.getActivity());
                bl.setBubbleColor(GroupChatFragment.this.getActivity().getResources().getColor(R.color.yellow_FAA719));
                bl.setShadowColor(GroupChatFragment.this.getActivity().getResources().getColor(R.color.yellow_FAA719));
                bl.setLookLength(Util.dpToPx(GroupChatFragment.this.getActivity(), 15f));
                bl.setLookWidth(Util.dpToPx(GroupChatFragment.this.getActivity(), 16f));
                bl.setBubbleRadius(Util.dpToPx(GroupChatFragment.this.getActivity(), 3f));
                mCurrentDialog = new BubbleDialog(GroupChatFragment.this.getActivity())
                        .addContentView(LayoutInflater.from(GroupChatFragment.this.getActivity()).inflate(R.layout.dialog_view3, null))
                        .setClickedView(clickedView)
                        .setPosition(BubbleDialog.Position.BOTTOM)
                        .setTransParentBackground()
                        .setBubbleLayout(bl);
                mCurrentDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private boolean isFirstComein;

    private void initView() {
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        next_message = mBaseView.findViewById(R.id.next_message);
        next_message_first = mBaseView.findViewById(R.id.next_message_first);
        next_msg_rl = mBaseView.findViewById(R.id.next_msg_rl);
        dot_num_tv = mBaseView.findViewById(R.id.dot_num_tv);
        globalAnimView = mBaseView.findViewById(R.id.pop_msg_view);
        try {
            List<ConversationInfo> list = ConversationManagerKit.getInstance().getUnReadList();
            // The badge is only written when unread conversations exist. Otherwise the text in the
            // layout stays as it is.
            if (list != null && list.size() > 0) {
                dot_num_tv.setText(list.size() + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        next_msg_rl.setVisibility(View.GONE);
        next_msg_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ConversationInfo> list = ConversationManagerKit.getInstance().getUnReadList();
                // An empty list makes the click do nothing. The click count is not increased in
                // that case.
                if (list.size() == 0) {
                    return;
                }
                // The click count is saved on every successful jump. onActivityCreated reads it
                // back, so it carries across screens.
                newMessageClickCount++;
                PropertiesUtil.getInstance().putInt(PropertiesUtil.SpKey.NEXT_MESSAGE_CLICK, newMessageClickCount);
                // The next unread conversation is always the head of the list. It is removed so
                // the next click opens the following one.
                ConversationInfo conversationInfo = list.get(0);
                list.remove(0);
                ChatInfo chatInfo = new ChatInfo();
                // Group conversations map to type 2 and single chats to type 1. The check for type
                // 1 below relies on this.
                chatInfo.setType(conversationInfo.isGroup() ? 2 : 1);
                chatInfo.setId(conversationInfo.getId());
                chatInfo.setChatName(conversationInfo.getTitle());
                Intent intent = new Intent(AppContext.getContext(), ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                // The activity is started from the application context rather than from an
                // Activity, so the new-task flag is required.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContext.getContext().startActivity(intent);
            }
        });
        next_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                List<ConversationInfo> list = ConversationManagerKit.getInstance().getUnReadList();
                if (list.size() == 0) {
                    return;
                }
                newMessageClickCount++;


                PropertiesUtil.getInstance().putInt(PropertiesUtil.SpKey.NEXT_MESSAGE_CLICK, newMessageClickCount);
                ConversationInfo conversationInfo = list.get(0);
                list.remove(0);
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(conversationInfo.isGroup() ? 2 : 1);
                chatInfo.setId(conversationInfo.getId());
                chatInfo.setChatName(conversationInfo.getTitle());
                Intent intent = new Intent(AppContext.getContext(), ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContext.getContext().startActivity(intent);
            }
        });
        next_message_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ConversationInfo> list = ConversationManagerKit.getInstance().getUnReadList();
                if (list.size() == 0) {
                    return;
                }
                newMessageClickCount++;


                PropertiesUtil.getInstance().putInt(PropertiesUtil.SpKey.NEXT_MESSAGE_CLICK, newMessageClickCount);
                ConversationInfo conversationInfo = list.get(0);
                list.remove(0);
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(conversationInfo.isGroup() ? 2 : 1);
                chatInfo.setId(conversationInfo.getId());
                chatInfo.setChatName(conversationInfo.getTitle());
                Intent intent = new Intent(AppContext.getContext(), ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContext.getContext().startActivity(intent);
            }
        });
        // initDefault must run before setChatUser and setChatInfo, and before any customization of
        // the layout.
        mChatLayout.initDefault();
        // The 2 passed here matches the value used for group chats in the ChatInfo types built
        // below.
        mChatLayout.setChatUser(null, 2);
        mChatLayout.setChatInfo(mChatInfo, mChatRequest);
        presenter = new ChatFragmentPresenter(this);
        /**
         * 需要先 initDefault 后调用， 二次定制部分
         */
        if (!TextUtils.isEmpty(mChatInfo.chatTips)) {
            Gson gson = new Gson();
            TipsTextMsg tipsMsg = new TipsTextMsg();
            tipsMsg.msg = mChatInfo.chatTips;
            tipsMsg.style = mChatInfo.chatTips_style;
            // The tips line is wrapped as a custom message of type 100, with the serialized
            // TipsTextMsg under "info". The custom draw listener set below renders custom
            // messages, so the type and field names must stay matched to it.
            MessageInfo tipsMessage = MessageInfoUtil.buildCustomMessage("{\"type\":100,\"info\":" + gson.toJson(tipsMsg) + "}");
            // Message time is kept in seconds, so milliseconds are divided by 1000. For example,
            // 1700000000123 ms becomes 1700000000.
            tipsMessage.setMsgTime(System.currentTimeMillis() / 1000);
            mChatLayout.setMessagmeInfo(tipsMessage);

            // The delay of 500 ms gives the layout time to be measured before screen positions are
            // read. Without it, getLocationOnScreen and the container lookup could see positions
            // that are not laid out yet. This block only runs when chatTips is non-empty.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendOwnJoinAnim();
                    // The gift anchor is placed 30 dp in from the right edge, at the bottom of the
                    // screen.
                    GiftAnchorHolder.getInstance().setLocation(new int[]{ScreenUtils.screenWidth - ScreenUtils.dp2px(30f), ScreenUtils.screenHeight});
                    GiftAnchorHolder.getInstance().setContainer((ViewGroup) mBaseView.findViewById(R.id.messageActivityLayout));
                    // The fixed location array is filled in place with the on-screen position of
                    // the pop message view.
                    globalAnimView.getLocationOnScreen(GiftAnchorHolder.getInstance().getFixedLocation());
                }
            }, 500L);
        }
        mTitleBar = mChatLayout.getTitleBar();
        if (mChatInfo != null) {
            mTitleBar.setTitle(mChatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        }
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The settings action on the right is only wired for single chats, where chatUser names
        // the other party.
        if (mChatInfo.getType() == 1) {
            mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No settings dialog opens for the user id "10000".
                    if (chatUser != null && TextUtils.equals(chatUser.userid, "10000")) {
                        return;
                    }
                    report();
                }
            });
        }
        // This listener reads chatUser.userid, so it assumes a user was passed in the arguments.
        mTitleBar.setOnReportClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ReportActivity.class);
                intent.putExtra("userid", chatUser.userid);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
        });

        mChatLayout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMsgDrawListener());
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // The adapter position is shifted down by one before it is passed to the pop menu.
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                if (messageInfo == null) {
                    return;
                }
                UserInfo2 userInfo = DataCache.getInstance().getUserInfo();
                // Tapping your own avatar does not open the gift dialog.
                if (userInfo != null && userInfo.userid.equals(messageInfo.getFromUser())) {
                    return;
                }

                //送礼物逻辑
                GroupGiftDialog groupGiftDialog = new GroupGiftDialog(getActivity());
                groupGiftDialog.setFriendId(messageInfo.getFromUser()).setResult(GroupChatFragment.this);

                groupGiftDialog.show();
            }
        });
        mChatLayout.getCustomInputLayout().setStartActivityListener(new ActivityLauncher() {
            @Override
            public void startActivityForResult(Intent intent, int requestCode) {
                // Only request code 1012 is handled. It opens the media picker for one image, and
                // the result comes back through onActivityResult.
                if (requestCode == 1012) {
                    MediaSelectorUtil.selectImg(getActivity(), 1, true, null);
                }
            }
        });
    }

    private void report() {
        if (chatUser == null) {
            return;
        }
        int blocked = chatUser.blocked;//0未屏蔽，1屏蔽
        MessageSettingDialog chatSettingDialog = new MessageSettingDialog();
        chatSettingDialog.setData(chatUser, mChatInfo);
        chatSettingDialog.show(getFragmentManager(), "chat");
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // chatUser is parsed before the null check on mChatInfo. When no ChatInfo is given, the
        // view is left uninitialized and the later null checks on mChatLayout apply.
        mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        String s = bundle.getString("userInfo");
        chatUser = GsonUtils.fromJson(s, UserInfo2.class);
        if (mChatInfo == null) {
            return;
        }

        ownInfo = UserRepository2.getCurrentUser();

        newMessageClickCount = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.NEXT_MESSAGE_CLICK, 0);
        initView();
        /**
         * 需要先 initDefault 后调用， 二次定制部分
         */
        ChatLayoutHelper helper = new ChatLayoutHelper(getActivity());
        // The helper customizes the layout. It must run after initView, which calls initDefault.
        helper.customizeChatLayout(mChatLayout);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker result is accepted only when data is present and at least one item was
        // chosen. Only the first item is used.
        if (requestCode == PictureMimeType.ofImage() && data != null) {
            List<LocalMedia> imgList = PictureSelector.obtainMultipleResult(data);
            if (imgList == null || imgList.isEmpty()) {
                return;
            }
            String imgPath = imgList.get(0).getPath();
            String compressPath = imgList.get(0).getCompressPath();
            String path = imgList.get(0).getPath();
            // prefer the compressed file when one exists
            String filePath = imgPath;
            // An empty or null compress path falls back to the original path.
            if (!TextUtils.isEmpty(compressPath)) {
                filePath = compressPath;
            }
            File file = new File(filePath);
            String toType = PictureMimeType.fileToType(file);
            // Whether the file is a video or an image is decided from the file's type string, not
            // from the request code.
            boolean eqVideo = toType.startsWith("video");


            AppLog.e("eqVideo ====" + eqVideo + "   toType    " + toType + "   file===" + file + "    imgPath===" + imgPath + "  imgCompressPath====" + compressPath + "  path====" + path);
            if (eqVideo) {
                // For a video, the first frame is saved as a bitmap and used as the thumbnail for
                // the video message.
                Bitmap bitmap = PictureMimeType.getLocalVideoFirstPic(filePath);
                String jCamera = FileUtil.saveBitmap("JCamera", bitmap);
                MessageInfo info = MessageInfoUtil.buildVideoMessage(jCamera, filePath, imgList.get(0).getWidth(),
                        imgList.get(0).getHeight(), imgList.get(0).getDuration());
                mChatLayout.sendMessage(info, false);
            } else {
                MessageInfo info = MessageInfoUtil.buildImageMessage(Uri.fromFile(new File(filePath)), true);
                // An image is only sent when the input layout exists. The input state is then
                // reset.
                if (mChatLayout.getCustomInputLayout() != null) {
                    mChatLayout.sendMessage(info, false);
                    mChatLayout.getCustomInputLayout().hideInputPanels();
                }
            }
        } else if (requestCode == 1 && resultCode == 3) {
            String userid = data.getStringExtra("user_id_select");
            String userNickName = data.getStringExtra("user_namecard_select");
            mChatLayout.getCustomInputLayout().addMentions(userNickName, userid);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.chat_fragment, container, false);
        return mBaseView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (globalAnimView != null) {
            globalAnimView.release();
        }

        // exitChat runs only when the view was built, that is, when a ChatInfo was present.
        if (mChatLayout != null)
            mChatLayout.exitChat();
    }

    @Override
    public void onDialogResult(int type, UserInfo2 friend) {
        if (mChatLayout == null) {
            return;
        }
        mChatLayout.showGiftDialog(friend);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is stopped on pause, so audio does not keep playing off screen.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mChatLayout != null) {
            // Resume handling is passed to the chat layout, and the animation area is recomputed
            // for the current display.
            mChatLayout.onFragmentResume();
        }
        if (globalAnimView != null) {
            globalAnimView.updateDisplayArea();
        }
    }

    @Override
    public void onTipMsg(int blocked) {
    }

    @Override
    public void onTipMsg(String msg) {
        ToastUtil2.show(msg);
    }

    @Override
    public void setFriendsSuccess(ResultStatus status) {
    }


    @Override
    public void setFriendsFail(String msg) {
    }

    @Override
    public void blockedSuccess() {
        ToastUtil2.show("加入黑名单成功");
        // The local blocked flag is updated after the server reports success: 1 means blocked and
        // 0 means not blocked.
        chatUser.blocked = 1;
    }

    @Override
    public void unBlockedSuccess() {
        ToastUtil2.show("移除黑名单成功");
        chatUser.blocked = 0;
    }

    public void joinRoom(TeamJoinMsg anim){
        if(globalAnimView!=null){
            globalAnimView.showTeamJoin(anim);
        }
    }

    private void sendOwnJoinAnim(){

        if(ownInfo!=null){
            TeamJoinMsg joinMsg = new TeamJoinMsg();
            MsgUserInfo2 msgUserInfo2 = new MsgUserInfo2();
            if(ownInfo.gender == 1){//男用户
                // A male user's join animation only plays at tuhao level 6 or higher. A missing
                // tuhao object skips the animation.
                if(ownInfo.tuhao==null||ownInfo.tuhao.level < 6){
                    return;
                }
                msgUserInfo2.wealth = String.valueOf(ownInfo.tuhao.level);
            }else {//女用户
                // A female user needs a charm level of 6 or higher.
                if(ownInfo.charm==null||ownInfo.charm.level < 6){
                    return;
                }
            }
            // Charm is written for both genders when present. Wealth is written only for male users.
            msgUserInfo2.charm = ownInfo.charm == null ? null : String.valueOf(ownInfo.charm.level);
            msgUserInfo2.userId =ownInfo.userid;
            msgUserInfo2.nickname =ownInfo.nickname;
            msgUserInfo2.gender =ownInfo.gender;
            joinMsg.userinfo = msgUserInfo2;
            joinRoom(joinMsg);
        }
    }

    private void showConfirmDialog(){
        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setMessage(R.string.black_list_tip)
                .setCancelable(true)
                .setNegativeButton("取消",new DialogInterface.OnClickListener(){

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定",new DialogInterface.OnClickListener(){

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.addToBlack(chatUser.userid);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void showReportDialog(){
        final ArrayAdapter<ReportReason> adapter =
                new ArrayAdapter<>(getActivity(),android.R.layout.simple_list_item_1,ReportReason.loadReports());
        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setTitle(R.string.tip_off)
                .setNegativeButton(android.R.string.cancel,null)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ReportReason reason = (ReportReason)adapter.getItem(which);
                        if(reason!=null){
                            presenter.startReport(chatUser.userid,reason.type);
                        }
                        dialog.dismiss();
                    }
                }).show();
    }

    private void toBlackList(boolean blocked){
        // true means the user is currently blocked, so the action unblocks them. false asks for
        // confirmation before blocking.
        if(blocked){//移除黑名单

            presenter.unBlocked(chatUser.userid);
        }else {//加入黑名单
           showConfirmDialog();
        }
    }


    public void setTitle(String title) {
        if (mTitleBar != null) {
            mTitleBar.setTitle(title, ITitleBarLayout.POSITION.MIDDLE);
        }
    }

    public void setUserInfo(String remarkName) {
        // The remark is stored only on the local chatUser object.
        chatUser.remarkname = remarkName;
    }
}
