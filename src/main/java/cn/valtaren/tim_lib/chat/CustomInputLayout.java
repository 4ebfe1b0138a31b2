/*
 * A chat input bar view that turns typing, hold-to-talk recording, emoji picks, quick replies,
 * gift and red-packet dialogs, cards, photos, camera capture and call buttons into outgoing
 * messages or dialogs. The host wires it up through setters. setMessageHandler receives the built
 * MessageInfo objects, setChatInputHandler receives recording states and input-area notices,
 * setChatLayout supplies the chat user and gift sending, and setChatConfig chooses between the
 * chatType 2 layout and the other layout. The integer inputMode is shared by the click handler,
 * the keyboard callback and the panel helpers, and records whether the text, voice, face or no
 * panel is active. Most actions that send or open something first show a complete-profile dialog
 * when the current user's setinfo is 1 and a guard handler exists.
 */
package cn.valtaren.tim_lib.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valtaren.tim_lib.ChooseCardDialog;
import cn.valtaren.tim_lib.NewUsefuLanguageActivity;
import cn.valtaren.tim_lib.avchat.DraviNoSelectDialog;
import cn.valtaren.tim_lib.quickreply.QuickReplyAdapter;
import cn.valtaren.tim_lib.wishgift.SendGiftDialog;
import cn.valtaren.tim_lib.wishgift.WishgiftAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarix.apppublicmodule.msg.custommsg.ChatTextMsg;
import com.rallarix.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.rallarix.baselibs.base.BaseDialogFragment;
import com.rallarix.baselibs.base.BaseFrameView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.dalretec.torvatix.data.model.ChatRequest;
import com.dalretec.torvatix.data.model.MsgUserInfo;
import com.dalretec.torvatix.data.model.gift.Gift;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceFragment;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.component.video.CameraActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.againmsg.AgainSendMsg;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.PickImageHelper;
import com.tencent.qcloud.tim.uikit.utils.SendRedPacketDialog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import app.chat.callback.ActivityLauncher;

import app.dravino.CallManager;
import app.fastcharge.FastChargeLauncher;
import app.module.common.callback.gift.GiftSendListener;
import app.permission.PermissionHelper;
import common.base.utils.helper.ReportInfo;
import app.util.ToastUtil2;
import app.call.api.UserRepository;
import app.call.api.UserRepository2;
import api.rx.SingleErrorObserver;
import com.dalretec.torvatix.data.model.RedPacketInfo;
import app.call.model.delete.DataCache;
import app.data.model.CallLogItem;
import app.data.model.InitConfig;
import app.data.model.MyAccount;
import app.data.model.UserInfo2;

import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements TextWatcher to track whether sendable text exists, ReportInfo.Callback to react when
 * the soft keyboard shows, and AgainSendMsg.AddText so a resend action elsewhere can put text back
 * into the input box.
 */
public class CustomInputLayout extends BaseFrameView implements TextWatcher, ReportInfo.Callback, AgainSendMsg.AddText {

    /**
     * Values stored in inputMode. STATE_NONE is set when every panel is collapsed, and the voice
     * switch handler treats it like the voice state, so the next press switches to text.
     */
    private static final int STATE_NONE = -1;
    private static final int STATE_TEXT = 0;
    private static final int STATE_VOICE = 1;
    private static final int STATE_FACE = 2;
    private static final int STATE_MORE = 3;
    public static final int STATE_REFRESH = 4;
    public static final int STATE_GIFT = 5;

    public static final int MODE_NORMAL = 1;
    public static final int MODE_FACE = 2;
    public static final int MODE_VOICE = 3;

    /**
     * Extra keys for the chat partner's nickname and user id, used when the send button is pressed
     * with an empty input and launches NewUsefuLanguageActivity.
     */
    public static String KEY_NICKNAME;
    public static String KEY_USER_ID;

    @BindView(R.id.et_input)
    public TIMMentionEditText etInput;

    @BindView(R.id.ll_edit)
    public LinearLayout llEdit;

    @BindView(R.id.iv_input_face)
    public ImageView ivInputFace;

    @BindView(R.id.iv_input_text)
    public ImageView ivInputText;

    @BindView(R.id.btn_send)
    public Button btnSend;

    @BindView(R.id.iv_input_camera)
    public ImageView ivInputCamera;

    @BindView(R.id.iv_input_pic)
    public TextView ivInputPic;

    @BindView(R.id.iv_input_av_chat)
    public TextView ivInputAvChat;

    @BindView(R.id.iv_input_gift)
    public TextView ivInputGift;

    @BindView(R.id.et_input_ll)
    public LinearLayout et_input_ll;

    @BindView(R.id.chat_voice_input)
    public Button chat_voice_input;

    @BindView(R.id.iv_input_mic)
    public ImageView ivInputMic;

    @BindView(R.id.iv_input_video)
    public TextView ivInputAvvideo;
    @BindView(R.id.rl_more)
    public RelativeLayout rl_more;
    @BindView(R.id.pic_lay)
    public RelativeLayout pic_lay;
    @BindView(R.id.iv_send_card)
    public TextView iv_send_card;
    @BindView(R.id.chat_tag_lay)
    public RelativeLayout chat_tag_lay;
    //红包
    @BindView(R.id.red_pac_layout)
    public RelativeLayout red_pac_layout;

    @BindView(R.id.voice_input_switch)
    public ImageView voice_input_switch;

    /**
     * The extra-actions row, toggled by rl_more clicks and closed by collapseMorePanel.
     */
    @BindView(R.id.ll_more)
    public LinearLayout ll_send;
    @BindView(R.id.iv_input_rl_moret)
    public TextView iv_input_rl_moret;
    @BindView(R.id.more_img)
    public ImageView more_img;
    @BindView(R.id.video_rl)
    public RelativeLayout video_rl;
    @BindView(R.id.rl_av_call)
    public View rl_av_call;
    /**
     * Container that showFacePanel puts the FaceFragment into; its visibility is the face panel's
     * open or closed state.
     */
    @BindView(R.id.v_face)
    public FrameLayout vFace;


    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;

