/*
 * Gson model of a payment request. It holds a pay mode string, a wxpay_args object, an alipay_sign
 * string, a unionpay_tn string and a huaweipay_sign object, each under its own JSON key. The two
 * nested classes mirror the wxpay_args and huaweipay_sign objects field for field.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * 支付信息
 */
public class PayInfo {

    @SerializedName("paymode")
    public String payMode;

    @SerializedName("wxpay_args")
    public WxPayInfo wxpayArgs;

    @SerializedName("alipay_sign")
    public String alipaySign;

    @SerializedName("unionpay_tn")
    public String unionpayTn;

    /**
     * Despite the key name, this field holds an object rather than a string, so Gson expects
     * huaweipay_sign to be a JSON object.
     */
    @SerializedName("huaweipay_sign")
    public HuaweiPayInfo huaweipaySign;

    public static class HuaweiPayInfo {
        @SerializedName("appid")
        public String appId;
        @SerializedName("productName")
        public String productName;
        @SerializedName("productDesc")
        public String productDesc;
        @SerializedName("requestId")
        public String requestId;
        @SerializedName("amount")
        public String amount;
        @SerializedName("country")
        public String country;
        @SerializedName("currency")
        public String currency;
        @SerializedName("url")
        public String url;
        /**
         * sdkChannel is the only int field in this class; every other field here is a string.
         */
        @SerializedName("sdkChannel")
        public int sdkChannel;
        @SerializedName("serviceCatalog")
        public String serviceCatalog;
        @SerializedName("extReserved")
        public String extReserved;
        @SerializedName("sign")
        public String sign;
        @SerializedName("merchantId")
        public String merchantId;
        @SerializedName("applicationID")
        public String applicationId;
        @SerializedName("merchantName")
        public String merchantName;
    }

    public static class WxPayInfo {
        @SerializedName("appid")
        public String appId;
        @SerializedName("partnerid")
        public String partnerId;
        @SerializedName("prepayid")
        public String prepayId;
        @SerializedName("package")
        public String packageName;
        @SerializedName("noncestr")
        public String nonceStr;
        @SerializedName("timestamp")
        public String timestamp;
        @SerializedName("sign")
        public String sign;
    }
}
