/*
 * Describes one gift event as Gson parses it. It covers the gift itself, its sender and receiver,
 * a forward text, an animation type and a reward. It also has combo and count fields: startCombo,
 * breakCombo, giftCount and multiAmount.
 */
package e.v.a.b.d.gift;

import com.dalretec.torvatix.data.model.gift.GiftReward;

import com.google.gson.annotations.SerializedName;

/**
 * When a key is missing, the primitive fields (startCombo, breakCombo, receiveTime, giftCount,
 * multiAmount) are left at 0 or false, so a real zero looks the same as an absent value. The
 * String and GiftReward fields stay null instead.
 */
public class GiftRecord {

    //礼物id
    @SerializedName(value = "id")
    public String giftId;
    //礼物名称
    @SerializedName(value = "name")
    public String giftName;
    //礼物头像
    @SerializedName(value = "image")
    public String imageUrl;
    //赠送人id
    @SerializedName(value = "sendUserId")
    public String sendUserId;
    //赠送人
    @SerializedName(value = "sendUserName")
    public String sendUserName;
    //赠送人头像
    @SerializedName(value = "sendUserPic")
    public String sendUserPicUrl;
    //收到礼物人
    @SerializedName(value = "receiveUserName")
    public String receiveUserName;
    //送礼转发
    @SerializedName(value = "forward")
    public String forwardText;
    //送礼动画
    @SerializedName(value = "animType")
    public String animType;
    //送礼积分
    @SerializedName(value = "reward")
    public GiftReward giftReward;
    //连击数
    @SerializedName(value = "startCombo")
    public int startCombo;
    //在开始连击到一段时间后停止连击
    @SerializedName(value = "breakCombo")
    public boolean breakCombo;
    //送礼时间
    @SerializedName(value = "receiveTime")
    public long receiveTime;
    //礼物数量
    @SerializedName(value = "giftCount")
    public int giftCount;
    //礼物最大连击数
    @SerializedName(value = "multi_amount")
    public int multiAmount;
}
