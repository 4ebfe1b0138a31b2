/*
 * Shows a picture chat message as a rounded image and opens it through the chat action handler
 * when tapped. setData sizes the image to half the screen width with a height 1.4 times that
 * width, then loads the message's pic_url into it. The tap listener wraps that URL in a one-item
 * list and passes it to the handler as JSON.
 */
package cn.valtaren.tim_lib.customholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.rallarix.apppublicmodule.msg.custommsg.PicChatMsg;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.R2;

import app.data.model.PlistItem;
import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;
import app.util.GsonUtils;
import app.util.ImageLoader2;
import app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomPhotoMsgViewHolder extends BaseCustomMsgHolder<PicChatMsg> {

    @BindView(R2.id.iv_photo)
    public RoundedImageView iv_photo;

    public CustomPhotoMsgViewHolder(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.message_adapter_pic;
    }

    public CustomPhotoMsgViewHolder(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPhotoMsgViewHolder(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    public void setData(PicChatMsg msg) {
        // A null message returns early, so the view keeps whatever it showed before.
        if (null == msg)
            return;
        // On a 1080 px wide screen, width is 540 and height is (int)(540 * 1.4f) = 756.
        int width = ScreenUtils.screenWidth/2;
        int height = (int) (width * 1.4f);
        // The existing params object is changed in place and never reassigned to the view.
        ViewGroup.LayoutParams params=iv_photo.getLayoutParams();
        params.width=width;
        params.height=height;
        ImageLoader2.getInstance().loadSizedImage(msg.pic_url, iv_photo , height, width);
        // Each setData call installs a new listener, so a tap always uses the message bound last.
        iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<PlistItem> list = new ArrayList<>();
                PlistItem item = new PlistItem();
                item.src = msg.pic_url;
                list.add(item);
                ButtonActionHandler handler = ChatActionFactory.getHandler();
                // If no handler is registered, the tap does nothing.
                if (handler != null){
                    handler.performAction(2, 0, false, GsonUtils.toJson(list), getContext());
                }
            }
        });
    }
}
