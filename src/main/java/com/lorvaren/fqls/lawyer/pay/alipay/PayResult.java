/*
 * Wraps the Alipay result map in three string fields. A key missing from the map, or a null map,
 * leaves the matching field null.
 */
package com.lorvaren.fqls.lawyer.pay.alipay;

import java.util.Map;

/**
 * 支付宝支付结果：从 PayTask.payV2 返回的结果 Map 中读取 resultStatus（"9000" 为支付成功）、result 和 memo。
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map is accepted: the object is still built, and all three getters then return
        // null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultInfo() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
