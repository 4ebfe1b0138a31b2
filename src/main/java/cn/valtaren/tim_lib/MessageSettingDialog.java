/*
 * Shows a bottom sheet of actions for one chat partner and serves as the view that
 * ChatFragmentPresenter reports back to. The caller passes the partner's UserInfo2 and the
 * ChatInfo through setData and then calls show. onCreateView builds the rows from those two
 * objects, and onActivityCreated sizes the window to ScreenUtils.width and places it at the
 * bottom. The pin, remark, profile and report rows act locally and close the sheet. The friend and
 * block rows go through the presenter, whose success callbacks toast, update friendInfo.blocked
 * and close.
 */
package cn.valtaren.tim_lib;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.ui.ReportActivity;
import com.tencent.qcloud.tim.uikit.ui.chat.ChatFragmentMvpView;
import com.tencent.qcloud.tim.uikit.ui.chat.ChatFragmentPresenter;

import app.chat.dialog.RemarkDialog;

import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;
import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.util.ToastUtil2;
import app.data.model.ResultStatus;
import app.data.model.UserInfo2;

/**
 * Bottom action sheet for one chat partner, also the view for presenter callbacks. setData must be
 * called before show, because initViews dereferences chatInfo unconditionally and most click
 * handlers dereference friendInfo. A sheet the system recreates without them closes.
 */
public class MessageSettingDialog extends DialogFragment implements ChatFragmentMvpView {

    private ChatFragmentPresenter presenter;

    private RelativeLayout userDetailLayout;
    private RelativeLayout bzLayout;
    private RelativeLayout lhLayout;
    private RelativeLayout jbLayout;
    private RelativeLayout disDiaLayout;
    private RelativeLayout miYouLayout;
    private TextView laHeiText;
    private CheckBox acceptVideoCheckBox;
    private UserInfo2 friendInfo;
    private ChatInfo chatInfo;
    private RelativeLayout toTopLayout;

    private RoundedImageView photoImage;
    private TextView nameText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Recreated by the system (rotation, process restore), setData was never called: with no
        // chat to act on nothing is built, and onActivityCreated closes the sheet.
        if (chatInfo == null) {
            return null;
        }
        // requestWindowFeature has to come before the dialog gets its content, so it runs here
        // before the view is returned; it removes the title bar so only the inflated sheet shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = inflater.inflate(R.layout.message_dia_layout, null);

