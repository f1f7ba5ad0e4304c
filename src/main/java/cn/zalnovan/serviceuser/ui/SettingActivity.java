/*
 * Settings screen that shows either the pay-password row or the withdraw-password row and the app
 * version, and dispatches row taps to password, agreement, logout and account-cancel flows. On
 * each resume with a non-empty stored token it asks the presenter for member info. getUserInfo
 * then stores the two decoded password strings, which decide whether a password row opens the set
 * screen or the update screen. Logout and cancel both clear the stored token and open
 * LoginCenterActivity. Cancel does so only after the presenter reports success through
 * succWriteOff.
 */
package cn.zalnovan.serviceuser.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.mvp.presenter.SettingPresenter;
import cn.zalnovan.serviceuser.mvp.view.SettingView;
import cn.zalnovan.serviceuser.utils.AppManager;
import cn.zalnovan.serviceuser.utils.AppUpdateUtils;
import cn.zalnovan.serviceuser.utils.SPUtils;
import cn.zalnovan.serviceuser.utils.TextDialogUtils;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingView {
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_p)
    LinearLayout ll_p;
    @BindView(R.id.ll_wp)
    LinearLayout ll_wp;

    /**
     * Comes from the "type" intent extra. Only 1 shows ll_p; any other value, including the
     * default 0, shows ll_wp.
     */
    private int type = 0;
    /**
     * Both strings stay empty until getUserInfo runs. While a string is empty, its row opens
     * SetPayPwdActivity instead of UpdatePwdActivity.
     */
    private String pay_decode_password = "";
    private String withdraw_decode_password = "";

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        setTitleWithBack("设置", 0);
        // For example, a caller that passes no extra gets 0, so only the withdraw-password row is
        // visible.
        type = getIntent().getIntExtra("type", 0);
        if (type==1){
            ll_p.setVisibility(View.VISIBLE);
            ll_wp.setVisibility(View.GONE);
        }else {
            ll_p.setVisibility(View.GONE);
            ll_wp.setVisibility(View.VISIBLE);
        }

        tvVersion.setText("当前版本V" + AppUpdateUtils.getVersionName(this));
    }

    @OnClick({R.id.ll_pwd, R.id.ll_loginout, R.id.tv_zx, R.id.ll_paypwd,R.id.ll_xieyi,R.id.ll_withdraw_paypwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pwd:
                Intent intent = new Intent(SettingActivity.this, UpdatePwdActivity.class);
                // UpdatePwdActivity receives index 2 here, 3 from the withdraw row and 1 from the
                // pay row, so each case sends a distinct value.
                intent.putExtra("index", 2);
                startActivity(intent);
                break;
            case R.id.ll_withdraw_paypwd:
                // The string is empty both when no password exists and when member info has not
                // arrived yet, including when the token was empty and no request was made. Every
                // one of these cases opens the set screen.
                if (TextUtils.isEmpty(withdraw_decode_password)) {
                    Intent intent1 = new Intent(SettingActivity.this, SetPayPwdActivity.class);
                    intent1.putExtra("index", 2);
                    startActivity(intent1);
                } else {
                    Intent intent2 = new Intent(SettingActivity.this, UpdatePwdActivity.class);
                    intent2.putExtra("index", 3);
                    startActivity(intent2);
                }
                break;

            case R.id.ll_paypwd:
                if (TextUtils.isEmpty(pay_decode_password)) {
                    Intent intent1 = new Intent(SettingActivity.this, SetPayPwdActivity.class);
                    intent1.putExtra("index", 1);
                    startActivity(intent1);
                } else {
                    Intent intent2 = new Intent(SettingActivity.this, UpdatePwdActivity.class);
                    intent2.putExtra("index", 1);
                    startActivity(intent2);
                }
                break;
            case R.id.ll_loginout:
                TextDialogUtils dialogUtils = new TextDialogUtils(this);
                dialogUtils.showDialog("确定要退出吗？", new TextDialogUtils.OnSureClickListener() {
                    @Override
                    public void sureClick() {
                        // With the token cleared, onResume will skip the member-info request.
                        // finish removes this screen so back does not return to it.
                        SPUtils.setParam(SettingActivity.this, "token", "");
                        Intent intent1 = new Intent(SettingActivity.this, LoginCenterActivity.class);
                        startActivity(intent1);
                        finish();
                    }
                });
                break;
            case R.id.ll_xieyi:
                Intent intent2 = new Intent(SettingActivity.this, WebViewActivity.class);
                intent2.putExtra("index", 4);
                startActivity(intent2);
                break;
            case R.id.tv_zx:
                TextDialogUtils dialogUtils1 = new TextDialogUtils(this);
                dialogUtils1.showDialog("确定要注销账号吗？", new TextDialogUtils.OnSureClickListener() {
                    @Override
                    public void sureClick() {
                        // Nothing local changes here. The token is cleared and the login screen
                        // opened only in succWriteOff.
                        presenter.writeOff(SettingActivity.this);
                    }
                });
                break;
        }
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        pay_decode_password = bean.getData().getPay_decode_password();
        withdraw_decode_password = bean.getData().getWithdraw_decode_password();
    }

    @Override
    public void succWriteOff() {
        toast("注销成功");
        // Tracked screens are finished before the token is cleared and the login screen is
        // started.
        AppManager.getInstance().finishAllActivity();
        SPUtils.setParam(SettingActivity.this, "token", "");
        startActivity(new Intent(SettingActivity.this, LoginCenterActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from the set or update screens refreshes the
        // decoded passwords that the next row tap checks.
        if (!TextUtils.isEmpty((String) SPUtils.getParam(SettingActivity.this, "token", ""))) {
            presenter.memberInfo(this);
        }
    }
}
