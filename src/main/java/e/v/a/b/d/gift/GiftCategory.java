package e.v.a.b.d.gift;

import com.dalretec.torvatix.data.model.gift.Gift;

import e.m.d.a.c_2;

import java.util.List;

/**
 * One named tab of gifts; the list is null if "gift_list" is absent.
 */
public class GiftCategory {

    @c_2(value = "category_name")
    public String categoryName;
    @c_2(value = "gift_list")
    public List<Gift> giftList;
}
