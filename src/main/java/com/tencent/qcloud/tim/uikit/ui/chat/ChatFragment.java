/*
 * Runs a chat screen for one peer or one group. It reads a ChatInfo and a JSON user record from
 * the fragment arguments, then sets up a ChatLayout with title-bar, message-click and input
 * listeners. It also offers a shortcut that opens the next conversation with unread messages.
 * Blocking, unblocking and reporting go through ChatFragmentPresenter, which replies through the
 * ChatFragmentMvpView callbacks; these keep chatUser.blocked current or show a toast. Media picked
 * in another activity returns through onActivityResult and is sent as an image or video message,
 * while lifecycle hooks forward resume and destroy to the ChatLayout.
 */
package com.tencent.qcloud.tim.uikit.ui.chat;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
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

import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;
import app.AppContext;
import app.util.GsonUtils;
import app.util.ToastUtil2;
import app.log.AppLog;
import app.data.model.ReportReason;
import app.data.model.ResultStatus;
import app.data.model.UserInfo2;
import app.chat.dialog.CustomMsgDrawListener;
import app.chat.callback.ActivityLauncher;

import cn.valtaren.tim_lib.MessageSettingDialog;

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

import java.io.File;
import java.util.List;

public class ChatFragment extends BaseFragment implements ChatFragmentMvpView {

    private static final String TAG = ChatFragment.class.getSimpleName();
    private ChatLayout mChatLayout;
    private View mBaseView;
    private TitleBarLayout mTitleBar;
    private ChatInfo mChatInfo;
    private UserInfo2 chatUser;
    /**
     * Bubble popup created by runnable and closed by runnabledis; it stays null until runnable has
     * run.
     */
    private BubbleDialog mCurrentDialog;
    private BubbleDialog.Position mPosition = BubbleDialog.Position.BOTTOM;
    private ChatRequest mChat;

    private ImageView next_message, next_message_first;
    private RelativeLayout next_msg_rl;
    private TextView dot_num_tv;


    /**
     * Counts clicks on either next-unread control in this fragment instance only; each click
     * writes the new total to preferences, so a new fragment writes 1 again on its first click.
     */
    private int newMessageClickCount = 0;


    private ChatFragmentPresenter presenter;

