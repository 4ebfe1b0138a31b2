/*
 * Shows a notice message whose look depends on data.style. "warning" and "danger" get a rounded
 * background with a coloured 1-pixel border, their own text colour and their own link colour. Any
 * other style, including null, only sets the text, using grey. The text is data.msg, or
 * unknown_tips_msg when that is empty. It is styled through ButtonActionHandler.buildStyledText
 * and made link-clickable. onViewReady gives the holder full width and a 10 dp top margin.
 */
package cn.valtaren.tim_lib.customholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.rallarix.apppublicmodule.msg.custommsg.TipsTextMsg;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.R2;

import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;
import app.util.ScreenUtils;

public class CustomMsgViewHolderTipsText extends BaseCustomMsgHolder<TipsTextMsg> {

    /**
     * These keys are compared with TextUtils.equals, so a null style falls through to the default
     * branch without throwing.
     */
    private String warningStyle = "warning";
    private String dangerStyle = "danger";
    private String infoStyle = "info";

    @BindView(R2.id.message_item_notification_label)
    public TextView notificationTextView;

    public CustomMsgViewHolderTipsText(@NonNull Context context) {
        super(context);
    }

    public CustomMsgViewHolderTipsText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMsgViewHolderTipsText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewId() {
        return R.layout.nim_message_item_notification;
    }


    @Override
    public void onViewReady() {
        super.onViewReady();

        // These params replace the holder's own: width matches the parent, height wraps the text,
        // and there is a 10 dp gap above each notice.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                , FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = ScreenUtils.dpToPx(10.0F);

        setLayoutParams(lp);
    }

    /**
     * Holds the last styled text built. It is reassigned only when a handler exists.
     */
    private SpannableString styledText;


    @SuppressLint("WrongConstant")
    @Override
    public void setData(TipsTextMsg data) {

        String content = getContext().getString(R.string.unknown_tips_msg);
        if (!TextUtils.isEmpty(data.msg)) {
            content = data.msg;
        }

        ButtonActionHandler handler = ChatActionFactory.getHandler();
        if (TextUtils.equals(data.style, warningStyle)) {

            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setGradientType(GradientDrawable.RECTANGLE);
            // GradientDrawable takes the radius in pixels, so this is 10 px, not 10 dp; the stroke
            // width of 1 is likewise 1 px.
            gd.setCornerRadius(10);
            gd.setColor(getResources().getColor(R.color.bg_warning));
            notificationTextView.setBackground(gd);

            // The stroke is set after setBackground, but it is on the same drawable object now
            // held by the view, so the border still shows.
            gd.setStroke(1, getResources().getColor(R.color.rim_warning));

            notificationTextView.setTextColor(getResources().getColor(R.color.text_warning));

            if (handler != null) {
                // Each branch passes its own colour argument to buildStyledText; this one differs
                // from the danger and default ones.
                styledText = handler.buildStyledText(getContext(), content, true, Color.parseColor("#66512c"));
                notificationTextView.setText(styledText);
            }

        } else if (TextUtils.equals(data.style, dangerStyle)) {

            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setStroke(1, getResources().getColor(R.color.rim_danger));
            gd.setGradientType(GradientDrawable.RECTANGLE);
            gd.setCornerRadius(10);
            gd.setColor(getResources().getColor(R.color.bg_danger));
            notificationTextView.setBackground(gd);

            notificationTextView.setTextColor(getResources().getColor(R.color.text_danger));
            if (handler != null) {
                styledText = handler.buildStyledText(getContext(), content, true, Color.parseColor("#843534"));
                notificationTextView.setText(styledText);
            }

        } else if (handler != null) {
            styledText = handler.buildStyledText(getContext(), content, true, Color.parseColor("#666666"));
            notificationTextView.setText(styledText);
        }

        // Needed for the spans from buildStyledText to respond to taps. It is set even when no
        // handler built any text.
        notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
