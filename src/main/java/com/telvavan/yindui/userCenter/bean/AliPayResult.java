package com.telvavan.yindui.userCenter.bean;

import java.util.Map;

/**
 * Result map of an Alipay payV2 call: resultStatus ("9000" paid, "6001" cancelled, ...), result
 * and memo. Keys that are absent stay null.
 */
public class AliPayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResult(Map<String, String> rawResult) {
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

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
