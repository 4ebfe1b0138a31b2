/*
 * Shows a shared blog post inside a chat row. setData fills a thumbnail, a play marker for video
 * posts, and the time and description text, all from SendBlog.blogdetail. It also makes the row
 * open that blog through the handler that ChatActionFactory supplies. The layout resource comes
 * from getViewId.
 */
package cn.valtaren.tim_lib.customholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.rallarix.apppublicmodule.msg.custommsg.SendBlog;
import com.tencent.qcloud.tim.uikit.R;

import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;
import app.util.ImageLoader2;

public class CustomBlogMsgViewHolder extends BaseCustomMsgHolder<SendBlog> {

    @BindView(3259)
    public TextView tv_name;
    @BindView(2786)
    public ImageView iv_head;
    @BindView(3287)
    public TextView tv_time;

    @BindView(3340)
    public ImageView video_play_img;
    @BindView(3061)
    public LinearLayout root;

    public CustomBlogMsgViewHolder(@NonNull Context context) {
        super(context);
    }

    public CustomBlogMsgViewHolder(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBlogMsgViewHolder(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Layout resource for this holder. Its ids must match the ones read by
     * CustomBlogMsgViewHolder_ViewBinding.
     */
    @Override
    public int getViewId() {
        return R.layout.message_adapter_blog;
    }

    @Override
    public void setData(SendBlog data) {
        // A null message leaves the previous content and click listener in place, because nothing
        // is reset.
        if (data == null) return;

        ImageLoader2.getInstance().loadRounded(data.blogdetail.pictures, iv_head, 4);
        // Only a non-empty videoUrl shows the play marker. Both null and "" hide it, so a reused
        // view does not keep a stale marker.
        if (!TextUtils.isEmpty(data.blogdetail.videoUrl)) {
            video_play_img.setVisibility(VISIBLE);
        } else {
            video_play_img.setVisibility(GONE);
        }
        tv_time.setText(data.blogdetail.lastTime);
        tv_name.setText(data.blogdetail.description);

        // Each setData call replaces the listener, so a click opens the most recently bound blog.
        // When ChatActionFactory returns no handler, the click does nothing.
        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ButtonActionHandler handler = ChatActionFactory.getHandler();
                if (handler == null || data == null) return;

                handler.openBlog(
                        getContext(),
                        data.blogdetail.userId,
                        data.blogdetail.videoUrl,
                        data.blogdetail.pictures
                );
            }
        });
    }
}
