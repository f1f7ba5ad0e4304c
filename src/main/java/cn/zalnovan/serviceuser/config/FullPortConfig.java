/*
 * Sets up the one-tap phone-number login page in a full-screen portrait style, using the auth
 * helper, context and activity inherited from BaseUIConfig. configAuthPage first registers a
 * listener that reacts to the SDK's numeric event codes. It then replaces any earlier custom views
 * with one switch entry that opens code-based login, and finally applies the page styling. The
 * back button and the switch entry both call quitLoginPage on the shared helper, and the back
 * button also finishes the host activity.
 */
package cn.zalnovan.serviceuser.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.zalnovan.serviceuser.ui.LoginCodeActivity;

import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 授权页UI配置
 *全屏竖屏
 */

public class FullPortConfig extends BaseUIConfig {

    private final String TAG = "全屏竖屏样式";

    public FullPortConfig(Activity activity, PhoneNumberAuthHelper mPhoneNumberAuthHelper) {
        super(activity, mPhoneNumberAuthHelper);
    }

    @Override
    public void configAuthPage() {

        /**
         * 设置授权页点击事件监听器
         */
        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {

                // If the payload is empty or not valid JSON, this falls back to an empty object. The
                // opt* reads below then return false or "" instead of throwing.
                JSONObject jsonObject = new JSONObject();
                try {
                    if (!TextUtils.isEmpty(jsonObj)) {
                        jsonObject = new JSONObject(jsonObj);
                    }
                } catch (JSONException e) {
                    jsonObject = new JSONObject();
                }

                // Codes other than the five listed fall to default and do nothing; only 700000
                // changes state, and the others just log or show a toast.
                switch (code) {
                    case "700001":
                        Log.e(TAG, "点击了授权页默认切换其他登录方式");
                        break;
                    case "700003":
                        // CheckBox状态改变
                        Log.e(TAG, "checkbox状态变为" + jsonObject.optBoolean("isChecked"));
                        break;
                    case "700002":
                        // 登录按钮的点击事件
                        if (!jsonObject.optBoolean("isChecked")) {
                            Toast.makeText(mContext, "同意服务条款才可以登录", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "700004":
                        Log.e(TAG, "点击协议，name: " + jsonObject.optString("name") + ", url: " + jsonObject.optString("url"));
                        break;
                    case "700000":
                        Log.e(TAG, "点击了授权页默认返回按钮");
                        // Closes the SDK page, then finishes the host activity, so pressing back
                        // leaves this login flow entirely.
                        mAuthHelper.quitLoginPage();
                        mActivity.finish();
                        break;
                    default:
                        break;
                }
            }
        });

        // Clearing both the XML and the view registrations before adding stops a repeat call of
        // configAuthPage from stacking a second switch entry.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.addAuthRegistViewConfig("switch_msg", new AuthRegisterViewConfig.Builder()
                .setView(initSwitchView(350))
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        //切换到验证码登录
                        Toast.makeText(mContext, "切换到验证码登录", Toast.LENGTH_SHORT).show();
                        // The host activity receives request code 1002 in onActivityResult when
                        // the code-login screen returns.
                        Intent intent = new Intent(mActivity, LoginCodeActivity.class);
                        mActivity.startActivityForResult(intent, 1002);
                        mAuthHelper.quitLoginPage();
                    }
                }).build());

        int screenOrientation;
        // Only API 26 follows the orientation of the activity beneath; every other level requests
        // portrait, which the sensor may flip to reverse portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        // The two app agreements get fixed titles and links, and the prefix and suffix wrap the
        // vendor's own agreement name. The SDK's switch-account link and login-button toast are
        // hidden, so the custom switch view and the listener's toast take their place. Image and
        // background arguments are names that the SDK resolves.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《用户协议》", "https://app.example/dist/agreement.html")
                .setAppPrivacyTwo("《隐私政策》", "https://app.example/dist/privacy_policy.html")
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#0079fe"))
                .setSwitchAccHidden(true)
                .setLogBtnToastHidden(true)
                .setNavColor(Color.parseColor("#ffffff"))
                .setStatusBarColor(Color.parseColor("#ffffff"))
                .setWebViewStatusBarColor(Color.parseColor("#000000"))
                .setNavText("一键登录")
                .setNavTextColor(Color.parseColor("#000000"))
                .setNavReturnImgPath("icon_close_o1")
                .setNavReturnImgHeight(15)
                .setNavReturnImgWidth(15)
                .setLightColor(false)
                .setWebNavTextSizeDp(20)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPageBackgroundPath("white")
                .setLogoImgPath("icon_logo")
                .setLogBtnText("本机号码一键登录")
                .setLogBtnBackgroundPath("con_22dp_solid_0079fe")
                .setScreenOrientation(screenOrientation)
                .create());

    }
}
