// Stand-in for the number-auth service's result codes.
package com.mobile.auth.gatewayauth;

public class ResultCode {

    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_ERROR_ENV_CHECK_FAIL = "600008";
}
