/*
 * Gson-mapped "payment_vip" message with PaymentMsg's four fields plus an int vip value, as in the
 * sample above with vip 3. Apart from BaseCustomMsg, it shares no base type with PaymentMsg.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * {"type":"payment_vip","msg":"可升级为贵宾","href":"xxx","goldcoin":888,"recharge":288,"vip":3}
 * goldcoin:金币数(用户账户剩余的金币数)
 * href:跳转的地址
 * recharge:送礼差多少钱充值了
 */

public class PaymentVIPMsg extends BaseCustomMsg{

    @SerializedName("msg")
    public String msg;

    @SerializedName("recharge")
    public int recharge;

    @SerializedName("goldcoin")
    public int goldcoin;

    @SerializedName("href")
    public String href;

    @SerializedName("vip")
    public int vip;


    public PaymentVIPMsg(){
        super("payment_vip");
    }
}
