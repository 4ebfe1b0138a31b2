/*
 * Shows a dialog for one group member. On create it fetches that user's profile by friendId and
 * fills in the avatar, the nickname and a follow toggle. The caller must set friendId, and
 * optionally the result listener, through the chained setters before the dialog is shown, because
 * onCreate starts the fetch at once. The loaded profile is kept in userInfo, which both the follow
 * toggle and the gift button read; it is null until the fetch succeeds. Tapping the avatar opens
 * the user's profile through the router handler, passing the Activity given to the one-argument
 * constructor.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tim.uikit.R;

import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;
import app.util.ImageLoader2;
import app.util.ToastUtil2;
import app.call.api.UserRepository2;
import app.data.model.UserInfo2;
import api.rx.AppSingleton;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class GroupGiftDialog extends Dialog {

    /**
     * Set only by the Activity constructor and used as the launch context when the avatar is
     * tapped.
     */
    private Activity mContext;

    private String friendId;
    /**
     * Profile last delivered to setView; null until the first successful fetch.
     */
    private UserInfo2 userInfo;
    private ImageView iv_head;
    private TextView tv_name,btn_gift,btn_focus;

    /**
     * Receives gift clicks; when it is null the gift button does nothing and the dialog stays
     * open.
     */
    public DialogResultListener resultListener;

    public interface DialogResultListener{
        void onDialogResult(int index, UserInfo2 userInfo);
    }

    public GroupGiftDialog(@NonNull Activity context) {
        super(context);
        mContext = context;
    }

    public GroupGiftDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public GroupGiftDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Follows, or unfollows a user the profile shows as followed. Shows a toast on both outcomes
     * but closes the dialog only on success, so the user can retry after a failure.
     */
    public void follow() {
        // Any non-zero isfollowed counts as followed; with no profile loaded yet, the tap adds a
        // follow.
        final boolean followed = userInfo != null && userInfo.isfollowed != 0;
        (followed ? UserRepository2.removeFollow(friendId) : UserRepository2.addFollow(friendId)).subscribe(new SingleObserver<AppSingleton>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(AppSingleton appSingleton) {
                ToastUtil2.show(followed ? "已取消关注" : "关注成功");
                dismiss();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil2.show(followed ? "取消关注失败" : "关注失败");
            }
        });
    }

    public void getUserInfo() {
        UserRepository2.getUserInfo(friendId).subscribe(new SingleObserver<UserInfo2>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(UserInfo2 userInfo) {
                // A null profile leaves the views at their layout defaults and userInfo unchanged.
                if (userInfo == null) return;
                setView(userInfo);
            }

            @Override
            public void onError(Throwable e) {
                // The dialog closes rather than staying open with empty views.
                ToastUtil2.show("获取用户信息失败");
                dismiss();
            }
        });
    }
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_group_gift);

        iv_head = findViewById(R.id.iv_head);
        tv_name = findViewById(R.id.tv_name);
        btn_gift = findViewById(R.id.btn_gift);
        btn_focus = findViewById(R.id.btn_focus);
        // A transparent window background lets the layout's own background show in place of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setCanceledOnTouchOutside(true);

        // Runs after the views are bound, because setView writes to them; friendId must already be
        // set by this point.
        getUserInfo();

        //礼物
        btn_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(resultListener == null) return;
                // Index 0 marks the gift action; userInfo may still be null if the profile has not
                // arrived.
                resultListener.onDialogResult(0, userInfo);
                dismiss();
            }
        });

        //关注
        btn_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                follow();
            }
        });

        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ButtonActionHandler handler = ChatActionFactory.getHandler();
                if (handler == null) return;
                // The two trailing arguments are passed as empty strings.
                handler.openUserProfile(mContext, friendId, "", "");
            }
        });
    }
    

    /**
     * Returns this so calls can be chained, for example new
     * GroupGiftDialog(activity).setFriendId(id).setResult(listener).show().
     */
    public GroupGiftDialog setFriendId(String friendId) {
        this.friendId = friendId;
        return this;
    }

    public GroupGiftDialog setResult(DialogResultListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }

    /**
     * Called on each successful fetch. isfollowed 0 selects the follow label and the
     * ic_pop_focus_n icon; any other value selects the unfollow label and ic_pop_focus_p.
     */
    public void setView(UserInfo2 userInfo) {
        this.userInfo = userInfo;
        ImageLoader2.getInstance().load2(this.userInfo.avatar, iv_head);
        tv_name.setText(this.userInfo.nickname);
        btn_focus.setText(this.userInfo.isfollowed == 0 ? R.string.follow:R.string.unfollow);
        btn_focus.setCompoundDrawablesWithIntrinsicBounds(0, this.userInfo.isfollowed == 0 ? R.drawable.ic_pop_focus_n:R.drawable.ic_pop_focus_p, 0,0);
    }
}
