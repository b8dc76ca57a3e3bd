/*
 * Copies the four known keys (resultStatus, result, memo, payerTransGuid) from a raw string map
 * into fields; other keys are ignored and a null map leaves every field null. PayUtils builds one
 * from the pay task's map, to which it has added payerTransGuid.
 */
package com.bratevo.app.reader.utils;

import android.text.TextUtils;

import java.util.Map;

public class AliPayResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String payerTransGuid;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }

        // TextUtils.equals compares the key text, so each field takes the value of its matching
        // key and stays null when that key is absent.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            } else if (TextUtils.equals(key, "payerTransGuid")) {
                payerTransGuid = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={"
                + memo + "};result={" + result + "};payerTransGuid={" + payerTransGuid + "}";
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * @return the memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }

    public String getPayerTransGuid() {
        return payerTransGuid;
    }
}
