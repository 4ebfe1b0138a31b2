/*
 * Binds each phrase's content to the tv_languge text view of an item_full_languge row.
 * BaseQuickAdapter creates and recycles the row holders.
 */
package cn.valtaren.tim_lib;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.torvatix.data.model.msg.FullLanguge;
import com.tencent.qcloud.tim.uikit.R;

/**
 * List adapter showing one saved phrase per row.
 */
public class FullLangugeAdapter extends BaseQuickAdapter<FullLanguge, BaseViewHolder> {
    public FullLangugeAdapter() {
        super(R.layout.item_full_languge);
    }

    @Override
    public void convert(BaseViewHolder helper, FullLanguge item) {
        helper.setText(R.id.tv_languge, item.content);
    }
}
