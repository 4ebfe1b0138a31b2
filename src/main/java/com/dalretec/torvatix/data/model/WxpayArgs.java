package com.dalretec.torvatix.data.model;

import e.m.d.a.c_2;

import java.io.Serializable;

/**
 * 调起支付需要的参数
 */
public class WxpayArgs implements Serializable {
    /**
     * All values are strings, timestamp included, so they are passed on as received.
     */
    @c_2("appid")
    public String appid;
    @c_2("noncestr")
    public String noncestr;
    /**
     * "package" is a Java keyword, so the field is named packageX and the key keeps the
     * annotation.
     */
    @c_2("package")
    public String packageX;
    @c_2("partnerid")
    public String partnerid;
    @c_2("prepayid")
    public String prepayid;
    @c_2("sign")
    public String sign;
    @c_2("timestamp")
    public String timestamp;
}
