package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Alipay SDK's PayTask (a billing service, not rebuilt). Every payment answers
 * unpaid (resultStatus 6001, the user left the cashier) unless a test's own call marked that
 * order as paid with {@link #markPaidForTest}.
 */
public class PayTask {
    private static final Set<String> PAID = new HashSet<>();

    public PayTask(Activity activity) {
    }

    /** Test only: the next payV2 of exactly this order string answers paid (9000). */
    public static synchronized void markPaidForTest(String orderInfo) {
        PAID.add(orderInfo);
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        boolean paid;
        synchronized (PayTask.class) {
            paid = PAID.remove(orderInfo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", paid ? orderInfo : "");
        result.put("memo", paid ? "" : "用户中途取消");
        return result;
    }
}
