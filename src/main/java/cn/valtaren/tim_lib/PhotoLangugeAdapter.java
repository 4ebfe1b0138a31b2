/*
 * Fills each item_photo row by loading the FullLanguge's url into the row's rounded image through
 * ImageLoader2.
 */
package cn.valtaren.tim_lib;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalretec.torvatix.data.model.msg.FullLanguge;
import com.tencent.qcloud.tim.uikit.R;

import app.util.ImageLoader2;

public class PhotoLangugeAdapter extends BaseQuickAdapter<FullLanguge, BaseViewHolder> {
    public PhotoLangugeAdapter() {
        super(R.layout.item_photo);
    }

    @Override
    public void convert(BaseViewHolder helper, FullLanguge message) {
        // A null item skips the load, so a recycled row keeps whatever image it showed before.
        if (message != null) {
            RoundedImageView imageView = (RoundedImageView) helper.getView(R.id.iv_photo);
            ImageLoader2.getInstance().load2(message.url, imageView);
        }
    }
}
