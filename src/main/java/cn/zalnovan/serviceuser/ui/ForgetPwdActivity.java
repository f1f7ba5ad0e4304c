/*
 * Password-reset screen where the user enters a phone number, requests a code and sets a new
 * password. Requesting a code validates the number, asks the presenter to send it and starts the
 * button's countdown at once. sendCodeFail cancels that countdown, and forgetPwdSucc shows a
 * message and closes the screen. The eye icon toggles the password field between hidden and
 * visible text, and the register button checks the fields before asking the presenter to reset the
 * password.
 */
package cn.zalnovan.serviceuser.ui;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.mvp.presenter.ForgetPwdPresenter;
import cn.zalnovan.serviceuser.mvp.view.ForgetPwdView;
import cn.zalnovan.serviceuser.utils.FormatValidationUtils;
import cn.zalnovan.serviceuser.widget.CountDownButton;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.cd_btn)
    CountDownButton cdBtn;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_eye)
    ImageView ivEye;

    /**
     * 0 means the password is hidden and 1 means it is shown. It has to stay in step with the
     * input type and icon set in the iv_eye branch, which flips all three together.
     */
    private int eyeIndex = 0;

    @Override
    protected ForgetPwdPresenter initPresenter() {
        return new ForgetPwdPresenter();
    }

    @OnClick({R.id.iv_close, R.id.cd_btn, R.id.iv_eye, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.cd_btn:
                // Only a number that passes the mobile-format check is sent. Anything else shows a
                // long toast and leaves the countdown idle.
                if (FormatValidationUtils.isMobileNO(etPhone.getText().toString())) {
                    presenter.getCode(this, etPhone.getText().toString());
                    // The countdown starts before any reply comes back, so a failed send relies on
                    // sendCodeFail to cancel it.
                    cdBtn.startCD();
                } else {
                    Toast.makeText(this, "请填写正确的手机号码", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_eye:
                if (eyeIndex == 0) {
                    //说明此时是隐藏状态，则点击后切换为显示状态
                    etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    //切换后光标放到末尾
                    etPwd.setSelection(etPwd.getText().length());
                    // The icon shows the current state: an open eye while the text is visible, a
                    // closed eye while it is hidden.
                    ivEye.setImageResource(R.mipmap.icon_eye_open);
                    eyeIndex = 1;
                } else {
                    //说明此时是显示状态则点击后切换为隐藏状态
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    //切换后光标放到末尾
                    etPwd.setSelection(etPwd.getText().length());
                    ivEye.setImageResource(R.mipmap.icon_eye_close);
                    eyeIndex = 0;
                }
                break;
            case R.id.tv_register:
                // The checks stop at the first empty field, so each tap shows at most one prompt.
                // The code is only checked for being non-empty.
                if (TextUtils.isEmpty(etPhone.getText())){
                    toast("请输入手机号码");
                }else if (TextUtils.isEmpty(etCode.getText())){
                    toast("请输入验证码");
                }else if (TextUtils.isEmpty(etPwd.getText())){
                    toast("请输入密码");
                }else if (etPwd.getText().toString().length() >= 6  && etPwd.getText().toString().length() <= 12){
                    presenter.forgetPwd(this,etPhone.getText().toString(),etCode.getText().toString(),etPwd.getText().toString());
                }else {
                    toast("设置6-12位密码");
                }
                break;
        }
    }

    @Override
    public void forgetPwdSucc() {
        toast("找回成功");
        finish();
    }

    @Override
    public void sendCodeSucc() {
        toast("验证码发送成功");
    }

    @Override
    public void sendCodeFail() {
        // Cancels the countdown that was started when the code was requested.
        cdBtn.removeCountDown();
    }

    @Override
    protected int setView() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {

    }
}
