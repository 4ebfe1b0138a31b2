/*
 * Fills a list with quick-reply strings, one row per string, and registers each row's text view
 * for child-click callbacks so the owning screen can react to the tapped reply.
 */
package cn.valtaren.tim_lib.quickreply;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.R;

/**
 * 快捷回复列表填充
 *
 */
public class QuickReplyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public QuickReplyAdapter() {
        super(R.layout.chat_list_item_quickreply);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.quick_reply_text, item);
        helper.addOnClickListener(R.id.quick_reply_text);
    }
}
