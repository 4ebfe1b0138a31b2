package e.v.a.b.d.gift;

import com.dalretec.torvatix.data.model.gift.GiftReward;

import e.m.d.a.c_2;

/**
 * Result of sending a gift: sender, forward text and reward.
 */
public class GiftSendInfo {

    //赠送人
    @c_2(value = "from")
    public String sender;
    //送礼转发
    @c_2(value = "forward")
    public String forwardText;
    //送礼奖励
    @c_2(value = "reward")
    public GiftReward giftReward;
}
