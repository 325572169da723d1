/*
 * Wraps Alipay's payV2 result map, and a field is null when its key is absent.
 */
package com.welrozo.Bean;

import java.util.Map;

import lombok.Getter;

/**
 * The result map Alipay's PayTask.payV2 returns.
 */
@Getter
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }
}
