/*
 * Plays room-join announcements one after another. enqueueJoin appends to joinQueue and starts
 * playback when nothing is running. showNextJoin shows the queue head as a JoinRoomItem sliding by
 * its measured width. When a slide ends, the item view and the queue head are removed and the next
 * entry starts. While animating is true, the head of the list is the entry on screen.
 */
package com.rallarix.apppublicmodule.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallarix.apppublicmodule.msg.custommsg.TeamJoinMsg;

import app.util.AnimUtils;
import app.data.realm.team.MsgUserInfo2;

import java.util.ArrayList;
import java.util.List;

public class JoinRoomAnimView extends FrameLayout {

    /**
     * Scene codes read from TeamJoinMsg.scene_type; JoinRoomItem picks its caption from them and
     * shows the live-room text for any other value.
     */
    public static final int SCENE_HALL = 0;       //大厅
    public static final int SCENE_LIVE_ROOM = 1;  //直播间
    public static final int SCENE_CLUB = 2;       //俱乐部

    //进入房间动画
    private List<TeamJoinMsg> joinQueue;
    private boolean animating; //正在播放

    //偏移量
    private final int offset = 0;

    public JoinRoomAnimView(@NonNull Context context) {
        super(context);
    }

    public JoinRoomAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JoinRoomAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this constructor creates the queue; enqueueJoin creates it lazily when the others
        // were used.
        joinQueue = new ArrayList<>();
    }

    //播放下一条
    private void showNextJoin() {
        if (joinQueue == null || joinQueue.isEmpty()) {
            return;
        }
        // Peeks without removing; the entry is removed only when its animation ends, so the head
        // keeps matching the view on screen.
        MsgUserInfo2 model = joinQueue.get(0).userinfo;
        JoinRoomItem roomItem = new JoinRoomItem(getContext(), model, joinQueue.get(0).scene_type);
        addView(roomItem);

        // The slide distance is the item's width, measured in its constructor before it is laid
        // out.
        AnimatorSet animator = AnimUtils.createSlideAnimator(roomItem.getViewWidth(), roomItem);

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Set on start and cleared on end, so enqueueJoin only appends while a slide plays
                // instead of starting a second one.
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(roomItem);
                joinQueue.remove(0);
                animating = false;

                //播放下一个特效；
                showNextJoin();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    //动画事件
    public void onJoinEvent(TeamJoinMsg joinMsg, int event) {
    }

    public void enqueueJoin(TeamJoinMsg msg) {
        if (joinQueue == null) {
            joinQueue = new ArrayList<>();
        }
        if (msg == null) {
            return;
        }
        joinQueue.add(msg);
        if (!animating) {
            showNextJoin();
        }
    }
}