    @BindView(R.id.top_gift)
    public RecyclerView top_gift;
    /**
     * Created only by setChatConfig when the gift list is non-empty; until then the gift row has
     * no adapter and no click listener.
     */
    private WishgiftAdapter giftAdapter;

    /**
     * Looked up by id in onViewReady instead of being bound, and filled by setQuickReplies.
     */
    private RecyclerView quickReplyList;
    private List<String> quickReplies;
    private QuickReplyAdapter quickReplyAdapter;

    /**
     * One of the STATE values. It drives the voice switch transitions and is reset by
     * collapseInputPanels and keyBoardShow.
     */
    private int inputMode;

    private Animation moreOpenAnim = null;
    private Animation moreCloseAnim = null;

    private FragmentManager fragmentManager;
    private FaceFragment faceFragment;

    /**
     * Shared by both record touch listeners and finishRecording. touchStartY is the finger's Y at
     * ACTION_DOWN, and isCancelRecord becomes true once the finger is more than 100 pixels above
     * it; finishRecording then reports a cancel instead of sending.
     */
    private boolean isCancelRecord;
    private float touchStartY;

    private IChatLayout chatLayout;
    private ActivityLauncher startActivityListener;


    /**
     * Set by afterTextChanged and true only when the trimmed input is non-empty; the send button
     * sends text only while it is true.
     */
    private boolean hasText;
    /**
     * A value of 2 switches the bar to the layout with the red packet button and a permanently
     * active send button; any other value gives the layout with picture, video, more and voice
     * controls.
     */
    private int chatType;
    private String roomId;

    private ChatRequest chatRequest;
    private MessageHandler messageHandler;
    private String previousText;  //上一个文本内容

    /**
     * Line count seen at the last edit, so the handler's onInputAreaClick fires only when the
     * number of input lines changes.
     */
    private int lastLineCount;

    private ChatInputHandler chatInputHandler;
    private ReportInfo keyboardHelper;

    /**
     * Remaining chat cards shown in the hint; set by setChat_card_num and decremented by
     * updateCardHint.
     */
    private int chatCardNum;

    /**
     * Re-read from UserRepository2 at the start of most actions, so the setinfo check always uses
     * the latest stored user.
     */
    private UserInfo2 currentUser;

    private UserInfo2 chatUser;
    /**
     * Handler from ChatActionFactory that shows the complete-profile dialog; when it is null, the
     * setinfo check lets the action go ahead.
     */
    private ButtonActionHandler verifyGuard;


    private List<Gift> giftList;

    /**
     * Last gift message reported by SendGiftDialog; it is passed back into the next dialog opened
     * from the gift row.
     */
    private GiftChatMsg pendingGiftMsg;

    // 昵称 -> userId
    private Map<String, String> mentionMap = new HashMap<>();
    /**
     * Text that addMentions appends to the input; it is rebuilt from scratch on each call.
     */
    private String mentionString;

    public CustomInputLayout(@NonNull Context context) {
        super(context);
    }

    public CustomInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewId() {
        // Layout holding the views that the @BindView fields point to.
        return R.layout.view_input_panel;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewReady() {
        super.onViewReady();
        quickReplyList = findViewById(R.id.quick_reply);
        AgainSendMsg.getInstance().setaddText(this);
        verifyGuard = ChatActionFactory.getHandler();
        InitConfig infoBean = DataCache.getInstance().getMsgIconInfo();
        // A config whose limited flag is 1 hides the audio/video call row and shows the tag
        // layout; a missing config or any other value shows the call row.
        if (infoBean != null && infoBean.config != null && infoBean.config.limited == 1) {
            rl_av_call.setVisibility(GONE);
            chat_tag_lay.setVisibility(VISIBLE);
        } else {
            chat_tag_lay.setVisibility(GONE);
            rl_av_call.setVisibility(VISIBLE);
        }
        etInput.addTextChangedListener(this);
        // The keyboard helper is built from the context cast to Activity, so the view must sit in
        // an Activity context or the cast throws.
        keyboardHelper = new ReportInfo((Activity)getContext());
        keyboardHelper.setCallback(this);
        // Both this listener and the editor-action listener return false, so keys and editor
        // actions keep their default handling.
        etInput.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });

