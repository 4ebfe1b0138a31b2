/*
 * Gson-mapped payment arguments, all held as strings, timestamp included. The JSON key package
 * goes to packageX because package is a Java keyword.
 */
package com.dalretec.torvatix.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 调起支付需要的参数
 */
public class WxpayArgs implements Serializable {
    @SerializedName("appid")
    public String appid;
    @SerializedName("noncestr")
    public String noncestr;
    @SerializedName("package")
    public String packageX;
    @SerializedName("partnerid")
    public String partnerid;
    @SerializedName("prepayid")
    public String prepayid;
    @SerializedName("sign")
    public String sign;
    @SerializedName("timestamp")
    public String timestamp;
}
