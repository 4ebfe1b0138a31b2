/*
 * Lists the payment ways, each with the server's label, a display name and an icon, and maps a
 * label from a product's pay modes back to its way.
 */
package com.dalretec.torvatix.enumdata;

import com.rallarix.apppublicmodule.R;

/**
 * The ways to pay that a product's pay_modes may name, by the label the server uses for the order's
 * paymode.
 */
public enum PayWayEnum {
    /**
     * The first argument must match the server's label exactly, since lookup compares strings
     * case-sensitively.
     */
    WxPay("wxpay", "微信支付", R.drawable.ic_pay_wx),
    AliPay("alipay", "支付宝支付", R.drawable.ic_pay_ali),
    HwPay("huaweipay", "华为支付", R.drawable.ic_pay_hw);

    private final String payLabel;
    private final String payName;
    private final int payRes;

    PayWayEnum(String payLabel, String payName, int payRes) {
        this.payLabel = payLabel;
        this.payName = payName;
        this.payRes = payRes;
    }

    /** The way of that label, or null when no way has it. */
    public static PayWayEnum getPayEnumByLabel(String label) {
        // Scans the ways in declaration order. A null or unknown label matches none, so the caller
        // gets null and must check for it before use.
        for (PayWayEnum way : values()) {
            if (way.payLabel.equals(label)) return way;
        }
        return null;
    }

    public String getPayLabel() {
        return payLabel;
    }

    public String getPayName() {
        return payName;
    }

    public int getPayRes() {
        return payRes;
    }
}