        // Hold-to-talk for chat_voice_input. It returns false on every event so the button keeps
        // its normal touch handling. Without the recording permissions it does nothing beyond the
        // request made by checkRecordPermission.
        OnTouchListener onTouchListener = new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!checkRecordPermission(2)) {
                    return false;
                }

                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Release decides the cancel state from the final position. With
                        // touchStartY 800, lifting at Y 650 gives -150, which is under -100, so
                        // the recording counts as cancelled; lifting at 750 gives -50 and the
                        // recording is kept. The flag is set before stopRecord so finishRecording
                        // can read it.
                        isCancelRecord = event.getY() - touchStartY < -100 ? true : false;
                        if (chatInputHandler != null) {
                            chatInputHandler.onRecordStatusChanged(ChatInputHandler.STATUS_SEND);
                        }
                        AudioPlayer.getInstance().stopRecord();
                        chat_voice_input.setText("按住说话");
                        break;
                    case MotionEvent.ACTION_DOWN:
                        // 按住事件发生后执行代码的区域
                        isCancelRecord = true;
                        touchStartY = event.getY();
                        if (chatInputHandler != null) {
                            chatInputHandler.onRecordStatusChanged(ChatInputHandler.STATUS_START);
                        }
                        chat_voice_input.setText("松开结束");
                        // The completion callback goes through finishRecording, which chooses
                        // between send, cancel, too short and empty.
                        AudioPlayer.getInstance().startRecord(new AudioPlayer.Callback() {
                            @Override
                            public void onCompletion(Boolean success) {
                                finishRecording(success);
                            }
                        });
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Dragging more than 100 pixels above the start point switches to the
                        // cancel state. Moving back inside the threshold sends STATUS_START only
                        // once, because the flag is cleared afterwards.
                        if (event.getY() - touchStartY < -100) {
                            isCancelRecord = true;
                            if (chatInputHandler != null) {
                                chatInputHandler.onRecordStatusChanged(ChatInputHandler.STATUS_CANCEL);
                            }
                        } else {
                            if (isCancelRecord && chatInputHandler != null) {
                                chatInputHandler.onRecordStatusChanged(ChatInputHandler.STATUS_START);
                            }
                            isCancelRecord = false;
                        }
                        chat_voice_input.setText("松开结束");
                        break;
                }
                return false;
            }
        };
        chat_voice_input.setOnTouchListener(onTouchListener);


        // Hold-to-talk on the mic icon. Unlike the button listener it consumes every event by
        // returning true. At ACTION_DOWN it checks for an active call float and for microphone
        // availability instead of the storage and audio permission list.
        ivInputMic.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                currentUser = UserRepository2.getCurrentUser();
                // With setinfo 1 and a guard present, the profile dialog is shown and the event is
                // not consumed. This check runs on every touch event, not only on ACTION_DOWN.
                if (currentUser.setinfo == 1) {
                    if (verifyGuard != null) {
                        verifyGuard.showCompleteInfoDialog((FragmentActivity) getContext());
                        return false;
                    }
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        isCancelRecord = event.getY() - touchStartY < -100 ? true : false;
                        if (chatInputHandler != null) {
                            chatInputHandler.onRecordStatusChanged(ChatInputHandler.STATUS_SEND);
                        }
                        AudioPlayer.getInstance().stopRecord();
                        break;
                    }
                    case MotionEvent.ACTION_DOWN: {
                        // While the call float is shown, recording is refused with a toast. Only
                        // ACTION_DOWN starts a recording, so the rest of this gesture starts none.
                        if (CallManager.getInstance().getFloatShown()) {
                            ToastUtil2.show("当前正在通话中，此功能暂不可用");
                            return true;
                        }
                        // Panels and keyboard are closed before recording starts.
                        collapseInputPanels();
                        // Without microphone access, permission is requested and this press
                        // records nothing.
                        if (!PermissionHelper.isMicrophoneAvailable()) {
                            PermissionHelper.requestMicrophone((Activity) getContext(), null, null);
                            return true;
                        }
                        // 按住事件发生后执行代码的区域
                        if (chatInputHandler != null) {
                            chatInputHandler.onRecordStatusChanged(ChatInputHandler.STATUS_START);
                        }
                        touchStartY = event.getY();
                        isCancelRecord = true;
                        AudioPlayer.getInstance().startRecord(new AudioPlayer.Callback() {
                            @Override
                            public void onCompletion(Boolean success) {
                                finishRecording(success);
                            }
                        });
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        if (event.getY() - touchStartY < -100) {
                            isCancelRecord = true;
                            if (chatInputHandler != null) {
                                chatInputHandler.onRecordStatusChanged(ChatInputHandler.STATUS_CANCEL);
                            }
                        } else {
                            if (isCancelRecord && chatInputHandler != null) {
                                chatInputHandler.onRecordStatusChanged(ChatInputHandler.STATUS_START);
                            }
                            isCancelRecord = false;
                        }
                        break;
                    }
                    default:
                        break;
                }
                return true;
            }
        });


    }

    /**
     * Checks run in this order, and each one returns without sending. A failed recording or a zero
     * duration reports STATUS_EMPTY, then a cancelled gesture reports STATUS_CANCEL, then a
     * duration under 1000 reports STATUS_TOO_SHORT. For example, a successful recording of 800
     * with no cancel ends at TOO_SHORT. All of these checks sit inside the handler null test, so
     * with no ChatInputHandler set, any successful recording goes straight to the message handler.
     */
    private void finishRecording(boolean success) {
        int duration = AudioPlayer.getInstance().getDuration();
        if (chatInputHandler != null) {
            if (!success || duration == 0) {
                chatInputHandler.onRecordStatusChanged(ChatInputHandler.STATUS_EMPTY);
                return;
            } else if (isCancelRecord) {
                chatInputHandler.onRecordStatusChanged(ChatInputHandler.STATUS_CANCEL);
                return;
            } else if (duration < 1000) {
                chatInputHandler.onRecordStatusChanged(ChatInputHandler.STATUS_TOO_SHORT);
                return;
            } else {
                chatInputHandler.onRecordStatusChanged(ChatInputHandler.STATUS_SEND);
            }
        }
        if (messageHandler != null && success) {
            // 长度和时间都满足条件，可以正常发送语音
            messageHandler.sendMessage(MessageInfoUtil.buildAudioMessage(AudioPlayer.getInstance().getPath(), duration));
        }
    }

    // 金币不足时打开充值提示，返回 true
    private boolean checkGoldNotEnough(MyAccount account, int price) {
        // A null account counts as enough gold. Otherwise gold below the price, for example 50
        // against 100, opens fast charge with the gold_not_enough message and the strings sendgift
        // and user, and returns true.
        if (account != null && account.gold < price) {
            FastChargeLauncher.getInstance().startFastChargeWith(getContext(), getContext().getString(R.string.gold_not_enough), "sendgift", "user");
            return true;
        }
        return false;
    }


    @Override
    public void unbindViews() {
        super.unbindViews();
        if (keyboardHelper != null) {
            keyboardHelper.setCallback(null);
        }
        this.startActivityListener = null;
    }

    @OnClick({R.id.iv_input_face, R.id.iv_input_text, R.id.btn_send, R.id.iv_input_camera, R.id.iv_input_pic,
            R.id.iv_input_av_chat, R.id.iv_input_gift, R.id.et_input, R.id.voice_input_switch, R.id.red_pac_layout,
            R.id.iv_input_video, R.id.rl_more, R.id.iv_send_card})
    public void onClick(View v) {
        Bundle b = new Bundle();
        if (v.getId() == R.id.iv_input_face) {
            // 2 is STATE_FACE: the face panel opens and the keyboard is hidden.
            this.inputMode = 2;
            showFacePanel();
            hideKeyboard();

        } else if (v.getId() == R.id.red_pac_layout) {
            // Only roomId carries a value; the tip keys are all passed as null.
            b.putString("roomId", roomId);
            b.putString("coin_tip", null);
            b.putString("num_tip", null);
            b.putString("content_tip", null);
            b.putString("content_tip", null);
            b.putString("redpack_num_double", null);
            b.putString("redpack_num_describe", null);
            b.putString("redpack_num_default_describe", null);
            SendRedPacketDialog.start((FragmentActivity) getContext(), b, new BaseDialogFragment.DialogResultListener() {
                @Override
                public void onDialogResult(int code, Intent data) {

                    if (data == null) {
                        return;
                    }
                    // The dialog returns its form as a Serializable map with gold and num entries.
                    // Both are turned into strings with String.valueOf before the request, and
                    // only a failure is shown, as a toast.
                    Object ate = (Object) data.getSerializableExtra("data");
                    if (ate == null) {
                        return;
                    }
                    // the room's packet: the coins leave the sender; the system account's redpacket_normal then posts it into the group (MainActivity)
                    Map<?, ?> form = (Map<?, ?>) ate;
                    UserRepository2.putRedPacket(roomId, String.valueOf(form.get("gold")), String.valueOf(form.get("num")), "")
                            .subscribe(new SingleErrorObserver<RedPacketInfo>() {
                                @Override
                                public void onError(String message) {
                                    ToastUtil2.showToast(message);
                                }
                            });
                }
            });
        } else if (v.getId() == R.id.iv_send_card) {
            currentUser = UserRepository2.getCurrentUser();
            if (currentUser == null) {
                return;
            }
            // When the user's card flag is "2" and a handler exists, the card tip replaces the
            // chooser; with no handler, the chooser still opens.
            if (currentUser.user_card != null && currentUser.user_card.is_card.equals("2")) {
                ButtonActionHandler b2 = ChatActionFactory.getHandler();
                if (b2 != null) {
                    b2.showCardTip(getContext());
                    return;
                }
            }
            // The chooser sends through the same message handler and is shown with the platform
            // fragment manager, so the context must be an Activity.
            ChooseCardDialog dialog = new ChooseCardDialog();
            dialog.setUser(currentUser, getContext());
            dialog.setMessageHandler(messageHandler);
            dialog.show(((Activity) getContext()).getFragmentManager(), "card");
        } else if (v.getId() == R.id.iv_input_text) {
            // 0 is STATE_TEXT.
            this.inputMode = 0;
            showKeyboardInput();
            vFace.setVisibility(View.GONE);

        } else if (v.getId() == R.id.rl_more) {
            // Toggles the extra row. Each open or close reloads its animation, keeps the end state
            // through setFillAfter, animates more_img and switches the label between 关闭 and 更多.
            if (ll_send.getVisibility() == View.GONE) {
                ll_send.setVisibility(View.VISIBLE);
                moreOpenAnim = AnimationUtils.loadAnimation(getContext(), R.anim.input_more);
                moreOpenAnim.setFillAfter(true);
                if (moreOpenAnim != null) {
                    more_img.startAnimation(moreOpenAnim);
                }
                iv_input_rl_moret.setText("关闭");
            } else {
                ll_send.setVisibility(View.GONE);
                moreCloseAnim = AnimationUtils.loadAnimation(getContext(), R.anim.input_close_more);
                moreCloseAnim.setFillAfter(true);
                if (moreCloseAnim != null) {
                    more_img.startAnimation(moreCloseAnim);
                }
                iv_input_rl_moret.setText("更多");
            }
        } else if (v.getId() == R.id.btn_send) {

            currentUser = UserRepository2.getCurrentUser();
            if (currentUser.setinfo == 1) {
                if (verifyGuard != null) {
                    verifyGuard.showCompleteInfoDialog((FragmentActivity) getContext());
                    return;
                }
            }

            // With non-blank text the button sends; with a blank box it opens
            // NewUsefuLanguageActivity for request code 123. Text is trimmed before sending and
            // the box is cleared afterwards, so "  hi " goes out as "hi".
            if (!TextUtils.isEmpty(etInput.getText().toString().trim())) {
                if (hasText) {
                    if (messageHandler != null) {
                        // 群聊且有 @ 成员时发送 @ 消息
                        if (chatLayout.getChatInfo().getType() == 2 && !mentionMap.isEmpty()) {
                            // Names found in the input are mapped to ids through mentionMap; if
                            // none resolve, a plain text message is sent instead of an @ message.
                            List<String> receivers = getMentionedIds(etInput.getMentionList(true));
                            if (receivers != null && !receivers.isEmpty()) {
                                messageHandler.sendMessage(MessageInfoUtil.buildTextAtMessage(receivers, etInput.getText().toString().trim()));
                            } else {
                                messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(etInput.getText().toString().trim()));
                            }
                        } else {
                            messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(etInput.getText().toString().trim()));
                        }
                    }
                    etInput.setText("");
                }
                return;
            }
            if (chatLayout == null || chatLayout.getChatUser() == null) {
                return;
            }
            Intent intent = new Intent(getContext(), NewUsefuLanguageActivity.class);
            intent.putExtra(KEY_NICKNAME, chatLayout.getChatUser().nickname);
            intent.putExtra(KEY_USER_ID, chatLayout.getChatUser().userid);
            ((Activity)getContext()).startActivityForResult(intent , 123);
        } else if (v.getId() == R.id.iv_input_camera) {
            currentUser = UserRepository2.getCurrentUser();
            if (currentUser.setinfo == 1) {
                if (verifyGuard != null) {
                    verifyGuard.showCompleteInfoDialog((FragmentActivity) getContext());
                    return;
                }
            }

            collapseInputPanels();
            // Camera and microphone permission are requested together, and the camera opens only
            // after the request succeeds.
            PermissionHelper.requestCameraAndMic((Activity) getContext(), new PermissionHelper.PermissionGrantedListener() {
                @Override
                public void onRequestSuccess() {
                    if (startActivityListener == null) {
                        return;
                    }

                    // 跳转拍照页面
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("camera_type", 258);

                    // The result comes back through CameraActivity's static callback, which is set
                    // before the activity starts. On success, the returned intent's image path,
                    // video path, width, height and duration become a video message, with 0 for
                    // any missing size or time. Errors are ignored.
                    CameraActivity.mCallBack = new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            Intent intent = (Intent) data;
                            MessageInfo info = MessageInfoUtil.buildVideoMessage(
                                    intent.getStringExtra("camera_image_path"),
                                    intent.getStringExtra("camera_video_path"),
                                    intent.getIntExtra("image_width", 0),
                                    intent.getIntExtra("image_height", 0),
                                    intent.getLongExtra("video_time", 0));
                            if (messageHandler != null) {
                                messageHandler.sendMessage(info);
                                hideKeyboard();
                            }
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                        }
                    };
                    getContext().startActivity(intent);
                }
            });
        } else if (v.getId() == R.id.iv_input_pic) {
            currentUser = UserRepository2.getCurrentUser();
            if (currentUser.setinfo == 1) {
                if (verifyGuard != null) {
                    verifyGuard.showCompleteInfoDialog((FragmentActivity) getContext());
                    return;
                }
            }
            // 跳转相册
            collapseInputPanels();
            // The picker is started through the launcher the host gave to
            // setStartActivityListener.
            PickImageHelper.pickImage(getContext(), startActivityListener);

        } else if (v.getId() == R.id.iv_input_av_chat) {

            // A paused call float blocks new calls. The same check and dialog flow repeat for the
            // video button below.
            if (CallManager.getInstance().getFloatPaused()) {
                ToastUtil.toastShortMessage("当前正在通话中");
                return;
            }

            currentUser = UserRepository2.getCurrentUser();
            if (currentUser.setinfo == 1) {
                if (verifyGuard != null) {
                    verifyGuard.showCompleteInfoDialog((FragmentActivity) getContext());
                    return;
                }
            }

            // 发起通话
            collapseInputPanels();
            // The chat partner's id and audio/video rates are copied into a CallLogItem for
            // DraviNoSelectDialog. isNotRapidClick allows this at most once per second across both
            // call buttons, and any exception while building or showing the dialog is only
            // printed.
            UserInfo2 c = chatLayout.getChatUser();
            if (isNotRapidClick()) {
                try {
                    CallLogItem nc = new CallLogItem();
                    nc.userid = c.userid;
                    nc.video_rate_text = c.videoRateText;
                    nc.audio_rate_text = c.audioRateText;
                    nc.videoRate = c.videoRate;
                    nc.audioRate = c.audioRate;
                    new DraviNoSelectDialog().setCallInfo(nc).show(((FragmentActivity) getContext()).getSupportFragmentManager(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (v.getId() == R.id.iv_input_video) {

            if (CallManager.getInstance().getFloatPaused()) {
                ToastUtil.toastShortMessage("当前正在通话中");
                return;
            }

            currentUser = UserRepository2.getCurrentUser();
            if (currentUser.setinfo == 1) {
                if (verifyGuard != null) {
                    verifyGuard.showCompleteInfoDialog((FragmentActivity) getContext());
                    return;
                }
            }

            // 发起通话
            collapseInputPanels();
            UserInfo2 c = chatLayout.getChatUser();
            if (isNotRapidClick()) {
                try {
                    CallLogItem nc = new CallLogItem();
                    nc.userid = c.userid;
                    nc.video_rate_text = c.videoRateText;
                    nc.audio_rate_text = c.audioRateText;
                    nc.videoRate = c.videoRate;
                    nc.audioRate = c.audioRate;
                    new DraviNoSelectDialog().setCallInfo(nc).show(((FragmentActivity) getContext()).getSupportFragmentManager(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (v.getId() == R.id.iv_input_gift) {
            currentUser = UserRepository2.getCurrentUser();
            if (currentUser.setinfo == 1) {
                if (verifyGuard != null) {
                    verifyGuard.showCompleteInfoDialog((FragmentActivity) getContext());
                    return;
                }
            }

            collapseInputPanels();
            // The gift dialog belongs to the chat layout; this view only closes its panels first.
            chatLayout.showGiftDialog();

        } else if (v.getId() == R.id.et_input) {
            // Tapping the edit box closes the face panel and switches the toggle back to the face
            // icon.
            vFace.setVisibility(View.GONE);
            ivInputFace.setVisibility(View.VISIBLE);
            ivInputText.setVisibility(View.GONE);
        } else if (v.getId() == R.id.voice_input_switch) {

            // Face or more goes to voice and closes the face panel; text goes to voice; voice,
            // none or any other value goes to text. So two presses starting from text give voice
            // and then text.
            if (inputMode == STATE_FACE || inputMode == STATE_MORE) {
                inputMode = STATE_VOICE;
                vFace.setVisibility(View.GONE);
                ivInputFace.setImageResource(R.drawable.action_face_selector);

            } else if (inputMode == STATE_TEXT) {
                inputMode = STATE_VOICE;
            } else {
                inputMode = STATE_TEXT;
            }

            // Text mode shows the edit box and the keyboard; voice mode shows the hold-to-talk
            // button and hides the keyboard.
            if (inputMode == STATE_TEXT) {
                voice_input_switch.setImageResource(R.drawable.action_audio_selector);
                chat_voice_input.setVisibility(View.GONE);
                et_input_ll.setVisibility(View.VISIBLE);
                showKeyboardInput();
            } else {
                voice_input_switch.setImageResource(R.drawable.action_textinput_selector);
                chat_voice_input.setVisibility(View.VISIBLE);
                et_input_ll.setVisibility(View.GONE);
                hideKeyboard();
            }
        }
    }


    /**
     * Null-safe and leaves inputMode unchanged.
     */
    public void hideFacePanel() {
        if (vFace != null) {
            vFace.setVisibility(View.GONE);
        }
    }


    /**
     * Resets inputMode to STATE_NONE as well as hiding the face panel and keyboard.
     * hideInputPanels below does the same hiding but keeps inputMode and allows an unbound vFace.
     */
    public void collapseInputPanels() {
        inputMode = STATE_NONE;
        vFace.setVisibility(View.GONE);
        hideKeyboard();
    }

    public void hideInputPanels() {
        hideKeyboard();
        hideFacePanel();
    }

    /**
     * Does nothing unless the extra row is showing. clearAnimation drops any running open
     * animation before the close animation starts.
     */
    public void collapseMorePanel() {
        if (ll_send != null && ll_send.getVisibility() == View.VISIBLE) {
            ll_send.setVisibility(View.GONE);
            moreCloseAnim = AnimationUtils.loadAnimation(getContext(), R.anim.input_close_more);
            moreCloseAnim.setFillAfter(true);
            if (moreCloseAnim != null) {
                more_img.clearAnimation();
                more_img.startAnimation(moreCloseAnim);
            }
            iv_input_rl_moret.setText("更多");
        }
    }

    /**
     * Creates the fragment manager and FaceFragment on first use, shows the face container and
     * keeps focus in the edit box so emoji land at the cursor. The listener is set again on every
     * call. The fragment is put into v_face with commitAllowingStateLoss, which does not throw
     * when the activity state has already been saved.
     */
    private void showFacePanel() {
        if (fragmentManager == null) {
            fragmentManager = ((Activity) getContext()).getFragmentManager();
        }
        if (faceFragment == null) {
            faceFragment = new FaceFragment();
        }
        hideKeyboard();
        ivInputFace.setVisibility(GONE);
        ivInputText.setVisibility(VISIBLE);
        vFace.setVisibility(VISIBLE);
        etInput.requestFocus();

        faceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiClick(Emoji emoji) {
                // Emoji are inserted as their filter text at the cursor, and FaceManager then
                // re-renders the whole text.
                int index = etInput.getSelectionStart();
                Editable editable = etInput.getText();
                editable.insert(index, emoji.getFilter());
                FaceManager.handlerEmojiText(etInput, editable.toString(), true);
            }

            @Override
            public void onCustomFaceClick(int groupIndex, Emoji customFace) {
                // Custom faces are sent at once as their own message instead of going into the
                // input.
                if (messageHandler != null) {
                    messageHandler.sendMessage(MessageInfoUtil.buildCustomFaceMessage(groupIndex, customFace.getFilter()));
                }
            }

            @Override
            public void onEmojiDelete() {
                int index = etInput.getSelectionStart();
                Editable editable = etInput.getText();
                boolean isDeleted = false;
                // There is nothing to delete at the start of the text.
                if (index <= 0) {
                    return;
                }


                // 光标前是 ] 时尝试整体删除一个表情
                if (editable.charAt(index - 1) == ']') {
                    // The scan stops at the nearest '['. Only if that span, for example "[x]" when
                    // the cursor sits right after ']', is a face code per FaceManager is it
                    // deleted whole. Otherwise, including when no '[' exists, only the single
                    // character before the cursor is removed.
                    for (int i = index - 2; i >= 0; i--) {
                        if (editable.charAt(i) == '[') {
                            CharSequence currentText = editable.subSequence(i, index);
                            if (FaceManager.isFaceChar(currentText.toString())) {
                                editable.delete(i, index);
                                isDeleted = true;
                            }
                            break;
                        }
                    }
                }

                if (!isDeleted) {
                    editable.delete(index - 1, index);
                }
            }
        });

        fragmentManager.beginTransaction().replace(R.id.v_face, faceFragment).commitAllowingStateLoss();
        if (chatInputHandler != null) {
            // The handler is notified 100 ms later, after the panel visibility change, instead of
            // immediately.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    chatInputHandler.onInputAreaClick();
                }
            }, 100);

        }
    }

    /**
     * Uses the edit box's window token and also clears its focus.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        etInput.clearFocus();
    }

    @Override
    public void keyBoardShow(int height) {
        // 软件盘弹起后隐藏面板
        this.inputMode = STATE_TEXT;
        // Switches to the text state and closes the face panel, so the keyboard and the face panel
        // are not shown at once.
        hideFacePanel();

    }

    /**
     * Focuses the box, shows the face toggle icon and asks the input method to show. The handler
     * is notified 200 ms later, twice the delay used for the face panel.
     */
    private void showKeyboardInput() {
        etInput.requestFocus();
        ivInputFace.setVisibility(View.VISIBLE);
        ivInputText.setVisibility(View.GONE);

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etInput, 0);
        if (chatInputHandler != null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    chatInputHandler.onInputAreaClick();
                }
            }, 200);
        }
    }

    @Override
    public void keyBoardHide(int height) {

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Saved before each edit so afterTextChanged can tell whether the text really changed.
        previousText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Blank text after trimming sets hasText false, and non-blank text sets it true. Outside
        // chatType 2 this also switches the send button between its text_common label and its send
        // label; chatType 2 keeps the send look set by setChatConfig.
        if (TextUtils.isEmpty(s.toString().trim())) {
            hasText = false;
            if (chatType != 2) {
                btnSend.setActivated(false);
                btnSend.setText(R.string.text_common);
                btnSend.setTextColor(getResources().getColor(R.color.list_bottom_text_bg));
            }
            ivInputFace.setVisibility(VISIBLE);
            ivInputText.setVisibility(GONE);
        } else {
            hasText = true;
            if (chatType != 2) {
                btnSend.setActivated(true);
                btnSend.setText(R.string.send);
                btnSend.setTextColor(getResources().getColor(R.color.white));
            }
            // A change in line count, for example wrapping from 1 line to 2, tells the handler the
            // input area changed.
            if (etInput.getLineCount() != lastLineCount) {
                lastLineCount = etInput.getLineCount();
                if (chatInputHandler != null) {
                    chatInputHandler.onInputAreaClick();
                }
            }
            // Emoji rendering runs only when the text differs from the value saved before this
            // edit.
            if (!TextUtils.equals(previousText, etInput.getText().toString())) {
                FaceManager.handlerEmojiText(etInput, etInput.getText().toString(), true);
            }
        }

    }

    @Override
    public void addText(String text) {
        // Replaces the input text rather than appending to it.
        etInput.setText(text);
    }

    public void updateCardHint() {

        // Decrements before showing. With 3 cards the hint shows 2 remaining; at 0 the count stays
        // 0 and the default hint shows.
        if (chatCardNum > 0) {
            chatCardNum --;
            setHint("聊天卡剩余" + chatCardNum + "张");
        } else {
            setHint("说点什么吧...");
        }
    }

    /**
     * Host callbacks. onInputAreaClick follows input area changes, and onRecordStatusChanged
     * receives one of the STATUS values below from the two record listeners and from
     * finishRecording.
     */
    public interface ChatInputHandler {

        int STATUS_START = 1;
        int STATUS_SEND = 2;
        int STATUS_CANCEL = 3;
        int STATUS_TOO_SHORT = 4;
        int STATUS_EMPTY = 5;

        void onInputAreaClick();

        void onRecordStatusChanged(int status);
    }

    public void setChatInputHandler(ChatInputHandler handler) {
        this.chatInputHandler = handler;
    }

    /**
     * Receives the text, @, audio, video, custom face and quick reply messages built here.
     */
    public interface MessageHandler {
        void sendMessage(MessageInfo message);
    }

    public void setChatLayout(IChatLayout chatLayout) {
        this.chatLayout = chatLayout;
    }

    /**
     * Shows the remaining count without decrementing it, unlike updateCardHint.
     */
    public void setChat_card_num(int card_num) {
        this.chatCardNum = card_num;
        if (card_num > 0) {
            setHint("聊天卡剩余" + card_num + "张");
        } else {
            setHint("说点什么吧...");
        }

    }

    public void setHint(String txt) {
        etInput.setHint(txt);
    }

    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    /**
     * Last value passed to setSendCard.
     */
    private String sendCardType = "2";

    public void setSendCard(String send_card) {
        this.sendCardType = send_card;
        // "2" hides the card button; any other value shows it.
        if (send_card.equals("2")) {
            iv_send_card.setVisibility(View.GONE);
        } else {
            iv_send_card.setVisibility(View.VISIBLE);
        }
    }

    public void setStartActivityListener(ActivityLauncher listener) {
        this.startActivityListener = listener;
    }


    /**
     * Requires storage read and write plus audio recording. If any is missing, it asks for the
     * microphone at most once per 1500 ms of repeated touches and returns false, so recording does
     * not start.
     */
    public boolean checkRecordPermission(int resultCode) {
        final List<String> permissionsList = new ArrayList<>();
        permissionsList.add("android.permission.READ_EXTERNAL_STORAGE");
        permissionsList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        permissionsList.add("android.permission.RECORD_AUDIO");

        if (!PermissionHelper.hasPermissions(getContext(), permissionsList)) {
            if (!DoubleUtils.isFastDoubleClick((long) 1500)) {
                PermissionHelper.requestMicrophone((Activity) this.getContext(), "", null);
            }
            return false;
        } else {
            return true;
        }
    }


    /**
     * Stores the chat context and picks the layout. chatType 2 shows the red packet button, hides
     * video, picture, more and the voice switch, and fixes the send button as active; any other
     * type does the reverse. The gift row is hidden when the partner's id is "10000".
     */
    public void setChatConfig(List<Gift> mGifts, UserInfo2 user, int chatType, String roomId, ChatRequest chatRequest) {
        this.giftList = mGifts;
        this.chatUser = user;
        this.chatType = chatType;
        this.roomId = roomId;
        this.chatRequest = chatRequest;
        if (chatType == 2) {
            red_pac_layout.setVisibility(VISIBLE);
            video_rl.setVisibility(GONE);
            pic_lay.setVisibility(GONE);
            rl_more.setVisibility(GONE);
            btnSend.setActivated(true);
            btnSend.setText(R.string.send);
            btnSend.setTextColor(getResources().getColor(R.color.white));
            voice_input_switch.setVisibility(GONE);
        } else {
            pic_lay.setVisibility(VISIBLE);
            red_pac_layout.setVisibility(GONE);
            rl_more.setVisibility(VISIBLE);
            video_rl.setVisibility(VISIBLE);
            voice_input_switch.setVisibility(VISIBLE);
        }

        if (user != null) {
            top_gift.setVisibility(TextUtils.equals(user.userid, "10000") ? GONE : VISIBLE);
        }

        // An empty list stops here, leaving the gift row without an adapter or click listener.
        if (mGifts.size() <= 0) {
            return;
        }

        giftAdapter = new WishgiftAdapter();

        giftAdapter.setStyle(1);
        top_gift.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        top_gift.setAdapter(giftAdapter);
        giftAdapter.setNewData(mGifts);
        setGiftItemClickListener();
    }

    /**
     * Animates the reply list in, hides it for the partner id "10000", and hides the gift row so
     * only one strip shows at a time; a reply click brings the gift row back.
     */
    public void setQuickReplies(List<String> replies, UserInfo2 chatUser) {
        this.quickReplies = replies;
        this.chatUser = chatUser;
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.quick_replt_view);
        quickReplyList.startAnimation(animation);
        quickReplyList.setVisibility(TextUtils.equals(chatUser.userid, "10000") ? GONE : VISIBLE);

        if (replies.size() < 0) {
            return;
        }

        top_gift.setVisibility(GONE); //收起底部的礼物列表

        quickReplyAdapter = new QuickReplyAdapter();
        quickReplyList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        quickReplyList.setAdapter(quickReplyAdapter);
        quickReplyAdapter.setNewData(replies);
        setQuickReplyClickListener();
    }

    private static long lastClickTime; // 上次点击时间
    /**
     * Static, so the one-second window is shared by every instance and both call buttons. Calls at
     * 5000, 5600 and 6000 ms return true, false and true, and only an accepted call moves
     * lastClickTime.
     */
    public static boolean isNotRapidClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= 1000) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * Sends the tapped reply as a custom ChatTextMsg with refer "userhi" rather than as plain
     * text. It then swaps the reply list for the gift row, so the list disappears after one reply
     * is sent.
     */
    private void setQuickReplyClickListener() {
        quickReplyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                currentUser = UserRepository2.getCurrentUser();
                if (currentUser.setinfo == 1) {
                    if (verifyGuard != null) {
                        verifyGuard.showCompleteInfoDialog((FragmentActivity) getContext());
                        return;
                    }
                }
                String text = (String) adapter.getItem(position);
                ChatTextMsg m = new ChatTextMsg();
                m.msg = text;
                m.refer = "userhi";
                MessageInfo info = MessageInfoUtil.buildCustomMessage(m.toJson());

                messageHandler.sendMessage(info);
                quickReplyList.setVisibility(GONE);
                top_gift.setVisibility(VISIBLE);

            }
        });
    }

    /**
     * Each tap opens SendGiftDialog for the chat partner, with multi amount 0 and the partner's id
     * as the forward value. Sent gifts come back through onSendGiftMsg, which stores the message
     * and hands it to the chat layout; that stored message is passed into the next dialog.
     */
    private void setGiftItemClickListener() {
        giftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Gift gift = (Gift) adapter.getItem(position);
                UserRepository.getCachedInfo();
                MsgUserInfo receiver = MsgUserInfo.from(chatUser);
                String forwardRoomUid = chatUser.userid;
                SendGiftDialog d = new SendGiftDialog();
                d.setGift(gift)
                        .setReceiver(receiver)
                        .setPendingMsg(pendingGiftMsg)
                        .setMultiAmount(0)
                        .setForward(forwardRoomUid)
                        .setGiftListener(new GiftSendListener() {
                            @Override
                            public int getSpend() {
                                return 0;
                            }

                            @Override
                            public void onGiftDismiss(GiftChatMsg pendingMsg) {

                            }

                            @Override
                            public void onSendGiftMsg(GiftChatMsg m) {
                                pendingGiftMsg = m;
                                chatLayout.sendGift(pendingGiftMsg);
                            }
                        })
                        .show(((FragmentActivity) getContext()).getSupportFragmentManager(), null);
            }
        });
    }

    /**
     * Both strings must be non-null and non-empty. Names and ids are space-separated lists paired
     * by position, and the built text is appended with the cursor moved to the end.
     */
    public void addMentions(String nickname, String ids) {
        if (nickname != null && ids != null && !nickname.isEmpty() && !ids.isEmpty()) {
            buildMentionString(nickname, ids);
            if (etInput != null) {
                etInput.setText(etInput.getText() + mentionString);
                etInput.setSelection(etInput.getText().length());
            }
        }
    }

    private void buildMentionString(String nickname, String ids) {
        mentionMap.clear();
        mentionString = "";
        String[] nicknames = nickname.split(" ");
        String[] userIds = ids.split(" ");
        boolean mapById = nicknames.length >= userIds.length;
        if (mapById) {
            for (int i = 0; i < userIds.length; i ++) {
                mentionMap.put(nicknames[i], userIds[i]);
                mentionString += nicknames[i];
                mentionString += " ";
                mentionString += "@";
            }
        } else {
            for (int i = 0; i < nicknames.length; i ++) {
                mentionMap.put(nicknames[i], userIds[i]);
                mentionString += nicknames[i];
                mentionString += " ";
                mentionString += "@";
            }
        }
        if (!mentionString.isEmpty()) {
            mentionString = mentionString.substring(0, mentionString.length() - 1);
        }
    }

    /**
     * Returns null for a null or empty list. Otherwise it returns ids for the names found in
     * mentionMap and skips unknown names, so the result can be empty.
     */
    private List<String> getMentionedIds(List<String> mentions) {
        if (mentions == null || mentions.isEmpty()) {
            return null;
        }

        List<String> destList = new ArrayList<>();
        for (String mention : mentions) {
            if (mentionMap.containsKey(mention)) {
                destList.add(mentionMap.get(mention));
            }
        }

        return destList;
    }
}
