/*
 * A header view with two fast video call buttons and up to two group chat entries built from a
 * list of ChatSession. setData stores the list, loads the avatars and shows both, one or neither
 * entry. onClick reads the same list: tapping an entry builds a link from that session's target
 * plus a roomname parameter and passes it to the handler from ChatActionFactory. All clicks first
 * go through DoubleUtils.isFastDoubleClick, and nothing responds until onViewReady attaches this
 * view as the listener.
 */
package com.rallarix.lm.module.home;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.rallarix.baselibs.base.BaseFrameView;
import com.rallarix.lm.R;
import com.luck.picture.lib.tools.DoubleUtils;

import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;
import app.util.ImageLoader2;
import app.core.Navigator;
import app.data.model.ChatSession;

import io.realm.RealmList;

import java.util.List;

public class HomeMenuHeadView extends BaseFrameView implements View.OnClickListener {
    @BindView(R.id.iv_bg_one)
    public ImageView iv_bg_one;
    @BindView(R.id.iv_bg_two)
    public ImageView iv_bg_two;

    @BindView(R.id.rl_team_one)
    public RelativeLayout rl_team_one;
    @BindView(R.id.rl_team_two)
    public RelativeLayout rl_team_two;

    /**
     * Starts as an empty list, so a click before setData finds size 0 and does nothing; setData
     * may later store null, which onClick also checks.
     */
    private List<ChatSession> teams  = new RealmList<>();

    public HomeMenuHeadView(@NonNull Context context) {
        super(context);
    }

    public HomeMenuHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeMenuHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onClick(View v) {
        //============== 防止重复点速度-快  ================
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        //============== 防止重复点速度-快 ================
        if (v.getId() == R.id.iv_rank){
            // iv_rank passes 1 and iv_supei passes 2 as the last argument, both with null for the
            // two middle ones.
            Navigator.startFastVideoCall(getContext(),null, null, 1);
        }
        if (v.getId() == R.id.iv_supei){
            Navigator.startFastVideoCall(getContext(),null, null, 2);
        }
        if (v.getId() == R.id.rl_team_one){
            if (teams != null && teams.size() > 0) {
                ChatSession session = teams.get(0);
                ButtonActionHandler actionHandler = ChatActionFactory.getHandler();
                // The handler needs an Activity, so a non-Activity context, a missing handler or
                // an empty target skips the tap.
                if (actionHandler != null && getContext() instanceof Activity && session != null && !TextUtils.isEmpty(session.target)) {
                    handleGroupLink(session.target);
                    // For example, target "x?a=1" and name "R" give "x?a=1&roomname=R". A null
                    // name is added as the text null.
                    String link = session.target +"&roomname="+session.name;
                    actionHandler.handleAction((Activity) getContext(), link);
                }
            }

        }
        if (v.getId() == R.id.rl_team_two){
            if (teams != null && teams.size() > 1) {
                ChatSession session = teams.get(1);
                ButtonActionHandler actionHandler = ChatActionFactory.getHandler();
                if (actionHandler != null && getContext()  instanceof Activity && session != null && !TextUtils.isEmpty(session.target)) {
                    handleGroupLink(session.target);

                    String link = session.target +"&roomname="+session.name;
                    actionHandler.handleAction( (Activity) getContext(), link);

                }
            }

        }
    }

    @Override
    public int getViewId() {
        return R.layout.view_home_menu_header;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        findViewById(R.id.iv_rank).setOnClickListener(this);
        findViewById(R.id.iv_supei).setOnClickListener(this);
        rl_team_one.setOnClickListener(this);
        rl_team_two.setOnClickListener(this);
    }

    public void setData(List<ChatSession> data){
        this.teams = data;
        // More than one session shows both entries and ignores any beyond the second. Exactly one
        // keeps the second entry INVISIBLE, so it still takes space. Null or empty hides both.
        if(data!=null && data.size() > 1){
            // An empty avatar skips loading, leaving whatever image the view already had.
            if (!TextUtils.isEmpty(data.get(0).avatar)){
                ImageLoader2.getInstance().load2(data.get(0).avatar,iv_bg_one);
            }
            if (!TextUtils.isEmpty(data.get(1).avatar)){
                ImageLoader2.getInstance().load2(data.get(1).avatar,iv_bg_two);
            }
            rl_team_one.setVisibility(VISIBLE);
            rl_team_two.setVisibility(VISIBLE);
        }else if(data!=null && data.size() == 1) {
            if (!TextUtils.isEmpty(data.get(0).avatar)){
                ImageLoader2.getInstance().load2(data.get(0).avatar,iv_bg_one);
            }
            rl_team_one.setVisibility(VISIBLE);
            rl_team_two.setVisibility(View.INVISIBLE);
        }else {
        rl_team_one.setVisibility(GONE);
        rl_team_two.setVisibility(GONE);
        }
    }
    public void handleGroupLink(String url) {
        Uri uri = Uri.parse(url); // 使用android.net.Uri
        // The host check currently has no effect.
        if ("sendgroupmsg".equals(uri.getHost())) {

        }
    }
}
