/*
 * Stores the user's account summary in Realm as a single row. It holds the wallet text, balance
 * and minimum withdrawal as strings, a linked withdrawal account, a binding state, coupon text,
 * and integer points and gold. cascadeDelete removes the linked withdrawal account before the row
 * itself.
 */
package app.data.model;

import app.call.model.delete.Deletable;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 我的 账户数据
 */
public class MyAccount extends RealmObject implements Deletable {

    @PrimaryKey
    public int _id;

    /**
     * 钱包
     */
    @SerializedName("text")
    public String text;

    /**
     * 可用余额
     */
    @SerializedName("usemoney")
    public String usemoney;

    /**
     * 最小提现
     */
    @SerializedName("minmoney")
    public String minmoney;

    /**
     * WEB 地址
     */
    @SerializedName("target")
    public String target;

    /**
     * 提现账号
     */
    @SerializedName("withdraw")
    public WithdrawAccount withdraw;

    /**
     * 微信和支付宝是否已绑定.
     */
    @SerializedName("bound")
    public String bound;

    /**
     * 优惠券张数
     */
    @SerializedName("coupon_text")
    public String coupon_text;

    /**
     * 积分
     */
    @SerializedName("jifen")
    public int jifen;

    /**
     * 金币
     */
    @SerializedName("gold")
    public int gold;

    /**
     * Setting _id to 1 gives every instance the same primary key, so Realm holds at most one
     * account and a second copy must update the stored row rather than add one.
     */
    public MyAccount() {
        _id = 1;
    }

    @Override
    public void cascadeDelete() {
        if (withdraw != null) {
            withdraw.deleteFromRealm();
        }
        deleteFromRealm();
    }

    public int realmGet$gold() {
        return gold;
    }

    public int realmGet$jifen() {
        return jifen;
    }

    public void realmSet$gold(int gold) {
        this.gold = gold;
    }
}
