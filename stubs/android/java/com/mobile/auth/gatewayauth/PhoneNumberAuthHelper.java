// Stand-in for the number-auth (one-key login) service, which needs a SIM card and the carrier's
// gateway: on this machine one-key login is unavailable. getLoginToken() posts onTokenFailed on the
// main looper with {"code":"600008","msg":"one-key login unavailable on this machine"}; the login
// page it would show is never shown, so setting its look, its added views and its click listener
// changes nothing, and quitLoginPage() has nothing to close.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {

    private static PhoneNumberAuthHelper instance;

    private TokenResultListener tokenListener;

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
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void quitLoginPage() {
    }
}