        // A new presenter is made for each created view; its results arrive through the
        // ChatFragmentMvpView callbacks at the bottom of this class.
        presenter = new ChatFragmentPresenter(this);
        initViews(inflate);
        return inflate;
    }

    private void initViews(View root){

        userDetailLayout = root.findViewById(R.id.user_detail_layout);
        bzLayout = root.findViewById(R.id.set_bz_layout);
        lhLayout = root.findViewById(R.id.set_lh_layout);
        jbLayout = root.findViewById(R.id.set_jb_layout);
        disDiaLayout = root.findViewById(R.id.dis_dia_layout);
        miYouLayout = root.findViewById(R.id.set_mi_you_layout);
        toTopLayout = root.findViewById(R.id.to_top_layout);
        laHeiText = root.findViewById(R.id.la_hei);
        photoImage = root.findViewById(R.id.iv_photo);
        nameText = root.findViewById(R.id.iv_name);
        acceptVideoCheckBox = root.findViewById(R.id.checkbox_accept_video);

        // Looks up the local conversation for this chat id; null means there is none, so the pin
        // row is hidden.
        ConversationInfo conver = ConversationManagerKit.getInstance().getConver(chatInfo.getId());

        if(conver == null){
            toTopLayout.setVisibility(View.GONE);
        }else {
            toTopLayout.setVisibility(View.VISIBLE);
        }

        // The checkbox mirrors the pinned state and is set before its listener is attached below,
        // so this initial setChecked does not call setConversationTop.
        if(conver != null && conver.isPinned()){
            acceptVideoCheckBox.setChecked(true);
        }else {
            acceptVideoCheckBox.setChecked(false);
        }
        if(null != friendInfo){
            ImageLoader2.getInstance().load2(friendInfo.avatar,photoImage);
            if(TextUtils.isEmpty(friendInfo.remarkname)){
                nameText.setText(friendInfo.nickname);
            }else {
                nameText.setText(friendInfo.remarkname);
            }
        }

        // The listener ignores isChecked: any change calls setConversationTop with only the chat
        // id and then closes the sheet.
        acceptVideoCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ConversationManagerKit.getInstance().setConversationTop(chatInfo.getId());
                dismiss();
            }
        });

        miYouLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setFriends(friendInfo.userid);
            }
        });

        lhLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only blocked == 1 counts as blocked; any other value, e.g. 0, sends addToBlack.
                // The outcome comes back in blockedSuccess or unBlockedSuccess.
                boolean blocked = friendInfo.blocked == 1;
                if(blocked){
                    presenter.unBlocked(friendInfo.userid);
                }else {
                    presenter.addToBlack(friendInfo.userid);
                }
            }
        });

        bzLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes first, then RemarkDialog opens on the host activity with the
                // user id, current remark and nickname.
                dismiss();
                RemarkDialog dia = new RemarkDialog(getActivity(),friendInfo.userid,friendInfo.remarkname,friendInfo.nickname);
                dia.show();
            }
        });

        userDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ChatActionFactory may return no handler and friendInfo may be null; in either
                // case the click does nothing and the sheet stays open.
                ButtonActionHandler handler = ChatActionFactory.getHandler();
                if(null != handler && friendInfo != null){
                    handler.openUserProfile(getActivity(),friendInfo.userid,friendInfo.avatar_video,friendInfo.avatarL);
                    dismiss();
                }
            }
        });

        jbLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report screen gets only the user id, under "userid", and the sheet closes
                // after starting it.
                Intent intent1 = new Intent(getActivity(), ReportActivity.class);
                intent1.putExtra("userid", friendInfo.userid);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent1);
                dismiss();
            }
        });

        disDiaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The block row label follows the same blocked == 1 rule as its click handler: 取消拉黑
        // (unblock) when blocked, 拉黑 (block) otherwise.
        if(null != friendInfo && null != laHeiText){
            boolean blocked = friendInfo.blocked == 1;
            laHeiText.setText(blocked ? "取消拉黑" : "拉黑");
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created; STYLE_NO_FRAME leaves
        // the look to ActionSheetDialogStyle.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ActionSheetDialogStyle);

    }

    /**
     * Both references are stored as given; blockedSuccess and unBlockedSuccess later write
     * friendInfo.blocked, so the caller's UserInfo2 object sees that change.
     */
    public void setData(UserInfo2 friendInfo, ChatInfo chatInfo){
        this.friendInfo = friendInfo;
        this.chatInfo = chatInfo;
    }

    public int getDialogWidth() {
        return ScreenUtils.width;
    }

    /**
     * Zero means no fixed height: onActivityCreated changes the window height only when this is
     * above zero, so the layout's own height stays.
     */
    public int getDialogHeight() {
        return 0;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    public int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // FragmentManager.isDestroyed exists only from API 17, hence the version check; on a
        // destroyed manager the call returns without showing.
        if (Build.VERSION.SDK_INT > 16) {
            if (manager.isDestroyed()) {
                return;
            }
        }
        try {
            // First commits a removal of this fragment, then adds it again through super.show. An
            // exception from either commit, such as one thrown after the host saved its state, is
            // only printed, so show then fails quietly.
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Handles the recreated case where onCreateView returned no view.
        if (chatInfo == null) {
            dismiss();
            return;
        }

        Window window = getDialog().getWindow();

        if (window != null) {
            // Width comes from getDialogWidth and gravity from getDialogGravity; height changes
            // only when getDialogHeight is positive.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = getDialogWidth();
            if (getDialogHeight() > 0) {
                layoutParams.height = getDialogHeight();
            }
            layoutParams.gravity = getDialogGravity();
        }
    }

    @Override
    public void setFriendsSuccess(ResultStatus resultStatus) {
        // Shows the server's info text and closes. A failure in setFriendsFail shows nothing and
        // leaves the sheet open.
        ToastUtil2.show(resultStatus.info);
        dismiss();
    }

    @Override
    public void setFriendsFail(String error) {

    }

    @Override
    public void onTipMsg(String msg) {
        // Presenter messages given as text are toasted; the int overload below ignores its value.
        ToastUtil2.show(msg);
    }

    @Override
    public void onTipMsg(int msg) {

    }

    @Override
    public void blockedSuccess() {
        ToastUtil2.show("加入黑名单成功");
        // Updating the flag keeps the stored UserInfo2 in step, so a sheet opened again with it
        // offers unblock; unBlockedSuccess below does the reverse with 0.
        friendInfo.blocked = 1;
        dismiss();
    }

    @Override
    public void unBlockedSuccess() {
        ToastUtil2.show("移除黑名单成功");
        friendInfo.blocked = 0;
        dismiss();
    }
}
