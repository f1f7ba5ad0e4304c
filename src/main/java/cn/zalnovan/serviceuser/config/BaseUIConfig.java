package cn.zalnovan.serviceuser.config;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Base of the one-key login page configs. Holds the host activity and the auth helper, and builds
 * the "switch to SMS login" view that a config registers on the auth page.
 */
public abstract class BaseUIConfig {
    public Activity mActivity;
    public Context mContext;
    public PhoneNumberAuthHelper mAuthHelper;

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mAuthHelper = authHelper;
    }

    /**
     * 切换到验证码登录的控件，位于授权页顶部下方 marginTopDp 处
     */
    protected View initSwitchView(int marginTopDp) {
        TextView switchTV = new TextView(mActivity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, (int) (marginTopDp * mContext.getResources().getDisplayMetrics().density + 0.5f), 0, 0);
        switchTV.setText("切换到验证码登录");
        switchTV.setTextColor(Color.parseColor("#333333"));
        switchTV.setTextSize(15);
        switchTV.setGravity(Gravity.CENTER_HORIZONTAL);
        switchTV.setLayoutParams(params);
        return switchTV;
    }

    public abstract void configAuthPage();
}
