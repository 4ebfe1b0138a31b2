/*
 * Reads the two values once, at construction. A null map, or a map missing either key, leaves the
 * matching value null.
 */
package app.pay;

import java.util.Map;

/**
 * The map that Alipay's payV2 answers, read by key: resultStatus ("9000" paid, "8000" waiting)
 * and result (the signed result).
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    /**
     * Only the resultStatus and result keys are read; any other entries in the map are not kept.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
