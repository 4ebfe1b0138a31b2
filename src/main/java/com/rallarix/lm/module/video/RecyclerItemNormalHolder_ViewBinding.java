/*
 * Assigns the fourteen @BindView fields of RecyclerItemNormalHolder by looking up each id in the
 * item view, and sets all of them to null in unbind. Each lookup checks the view's class and
 * fails, naming the field, when the id is missing. The item layout must therefore contain every
 * listed id with a view of a compatible class. The target reference is cleared first in unbind, so
 * a repeated call throws.
 */
package com.rallarix.lm.module.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.rallarix.lm.R;
import com.rallarix.lm.module.friend.FriendVideoView;
import com.makeramen.roundedimageview.RoundedImageView;

public class RecyclerItemNormalHolder_ViewBinding implements Unbinder {
    private RecyclerItemNormalHolder target;

    @UiThread
    public RecyclerItemNormalHolder_ViewBinding(RecyclerItemNormalHolder target, View source) {
        this.target = target;

        // The type check needs FriendVideoView here and RoundedImageView below in the layout, not
        // plain views.
        target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'gsyVideoPlayer'", FriendVideoView.class);
        target.video_text = Utils.findRequiredViewAsType(source, R.id.video_text, "field 'video_text'", TextView.class);
        target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", RoundedImageView.class);
        target.iv_name = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'iv_name'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        // The ids differ from the field names, for example send_message_lay feeds
        // send_message_layout; the layout must hold the ids.
        target.send_message_layout = Utils.findRequiredViewAsType(source, R.id.send_message_lay, "field 'send_message_layout'", RelativeLayout.class);
        target.say_hello_layout = Utils.findRequiredViewAsType(source, R.id.say_hello_lay, "field 'say_hello_layout'", RelativeLayout.class);
        target.iv_sign_text = Utils.findRequiredViewAsType(source, R.id.iv_sign_text, "field 'iv_sign_text'", TextView.class);
        target.address_text = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'address_text'", TextView.class);
        target.close_img = Utils.findRequiredViewAsType(source, R.id.close_img, "field 'close_img'", ImageView.class);
        target.online_text = Utils.findRequiredViewAsType(source, R.id.online_text, "field 'online_text'", TextView.class);
        target.real_people_text = Utils.findRequiredViewAsType(source, R.id.real_people_text, "field 'real_people_text'", TextView.class);
        target.ic_video_play_img = Utils.findRequiredViewAsType(source, R.id.ic_video_play_img, "field 'ic_video_play_img'", ImageView.class);
        target.img_cover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'img_cover'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecyclerItemNormalHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // bindData must not run after this, because it dereferences these fields without null
        // checks; only startPlaying and stopPlaying guard the icon.
        target.gsyVideoPlayer = null;
        target.video_text = null;
        target.iv_photo = null;
        target.iv_name = null;
        target.tv_age = null;
        target.send_message_layout = null;
        target.say_hello_layout = null;
        target.iv_sign_text = null;
        target.address_text = null;
        target.close_img = null;
        target.online_text = null;
        target.real_people_text = null;
        target.ic_video_play_img = null;
        target.img_cover = null;
    }
}
