// Stand-in for the number-auth (one-key login) service, which needs a SIM card and the carrier's
// gateway: on this machine one-key login is unavailable. getLoginToken() posts onTokenFailed on the
// main looper with {"code":"600008","msg":"one-key login unavailable on this machine"}; the login
// page it would show is never shown, so its look, its added views and its click listener are only
// kept, and quitLoginPage() has nothing to close.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class PhoneNumberAuthHelper {

    private static PhoneNumberAuthHelper instance;

    private TokenResultListener tokenListener;
    private String sdkInfo;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig uiConfig;
    private final Map<String, AuthRegisterViewConfig> registeredViews = new LinkedHashMap<>();

    private PhoneNumberAuthHelper() {
    }

    /** The one helper; the listener given replaces the earlier one. */
    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.tokenListener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        tokenListener = listener;
    }

    public void getLoginToken(Context context, int timeoutMs) {
        final TokenResultListener listener = tokenListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            try {
                JSONObject ret = new JSONObject();
                ret.put("code", ResultCode.CODE_ERROR_ENV_CHECK_FAIL);
                ret.put("msg", "one-key login unavailable on this machine");
                listener.onTokenFailed(ret.toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
        registeredViews.put(name, config);
    }

    public void removeAuthRegisterViewConfig() {
        registeredViews.clear();
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void quitLoginPage() {
    }
}
