/*
 * One join-room banner. It inflates the item layout, then shows a level badge, the nickname and a
 * scene caption when user info is present. It also picks a background by level and measures
 * itself, so getViewWidth can report its natural width before layout. Gender 1 uses the wealth
 * level and any other gender uses charm, for both the badge key and the background.
 */
package com.rallarix.apppublicmodule.anim;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rallarix.apppublicmodule.R;

import app.util.ImageLoader2;
import app.badge.BadgeManager;
import app.data.model.IconInfo;
import app.data.realm.team.MsgUserInfo2;

public class JoinRoomItem extends FrameLayout {

    private final MsgUserInfo2 userInfo;
    private RelativeLayout itemLayout;
    private TextView nickView;
    private TextView contentView;
    private ImageView labelView;
    private final View rootView;
    private final int scene;

    public JoinRoomItem(@NonNull Context context, MsgUserInfo2 userInfo, int scene) {
        super(context);


        this.scene = scene;
        this.userInfo = userInfo;
        rootView = LayoutInflater.from(context).inflate(R.layout.item_join_room, this);
        initViews();
    }

    private void initViews() {
        labelView = rootView.findViewById(R.id.iv_label);
        nickView = rootView.findViewById(R.id.tv_nick);
        contentView = rootView.findViewById(R.id.tv_content);
        itemLayout = rootView.findViewById(R.id.rl_join_item);
        if (userInfo != null) {
            bindData();
        }
    }

    private void bindData() {
        IconInfo info = null;
        int level;
        // The level string is used twice: as the suffix of the badge key and parsed as an int. An
        // empty value gives level 0, and a non-numeric one makes parseInt throw
        // NumberFormatException.
        if (userInfo.gender == 1) {
            info = BadgeManager.getInstance().getIcon(String.format("wealth_%s", userInfo.wealth));

            level = TextUtils.isEmpty(userInfo.wealth) ? 0 : Integer.parseInt(userInfo.wealth);
        } else {
            info = BadgeManager.getInstance().getIcon(String.format("charm_%s", userInfo.charm));
            level = TextUtils.isEmpty(userInfo.charm) ? 0 : Integer.parseInt(userInfo.charm);
        }
        // No badge image is loaded when the key has no icon, so the label keeps whatever the
        // layout shows.
        if (info != null) {
            ImageLoader2.getInstance().load2(info.url, labelView);
        }
        nickView.setText(userInfo.nickname);
        contentView.setText(scene == JoinRoomAnimView.SCENE_HALL ? "进入大厅" :
                (scene == JoinRoomAnimView.SCENE_CLUB ? "进入俱乐部" : "进入直播间"));

        itemLayout.setBackgroundResource(getLevelBackground(level));
        // Padding is cleared after setting the background, because setting a drawable that has
        // padding also applies that padding to the view.
        itemLayout.setPadding(0,0,0,0);

        // Measured unconstrained here, before attachment, so getViewWidth returns the natural
        // width that JoinRoomAnimView uses as its slide distance.
        int widthPs = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightPs = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        itemLayout.measure(widthPs, heightPs);
    }

    /**
     * Three bands: above 25, then 11 to 25, then everything else including 0 and negatives; level
     * 12 selects the 11_25 drawable and level 3 the 6_10 one.
     */
    private int getLevelBackground(int level) {
        return level > 25 ? R.drawable.bg_join_anim_26 :
                level <= 25 && level > 10 ? R.drawable.bg_join_anim_11_25 : R.drawable.bg_join_anim_6_10;
    }

    /**
     * Returns 0 when userInfo was null, since the layout is then never measured.
     */
    public int getViewWidth() {
        return itemLayout.getMeasuredWidth();
    }
}
