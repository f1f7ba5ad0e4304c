/*
 * Collects phone, SMS code and password, and asks RegisterPresenter for a code or an account
 * depending on which view was clicked. The presenter answers through the RegisterView callbacks:
 * sendCodeSucc and sendCodeFail answer the code request, and registerSucc, which closes the
 * screen, answers the account request.
 */
package cn.zalnovan.serviceuser.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.mvp.presenter.RegisterPresenter;
import cn.zalnovan.serviceuser.mvp.view.RegisterView;
import cn.zalnovan.serviceuser.utils.FormatValidationUtils;
import cn.zalnovan.serviceuser.widget.CountDownButton;

/**
 * Registration with phone, SMS code and password. The server returns no token, so the user logs
 * in afterwards on the screen below.
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.cd_btn)
    CountDownButton cdBtn;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    @Override
    protected RegisterPresenter initPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.iv_close, R.id.cd_btn, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.cd_btn:
                // Only the code request checks the phone's format; a rejected number sends nothing
                // and leaves the countdown idle.
                if (FormatValidationUtils.isMobileNO(etPhone.getText().toString())) {
                    presenter.getCode(this, etPhone.getText().toString());
                    // The countdown starts as soon as the request is sent, before any answer
                    // arrives; sendCodeFail stops it so the user can ask again.
                    cdBtn.startCD();
                } else {
                    Toast.makeText(this, "请填写正确的手机号码", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.tv_register:
                // Checks run in field order and stop at the first failure, so only one toast is
                // shown per click.
                if (TextUtils.isEmpty(etPhone.getText())) {
                    toast("请输入手机号码");
                } else if (TextUtils.isEmpty(etCode.getText())) {
                    toast("请输入验证码");
                } else if (TextUtils.isEmpty(etPwd.getText())) {
                    toast("请输入密码");
                } else if (etPwd.getText().toString().length() >= 6 && etPwd.getText().toString().length() <= 12) {
                    // The presenter's second and third parameters go to the wire fields code and
                    // password.
                    presenter.register(this, etPhone.getText().toString(), etCode.getText().toString(), etPwd.getText().toString());
                } else {
                    // Reached when the password is outside 6 to 12 characters, both ends included:
                    // "12345" (5 characters) lands here, while "123456" (6) is sent.
                    toast("设置6-12位密码");
                }
                break;
        }
    }

    @Override
    public void registerSucc() {
        toast("注册成功");
        finish();
    }

    @Override
    public void sendCodeSucc() {
        toast("验证码发送成功");
    }

    @Override
    public void sendCodeFail() {
        cdBtn.removeCountDown();
    }
}
