package e.v.a.b.d.gift;

import com.dalretec.torvatix.data.model.gift.GiftReward;

import e.m.d.a.c_2;

/**
 * One received gift event. Missing numeric keys default to 0 and false.
 */
public class GiftRecord {

    //礼物id
    @c_2(value = "id")
    public String giftId;
    //礼物名称
    @c_2(value = "name")
    public String giftName;
    //礼物头像
    @c_2(value = "image")
    public String imageUrl;
    //赠送人id
    @c_2(value = "sendUserId")
    public String sendUserId;
    //赠送人
    @c_2(value = "sendUserName")
    public String sendUserName;
    //赠送人头像
    @c_2(value = "sendUserPic")
    public String sendUserPicUrl;
    //收到礼物人
    @c_2(value = "receiveUserName")
    public String receiveUserName;
    //送礼转发
    @c_2(value = "forward")
    public String forwardText;
    //送礼动画
    @c_2(value = "animType")
    public String animType;
    //送礼积分
    @c_2(value = "reward")
    public GiftReward giftReward;
    //连击数
    @c_2(value = "startCombo")
    public int startCombo;
    //在开始连击到一段时间后停止连击
    @c_2(value = "breakCombo")
    public boolean breakCombo;
    //送礼时间
    @c_2(value = "receiveTime")
    public long receiveTime;
    //礼物数量
    @c_2(value = "giftCount")
    public int giftCount;
    //礼物最大连击数
    @c_2(value = "multi_amount")
    public int multiAmount;
}
