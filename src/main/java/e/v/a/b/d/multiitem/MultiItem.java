/*
 * List row for a multi-type RecyclerView adapter, holding a Friend, a banner list and the type the
 * adapter asks for through getItemType.
 */
package e.v.a.b.d.multiitem;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.data.model.BannerInfo;
import app.data.model.Friend;

import java.util.List;

public class MultiItem implements MultiItemEntity {

    //内容
    public Friend content;
    public int itemType;
    //banner
    public List<BannerInfo> children;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Values 0, 1 and 2 meant for itemType; an unset itemType is 0, the same as KIND_FIRST.
     */
    public interface ItemKind {
        int KIND_FIRST = 0;
        int KIND_SECOND = 1;
        int KIND_THIRD = 2;
    }
}
