/*
 * Logs a user in with a phone number and an SMS code through LoginPresenter, which reports back
 * through loginSucc, sendCodeSucc and sendCodeFail. Sending a code starts the button's countdown
 * at once, before any reply. A failed send removes that countdown. The password link replaces this
 * screen with the password screen rather than stacking on top of it.
 */
package cn.zalnovan.serviceuser.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.bean.DataStringBean;
import cn.zalnovan.serviceuser.mvp.presenter.LoginPresenter;
import cn.zalnovan.serviceuser.mvp.view.LoginView;
import cn.zalnovan.serviceuser.utils.FormatValidationUtils;
import cn.zalnovan.serviceuser.utils.SPUtils;
import cn.zalnovan.serviceuser.widget.CountDownButton;

/**
 * SMS code login. On success the token is stored under "token" and the screen closes with
 * RESULT_OK.
 */
public class LoginCodeActivity extends BaseActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.cd_btn)
    CountDownButton cdBtn;

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_login_code;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.iv_close, R.id.cd_btn, R.id.tv_login, R.id.tv_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.cd_btn: //发送验证码
                // The number's format is checked only before a code is sent. Login below checks
                // only that both fields are non-empty.
                if (FormatValidationUtils.isMobileNO(etPhone.getText().toString())) {
                    presenter.getCode(this, etPhone.getText().toString());
                    // Started right after the request, not on its success. sendCodeFail undoes it.
                    cdBtn.startCD();
                } else {
                    Toast.makeText(this, "请填写正确的手机号码", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.tv_login: //登录
                if (TextUtils.isEmpty(etPhone.getText())) {
                    toast("请输入手机号码");
                } else if (TextUtils.isEmpty(etCode.getText())) {
                    toast("请输入验证码");
                } else {
                    presenter.loginCode(this, etPhone.getText().toString(), etCode.getText().toString());
                }
                break;
            case R.id.tv_pwd: //密码登录
                startActivity(new Intent(this, LoginPwdActivity.class));
                // Finishing here means Back from the password screen does not return to this one.
                finish();
                break;
        }
    }

    @Override
    public void loginSucc(DataStringBean bean) {
        toast("登录成功");
        SPUtils.setParam(this, "token", bean.getData());
        // The result carries no data. LoginCenterActivity, which starts this screen for a result,
        // detects the login in onResume through the stored token.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void sendCodeSucc() {
        toast("验证码发送成功");
    }

    @Override
    public void sendCodeFail() {
        // Clears the countdown started in onViewClicked when the send request went out.
        cdBtn.removeCountDown();
    }
}