    /**
     * Read once in initView, so setChat_card_num only reaches the input layout when it is called
     * before onActivityCreated.
     */
    private int chat_card_num;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.chat_fragment, container, false);
        return mBaseView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments must exist and carry "chatInfo" and "userInfo"; if either yields null,
        // initView never runs and mChatLayout stays null, which is why onResume and onDestroy test
        // it.
        mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        String json = bundle.getString("userInfo");
        chatUser = GsonUtils.fromJson(json, UserInfo2.class);
        if (mChatInfo != null && chatUser != null) {
            initView();
            // Customisation runs after initView because it needs mChatLayout to be found and
            // initialised.
            ChatLayoutHelper helper = new ChatLayoutHelper(getActivity());
            helper.customizeChatLayout(mChatLayout);
        }
    }

    private void initView() {
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        next_message = mBaseView.findViewById(R.id.next_message);
        next_message_first = mBaseView.findViewById(R.id.next_message_first);
        next_msg_rl = mBaseView.findViewById(R.id.next_msg_rl);
        dot_num_tv = mBaseView.findViewById(R.id.dot_num_tv);
        // Shows the unread badge, e.g. three unread conversations give "3"; any exception is
        // printed and the badge keeps its layout visibility.
        try {
            List<ConversationInfo> infos = ConversationManagerKit.getInstance().getUnReadList();
            if (infos != null && infos.size() > 0) {
                dot_num_tv.setText("" + infos.size());
                next_msg_rl.setVisibility(View.VISIBLE);
            } else {
                next_msg_rl.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Opens the first unread conversation in a new ChatActivity; a group maps to type 2,
        // anything else to 1. FLAG_ACTIVITY_NEW_TASK is required because the start goes through
        // the application context, not an activity.
        next_msg_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ConversationInfo> infos = ConversationManagerKit.getInstance().getUnReadList();
                if (infos.size() == 0) return;
                newMessageClickCount++;
                PropertiesUtil.getInstance().putInt(PropertiesUtil.SpKey.NEXT_MESSAGE_CLICK, newMessageClickCount);
                ConversationInfo info = infos.get(0);
                // Drops the chosen entry from the returned list before opening it.
                infos.remove(0);
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(info.isGroup() ? 2 : 1);
                chatInfo.setId(info.getId());
                chatInfo.setChatName(info.getTitle());
                Intent chatintent = new Intent(AppContext.getContext(), ChatActivity.class);
                chatintent.putExtra("chatInfo", chatInfo);
                chatintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContext.getContext().startActivity(chatintent);
            }
        });
        // Same behaviour as the badge container, bound to the second control.
        next_message_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ConversationInfo> infos = ConversationManagerKit.getInstance().getUnReadList();
                if (infos.size() == 0) return;
                newMessageClickCount++;
                PropertiesUtil.getInstance().putInt(PropertiesUtil.SpKey.NEXT_MESSAGE_CLICK, newMessageClickCount);
                ConversationInfo info = infos.get(0);
                infos.remove(0);
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(info.isGroup() ? 2 : 1);
                chatInfo.setId(info.getId());
                chatInfo.setChatName(info.getTitle());
                Intent chatintent = new Intent(AppContext.getContext(), ChatActivity.class);
                chatintent.putExtra("chatInfo", chatInfo);
                chatintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContext.getContext().startActivity(chatintent);
            }
        });
        // The user id "10000" gets no more-options icon, and the right-click listener below skips
        // report() for the same id.
        if (!TextUtils.equals(chatUser.userid, "10000"))
            mChatLayout.getTitleBar().setRightIcon(R.mipmap.ic_more_black_option);
        mChatLayout.initDefault();
        mChatLayout.setChatUser(chatUser, 1);
        mChatLayout.setChatInfo(mChatInfo, mChat);

        // Created here, so toBlackList, showConfirmDialog and showReportDialog need initView to
        // have run first.
        presenter = new ChatFragmentPresenter(this);


        // Wraps the tip text and style in a custom message whose JSON is {"type":100,"info":...}
        // and inserts it locally.
        if (!TextUtils.isEmpty(mChatInfo.chatTips)) {
            Gson gson = new Gson();
            TipsTextMsg msg = new TipsTextMsg();
            msg.msg = mChatInfo.chatTips;
            msg.style = mChatInfo.chatTips_style;
            MessageInfo msgInfo = MessageInfoUtil.buildCustomMessage(
                    "{\"type\":100,\"info\":" + gson.toJson(msg) + "}");

            // Message time is in seconds, e.g. 1700000000123 ms becomes 1700000000.
            msgInfo.setMsgTime(System.currentTimeMillis() / 1000);
            mChatLayout.setMessagmeInfo(msgInfo);
        }
        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // type 1 is a one-to-one chat
        if (mChatInfo.getType() == 1)
            mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.equals(chatUser.userid, "10000"))
                        report();
                }
            });

        // The report control opens ReportActivity with the peer's user id, whatever the chat type.
        mTitleBar.setOnReportClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ReportActivity.class);
                intent.putExtra("userid", chatUser.userid);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
        });

        //自定义消息界面的监听器
        mChatLayout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMsgDrawListener());

        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // The pop menu receives the position minus one, e.g. a long click reported at 5
                // passes 4.
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                if (messageInfo == null) {
                    return;
                }
                // Profile opening is delegated to the handler from ChatActionFactory; when none is
                // registered the click does nothing.
                ButtonActionHandler actionListener = ChatActionFactory.getHandler();
                if (actionListener != null) {
                    actionListener.openUserProfile(getActivity(),
                            messageInfo.getFromUser(), chatUser.avatar_video, chatUser.avatarL);
                }
            }
        });

        mChatLayout.getCustomInputLayout().setStartActivityListener(new ActivityLauncher() {
            @Override
            public void startActivityForResult(Intent intent, int requestCode) {
                // Only request code 1012 is acted on, opening a single-item media picker; the
                // passed intent and every other code are ignored.
                if (requestCode == 1012) {
                    MediaSelectorUtil.selectImg(getActivity(), 1, true, null);
                }
            }
        });

        mChatLayout.getCustomInputLayout().setChat_card_num(chat_card_num);
    }


    private void report() {
        // Opens the message settings dialog with the peer record and chat info; nothing happens if
        // the peer record was never parsed.
        if (chatUser == null) return;
        int block = chatUser.blocked;

        MessageSettingDialog messageSettingDialog = new MessageSettingDialog();
        messageSettingDialog.setData(chatUser, mChatInfo);
        messageSettingDialog.show(getFragmentManager(), "chat");
    }

    /**
     * true means the peer is currently blocked, so the unblock is sent at once; blocking first
     * asks for confirmation.
     */
    private void toBlackList(boolean on) {
        if (on) {
            presenter.unBlocked(chatUser.userid);
        } else {
            showConfirmDialog();
        }
    }

    /**
     * Cancellable dialog whose positive button calls addToBlack; the outcome arrives later through
     * blockedSuccess or onTipMsg.
     */
    private void showConfirmDialog() {
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.black_list_tip)
                .setCancelable(true)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.addToBlack(chatUser.userid);
                        dialog.dismiss();
                    }
                }).show();
    }

    private void showReportDialog() {
        // Lists ReportReason.loadReports() entries by their string form; tapping one sends its
        // type to startReport, and a null item only closes the dialog.
        final ArrayAdapter<ReportReason> adapter = new ArrayAdapter<>(
                getActivity(), android.R.layout.simple_list_item_1, ReportReason.loadReports());
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.tip_off)
                .setNegativeButton(android.R.string.cancel, null)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ReportReason value = adapter.getItem(which);
                        if (value != null) {
                            presenter.startReport(chatUser.userid, value.type);
                        }
                        dialog.dismiss();
                    }
                }).show();
    }


    private Runnable runnabledis = new Runnable() {
        @Override
        public void run() {

            try {
                // Any exception, including a dialog that was never created, is printed instead of
                // thrown.
                mCurrentDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            try {
                // Builds a yellow bubble anchored under the title bar's report view, with 15 dp
                // pointer length, 16 dp pointer width and 3 dp corner radius converted to pixels,
                // and keeps it in mCurrentDialog.
                View anchor = mTitleBar.getReportView();
                BubbleLayout bubbleLayout = new BubbleLayout(getActivity());
                bubbleLayout.setBubbleColor(getActivity().getResources().getColor(R.color.yellow_FAA719));
                bubbleLayout.setShadowColor(getActivity().getResources().getColor(R.color.yellow_FAA719));
                bubbleLayout.setLookLength(Util.dpToPx(getActivity(), 15));
                bubbleLayout.setLookWidth(Util.dpToPx(getActivity(), 16));
                bubbleLayout.setBubbleRadius(Util.dpToPx(getActivity(), 3));
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_view3, null);
                mCurrentDialog = new BubbleDialog(getActivity())
                        .addContentView(view)
                        .setClickedView(anchor)
                        .setPosition(BubbleDialog.Position.BOTTOM)
                        .setTransParentBackground()
                        .setBubbleLayout(bubbleLayout);
                mCurrentDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume only when the layout was set up in onActivityCreated.
        if (mChatLayout != null) {
            mChatLayout.onFragmentResume();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureMimeType.ofImage() && data != null) {
            //图片\视频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && !selectList.isEmpty()) {
                // Only the first picked item is sent; its compressed path is preferred and the
                // original path is the fallback when the compressed one is empty.
                String imgCompressPath = selectList.get(0).getCompressPath();
                String imgPath = selectList.get(0).getPath();
                String path = selectList.get(0).getPath();
                String imagePath = imgCompressPath;
                if (TextUtils.isEmpty(imgCompressPath)) {
                    imagePath = imgPath;
                }
                File file = new File(imagePath);
                String toType = PictureMimeType.fileToType(file);
                // The file's MIME type decides the branch, e.g. "video/mp4" starts with "video"
                // and goes to the video path.
                boolean eqVideo = toType.startsWith("video");
                AppLog.log("eqVideo ====" + eqVideo + "   toType    " + toType + "   file===" + file + "    imgPath===" + imgPath + "  imgCompressPath====" + imgCompressPath + "  path====" + path);
                if (eqVideo) {
                    // The video's first frame is saved as a bitmap file and used as the thumbnail,
                    // with width, height and duration taken from the picked item.
                    Bitmap liveFrameBitmap = PictureMimeType.getLocalVideoFirstPic(imagePath);
                    String firstPath = FileUtil.saveBitmap("JCamera", liveFrameBitmap);
                    MessageInfo info = MessageInfoUtil.buildVideoMessage(firstPath, imagePath, selectList.get(0).getWidth(), selectList.get(0).getHeight(), selectList.get(0).getDuration());
                    mChatLayout.sendMessage(info, false);
                } else {
                    MessageInfo info = MessageInfoUtil.buildImageMessage(Uri.fromFile(new File(imagePath)), true);
                    // The image is sent only when the custom input layout exists, and its more
                    // panel is collapsed afterwards.
                    if (mChatLayout.getCustomInputLayout() != null) {
                        mChatLayout.sendMessage(info, false);
                        mChatLayout.getCustomInputLayout().collapseMorePanel();
                    }
                }
            }
        } else if (requestCode == 1 && resultCode == 3) {
            // The selected user ids and name cards are handed to the input layout as mentions.
            String tagDatas = data.getStringExtra("user_id_select");
            String tvSelectNames = data.getStringExtra("user_namecard_select");
            mChatLayout.getCustomInputLayout().addMentions(tvSelectNames, tagDatas);
        } else if (requestCode == 123) {
            if (data != null) {
                // A missing "is_send" extra defaults to 0, so the card hint is refreshed only when
                // the caller set it to 1.
                int status = data.getIntExtra("is_send", 0);
                if (status == 1) {
                    mChatLayout.getCustomInputLayout().updateCardHint();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves the chat through the layout when the fragment is destroyed, skipped if the layout
        // was never set up.
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the shared audio player so voice playback does not continue while the fragment is
        // paused.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void blockedSuccess() {
        ToastUtil2.show("加入黑名单成功");
        chatUser.blocked = 1;
    }

    @Override
    public void onTipMsg(String msg) {
        ToastUtil2.show(msg);
    }

    @Override
    public void onTipMsg(int msgId) {

    }

    @Override
    public void setFriendsSuccess(ResultStatus status) {

    }

    @Override
    public void setFriendsFail(String msg) {

    }

    @Override
    public void unBlockedSuccess() {
        ToastUtil2.show("移除黑名单成功");
        chatUser.blocked = 0;
    }

    public void setTitle(String title) {
        // Before initView the title bar is null and the call does nothing.
        if (mTitleBar != null) {
            mTitleBar.setTitle(title, ITitleBarLayout.POSITION.MIDDLE);
        }
    }

    public void setUserInfo(String remarkname) {
        // Requires chatUser to have been parsed in onActivityCreated; the remark name is only
        // stored on the in-memory record.
        chatUser.remarkname = remarkname;
    }

    public void setChat_card_num(int chat_card_num) {
        this.chat_card_num = chat_card_num;
    }
}
