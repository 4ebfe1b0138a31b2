package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (a billing service, not rebuilt). Every payment answers
 * unpaid (resultStatus 6001, the user left the cashier).
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * The stub ignores both arguments and returns at once, with no cashier shown; Alipay's payV2
     * runs the payment and blocks until it ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
