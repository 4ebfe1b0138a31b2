/*
 * Stores the user's Alipay and WeChat withdrawal accounts in Realm as strings; MyAccount links to
 * it and deletes it on cascade.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

/**
 * 提现账号
 */
public class WithdrawAccount extends RealmObject {

    /**
     * 支付宝
     */
    @SerializedName("alipay")
    public String alipay;

    /**
     * 微信
     */
    @SerializedName("wx")
    public String wx;

    public WithdrawAccount() {
    }
}
