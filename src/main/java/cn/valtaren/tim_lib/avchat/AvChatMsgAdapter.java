/*
 * Binds each custom chat message of an audio/video call into a single TextView, building the text
 * by appending spans rather than inflating per-type layouts. convert clears the view, then
 * appendMsgContent picks a branch by message type: gift, notice, plain text, mask-video notice or
 * an unsupported placeholder. Sender names are drawn from the selfInfo and peerInfo set through
 * the two setters, so both must be set before any gift or text message is bound. Badge icons and
 * gift images are loaded through GlideImageSpan over the URL text.
 */
package cn.valtaren.tim_lib.avchat;

import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.rallarix.apppublicmodule.msg.custommsg.CommonTextMsg;
import com.rallarix.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.rallarix.apppublicmodule.msg.custommsg.LiveNoticeMsg;
import com.rallarix.apppublicmodule.msg.custommsg.MaskVideoOpenMsg;
import com.dalretec.torvatix.data.model.MsgUserInfo;
import com.tencent.qcloud.tim.uikit.R;

import app.chat.dialog.GlideImageSpan;

import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;
import app.data.model.IconInfo;
import app.data.model.UserInfo2;
import app.badge.BadgeManager;

public class AvChatMsgAdapter extends BaseQuickAdapter<BaseCustomMsg, BaseViewHolder> {

    public AvChatMsgAdapter() {
        super(R.layout.item_av_msg_layout);
    }

    private UserInfo2 selfInfo;
    private UserInfo2 peerInfo;

    /**
     * Looks up the badge icon for the key and appends it as a GlideImageSpan over its URL text
     * plus a space; an unknown key appends nothing.
     */
    private void appendLinkSpan(TextView textView, String lab) {
        IconInfo iconInfo = BadgeManager.getInstance().getIcon(lab);
        if (iconInfo != null) {
            SpannableString span = new SpannableString(iconInfo.url);
            span.setSpan(new GlideImageSpan(mContext, iconInfo.url, textView), 0, iconInfo.url.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.append(span);
            textView.append(" ");
        }
    }

    @NonNull
    private void appendUserName(TextView textView, MsgUserInfo msgUserInfo) {
        SpannableString spannableString = new SpannableString(msgUserInfo.nickname);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(msgUserInfo.gender == 1 ? "#51CDFF" : "#FFC2DC")), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        if (msgUserInfo.gender == 1) {
            appendLinkSpan(textView, String.format("wealth_%s", msgUserInfo.wealth));
        } else {
            appendLinkSpan(textView, String.format("charm_%s", msgUserInfo.charm_level));
        }
        appendLinkSpan(textView, String.format("vip_%s", msgUserInfo.vip));

        textView.append(spannableString);
    }


    /**
     * The sender check only gates output: the name shown comes from selfInfo when the message
     * userid matches it, otherwise from peerInfo. selfInfo must be non-null here.
     */
    private void appendGiftMsg(final TextView textView, final GiftChatMsg item) {
        MsgUserInfo msgUserInfo = item.msgUserInfo;
        if (msgUserInfo == null || TextUtils.isEmpty(msgUserInfo.nickname)) {
            return;
        }
        // 昵称
        appendUserName(textView, MsgUserInfo.from(selfInfo.userid.equals(msgUserInfo.userid) ? selfInfo : peerInfo));

        String format;
        // Without a gift only the name is shown; with one, the "sent [name]" text comes before the
        // gift image span.
        if (item.gift != null) {
            SpannableString spannableString = new SpannableString(item.gift.src);
            format = String.format("：送出一个[%s]", item.gift.name);

            textView.append(format);
            spannableString.setSpan(new GlideImageSpan(mContext, item.gift.src, textView), 0, item.gift.src.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.append(spannableString);
        }
    }


    /**
     * The instanceof checks run before the cmd check, so a "TEXT" cmd is only reached by types
     * other than GiftChatMsg and LiveNoticeMsg; that branch casts to CommonTextMsg.
     */
    private void appendMsgContent(BaseCustomMsg item, TextView textView) {
        if (item instanceof GiftChatMsg) {
            appendGiftMsg(textView, (GiftChatMsg) item);
        } else if (item instanceof LiveNoticeMsg) {
            LiveNoticeMsg liveNoticeMsg = (LiveNoticeMsg) item;
            ButtonActionHandler handler = ChatActionFactory.getHandler();
            if (handler != null) {
                // -1 stays as the color if parsing fails; as an ARGB int it is opaque white.
                int textColor = -1;
                try {
                    textColor = Color.parseColor(liveNoticeMsg.color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // setText replaces whatever was appended; with no handler the notice is left
                // blank.
                textView.setText(handler.buildNoticeText(liveNoticeMsg.msg, textColor, liveNoticeMsg.href));
            }
        } else if ("TEXT".equals(item.cmd)) {
            CommonTextMsg commonTextMsg = (CommonTextMsg) item;
            MsgUserInfo msgUserInfo = MsgUserInfo.from(selfInfo.userid.equals(commonTextMsg.from) ? selfInfo : peerInfo);
            if (msgUserInfo != null) {
                // 昵称
                appendUserName(textView, msgUserInfo);
            }
            textView.append("：");

            Spanned spanned = null;
            // FROM_HTML_MODE_LEGACY exists only from API 24; older devices use the single-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(commonTextMsg.msg, Html.FROM_HTML_MODE_LEGACY);
            } else {
                spanned = Html.fromHtml(commonTextMsg.msg);
            }
            textView.append(spanned);
        } else if (item instanceof MaskVideoOpenMsg) {
            MaskVideoOpenMsg commonTextMsg = (MaskVideoOpenMsg) item;
            ButtonActionHandler handler = ChatActionFactory.getHandler();
            if (handler != null) {
                textView.setText(handler.buildNoticeText(commonTextMsg.msg, Color.parseColor("#4fff00"), null));
            }
        } else {
            textView.append("【暂不支持的自定义消息】");
        }
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomMsg item) {
        if (item == null) return;

        TextView textView = (TextView) helper.getView(R.id.tv_content);
        // Views are recycled and every branch appends, so the text must be cleared first or the
        // previous row's content would remain.
        textView.setText("");
        appendMsgContent(item, textView);
    }

    public void setSelfInfo(UserInfo2 selfInfo) {
        this.selfInfo = selfInfo;
    }

    public void setPeerInfo(UserInfo2 peerInfo) {
        this.peerInfo = peerInfo;
    }
}
