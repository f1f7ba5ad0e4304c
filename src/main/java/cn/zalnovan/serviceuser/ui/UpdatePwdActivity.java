/*
 * Changes the pay, login or withdrawal password after an SMS code check. cd_btn checks the phone,
 * requests a code and starts its countdown at once. sendCodeFail cancels that countdown if sending
 * fails. tv_sure runs ordered checks and then uses index to pick one of three presenter calls.
 * updateLoginPwdSucc and updatePayPwdSucc each show a toast and close the screen.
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
import cn.zalnovan.serviceuser.mvp.presenter.UpdatePwdPresenter;
import cn.zalnovan.serviceuser.mvp.view.UpdatePwdView;
import cn.zalnovan.serviceuser.utils.FormatValidationUtils;
import cn.zalnovan.serviceuser.widget.CountDownButton;

/**
 * Changes a password confirmed by an SMS code: int extra "index" 1 = pay, 2 = login,
 * 3 = withdrawal password.
 */
public class UpdatePwdActivity extends BaseActivity<UpdatePwdPresenter> implements UpdatePwdView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.cd_btn)
    CountDownButton cdBtn;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_sure_pwd)
    EditText etSurePwd;

    /**
     * Holds 1 until initView reads the intent.
     */
    private int index = 1;

    @Override
    protected UpdatePwdPresenter initPresenter() {
        return new UpdatePwdPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void initView() {
        // Only 2 and 3 have their own titles and calls. A missing extra or any other value is
        // treated as the pay password.
        index = getIntent().getIntExtra("index", 1);
        if (index == 2) {
            setTitleWithBack("修改登录密码", 0);
        } else if (index == 3) {
            setTitleWithBack("修改提现密码", 0);
        } else {
            setTitleWithBack("修改支付密码", 0);
        }
    }

    @OnClick({R.id.cd_btn, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cd_btn:
                if (FormatValidationUtils.isMobileNO(etPhone.getText().toString())) {
                    presenter.getCode(this, etPhone.getText().toString());
                    // The countdown starts before the server answers, and sendCodeFail undoes it
                    // if sending fails.
                    cdBtn.startCD();
                } else {
                    Toast.makeText(this, "请填写正确的手机号码", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.tv_sure:
                // The phone is only checked for being empty here. Its format is checked only when
                // a code is requested.
                String phone = etPhone.getText().toString();
                String code = etCode.getText().toString();
                String pwd = etPwd.getText().toString();
                String surePwd = etSurePwd.getText().toString();
                // The first failed check shows its toast and stops. For example, with phone and
                // code filled in, "abc123" and "abc124" reach the mismatch check and stop there.
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号码");
                } else if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                } else if (TextUtils.isEmpty(pwd)) {
                    toast("请输入新密码");
                } else if (TextUtils.isEmpty(surePwd)) {
                    toast("请再次输入新密码");
                } else if (!pwd.equals(surePwd)) {
                    toast("两次输入的密码不一致");
                } else if (index == 2 && (pwd.length() < 6 || pwd.length() > 12)) {
                    toast("设置6-12位密码");
                } else if (index == 2) {
                    // The presenters' last two parameters go to the wire fields phone and code.
                    presenter.updateLoginPwd(this, pwd, surePwd, phone, code);
                } else if (index == 3) {
                    presenter.updateWithdrawPassword(this, pwd, surePwd, phone, code);
                } else {
                    presenter.updatePayPwd(this, pwd, surePwd, phone, code);
                }
                break;
        }
    }

    @Override
    public void updateLoginPwdSucc() {
        toast("修改成功");
        finish();
    }

    @Override
    public void updatePayPwdSucc() {
        toast("修改成功");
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
