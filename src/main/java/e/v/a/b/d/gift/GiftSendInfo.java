/*
 * Carries who sent a gift, its forward text and its reward, read by Gson from the "from",
 * "forward" and "reward" keys.
 */
package e.v.a.b.d.gift;

import com.dalretec.torvatix.data.model.gift.GiftReward;

import com.google.gson.annotations.SerializedName;

public class GiftSendInfo {

    //赠送人
    @SerializedName(value = "from")
    public String sender;
    //送礼转发
    @SerializedName(value = "forward")
    public String forwardText;
    //送礼奖励
    @SerializedName(value = "reward")
    public GiftReward giftReward;
}
