/*
 * Header view for a red-packet detail list that inflates its own layout and fills in the sender's
 * round avatar, a formatted name line and the remark from one user record.
 */
package com.rallarix.lm.module;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallarix.lm.R;

import app.data.model.UserInfo3;
import app.util.ImageLoader2;

/**
 * Header of the red packet detail list: the sender's avatar, "name's red packet" and the packet's
 * words.
 */
public class RedPacketDetailHeadView extends LinearLayout {

    private final ImageView ivHead;
    private final TextView tvName;
    private final TextView tvRemark;

    public RedPacketDetailHeadView(Context context) {
        super(context);
        View.inflate(context, R.layout.view_red_packet_detail_head, this);
        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_name);
        tvRemark = findViewById(R.id.tv_remark);
    }

    /**
     * info must not be null. Its nickname is passed as the argument of the format string, and a
     * null description just empties the remark.
     */
    public void setData(UserInfo3 info) {
        ImageLoader2.getInstance().loadCircle(info.avatar, ivHead);
        tvName.setText(getContext().getString(R.string.format_red_packet_name, info.nickname));
        tvRemark.setText(info.description);
    }
}
