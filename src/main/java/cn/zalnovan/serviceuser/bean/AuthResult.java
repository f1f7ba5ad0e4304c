package cn.zalnovan.serviceuser.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * The map Alipay's AuthTask.authV2 returns: resultStatus ("9000" = done) and result, a query
 * string such as success=true&result_code=200&auth_code=... whose result_code is picked out
 * ("200" = authorised). With removeBrackets the quotes around the values are dropped.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (!TextUtils.isEmpty(result)) {
            for (String pair : result.split("&")) {
                if (pair.startsWith("result_code=")) {
                    resultCode = value(pair, removeBrackets);
                }
            }
        }
    }

    private String value(String pair, boolean removeBrackets) {
        String value = pair.substring(pair.indexOf('=') + 1);
        if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
