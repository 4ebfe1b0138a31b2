/*
 * Gson-mapped "payment" message holding the text, amounts and link shown in the sample above.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * {"type":"payment","msg":"金币可用于送礼物哦","href":"xxx","goldcoin":888,"recharge":288}
 * 金币充值
 * goldcoin:金币数(用户账户剩余的金币数)
 * href:跳转的地址
 * recharge:送礼差多少钱充值了
 */

public class PaymentMsg extends BaseCustomMsg{

    @SerializedName("msg")
    public String msg;

    /**
     * Parsed as an int, so a value like 288 fits, but a fractional amount in the JSON would fail
     * int parsing.
     */
    @SerializedName("recharge")
    public int recharge;

    @SerializedName("goldcoin")
    public int goldcoin;

    @SerializedName("href")
    public String href;

    public PaymentMsg(){
        super("payment");
    }
}
