package cn.zalnovan.serviceuser.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.MainActivity;
import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.bean.DataStringBean;
import cn.zalnovan.serviceuser.config.FullPortConfig;
import cn.zalnovan.serviceuser.mvp.presenter.LoginCenterPresenter;
import cn.zalnovan.serviceuser.mvp.view.LoginCenterView;
import cn.zalnovan.serviceuser.utils.SPUtils;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ResultCode;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

/**
 * Where every guest tap that needs login arrives. It first tries the one-key login page; where
 * that is unavailable the user goes on by code, password or registration. Once a token is stored
 * by any of these screens this one closes, and starts the home screen when nothing is below it.
 */
public class LoginCenterActivity extends BaseActivity<LoginCenterPresenter> implements LoginCenterView {

    @BindView(R.id.tv_tip)
    TextView tvTip;

    private PhoneNumberAuthHelper mAuthHelper;

    @Override
    protected LoginCenterPresenter initPresenter() {
        return new LoginCenterPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_login_center;
    }

    @Override
    protected void initView() {
        mAuthHelper = PhoneNumberAuthHelper.getInstance(this, new TokenResultListener() {
            @Override
            public void onTokenSuccess(final String ret) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TokenRet tokenRet = TokenRet.fromJson(ret);
                        // Other codes (e.g. the page being shown) only report progress.
                        if (tokenRet != null && ResultCode.CODE_SUCCESS.equals(tokenRet.getCode())) {
                            presenter.oneKeyLogin(LoginCenterActivity.this, tokenRet.getToken());
                            mAuthHelper.quitLoginPage();
                        }
                    }
                });
            }

            @Override
            public void onTokenFailed(final String ret) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 一键登录不可用：留在本页，由用户选择其他登录方式
                        mAuthHelper.quitLoginPage();
                        tvTip.setText("本机号码一键登录不可用，请选择其他登录方式");
                    }
                });
            }
        });
        new FullPortConfig(this, mAuthHelper).configAuthPage();
        mAuthHelper.getLoginToken(this, 5000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from code / password / WeChat login with a token stored: the login is done.
        if (!TextUtils.isEmpty((String) SPUtils.getParam(this, "token", ""))) {
            loginDone();
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_code_login, R.id.tv_pwd_login, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_code_login: //验证码登录
                startActivityForResult(new Intent(this, LoginCodeActivity.class), 1002);
                break;
            case R.id.tv_pwd_login: //密码登录
                startActivity(new Intent(this, LoginPwdActivity.class));
                break;
            case R.id.tv_register: //注册
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    @Override
    public void oneKeyLoginSucc(DataStringBean bean) {
        toast("登录成功");
        SPUtils.setParam(this, "token", bean.getData());
        loginDone();
    }

    private void loginDone() {
        // After finishAllActivity (account deletion) nothing is left to return to.
        if (isTaskRoot()) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
