/*
 * Binds call-log entries to rows of call_log_item through BaseQuickAdapter. convert loads the
 * avatar, then sets the nickname, date and duration. It also builds a label from the call's type
 * and direction, and registers the call-back text and avatar as child-click targets. Those clicks
 * are then handled through the adapter's child-click listener by whoever owns it.
 */
package com.rallarix.lm.module.msg;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.lm.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.data.model.CallLogItem;
import app.util.ImageLoader2;

public class CallLogAdapter extends BaseQuickAdapter<CallLogItem, BaseViewHolder> {
    private Context context;

    public CallLogAdapter() {
        // Every row is inflated from call_log_item; convert looks up its views by id.
        super(R.layout.call_log_item);

    }

    @Override
    public void convert(BaseViewHolder helper, CallLogItem item) {
        // A null item leaves the recycled row as it was, so it may still show the previous item's
        // data.
        if (item != null) {
            RoundedImageView iv_photo = (RoundedImageView) helper.getView(R.id.iv_photo);
            TextView iv_name = (TextView) helper.getView(R.id.iv_name);
            TextView call_back_text = (TextView) helper.getView(R.id.call_back_text);
            TextView call_date = (TextView) helper.getView(R.id.call_date);
            TextView call_time = (TextView) helper.getView(R.id.call_time);
            TextView call_type = (TextView) helper.getView(R.id.call_type);

            ImageLoader2.getInstance().load2(item.realmGet$avatar(), iv_photo);
            iv_name.setText(item.realmGet$nickname());
            call_date.setText(item.realmGet$date());
            call_time.setText(item.realmGet$duration());
            // The label is the type part followed by the direction part, matched case-sensitively.
            // For example, "AUDIO" with "incoming" gives 语音通话来电. An unmatched type with "outgoing"
            // gives 未知去电, and a null direction leaves just the type part.
            String type = "未知";
            if (item.realmGet$type() != null && item.realmGet$type().equals("AUDIO")) {
                type = "语音通话";
            } else if (item.realmGet$type() != null && item.realmGet$type().equals("VEDIO")) {
                type = "视频通话";
            }
            if ((item.realmGet$direction() != null) && item.realmGet$direction().equals("incoming")) {
                type += "来电";
            } else if (item.realmGet$direction() != null && item.realmGet$direction().equals("outgoing")) {
                type += "去电";
            }

            call_type.setText(type);
            // These ids are reported to the adapter's item-child click listener, so the owner must
            // tell call-back taps and avatar taps apart by view id.
            helper.addOnClickListener(R.id.call_back_text);
            helper.addOnClickListener(R.id.iv_photo);
        }
    }

    /**
     * Looks up the same avatar, name and call-back ids that convert reads.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public RoundedImageView avatarView;
        public TextView nameView;
        public TextView callBackView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            avatarView = (RoundedImageView) itemView.findViewById(R.id.iv_photo);
            nameView = (TextView) itemView.findViewById(R.id.iv_name);
            callBackView = (TextView) itemView.findViewById(R.id.call_back_text);

        }
    }
}
