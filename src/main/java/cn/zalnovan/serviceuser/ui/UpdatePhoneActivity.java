/*
 * Changes the account phone number. The cd_btn button checks the number, asks the presenter to
 * send a code and starts its countdown straight away. The presenter then calls sendCodeSucc or
 * sendCodeFail, and sendCodeFail cancels the countdown. tv_sure submits the number and code, and
 * updateSucc closes the screen. Unlike the other screens, this presenter receives the view in its
 * constructor.
 */
package cn.zalnovan.serviceuser.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.mvp.presenter.UpdatePhonePresenter;
import cn.zalnovan.serviceuser.mvp.view.UpdatePhoneView;
import cn.zalnovan.serviceuser.utils.FormatValidationUtils;
import cn.zalnovan.serviceuser.widget.CountDownButton;

/**
 * Changes the account's phone to a new one confirmed by an SMS code sent to it. Closes with
 * RESULT_OK so the profile reloads.
 */
public class UpdatePhoneActivity extends BaseActivity<UpdatePhonePresenter> implements UpdatePhoneView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.cd_btn)
    CountDownButton cdBtn;

    @Override
    protected UpdatePhonePresenter initPresenter() {
        return new UpdatePhonePresenter(this);
    }

    @Override
    protected int setView() {
        // The layout is shared with the phone-binding screen, so initView changes the hint and the
        // button text.
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        setTitleWithBack("修改手机号", 0);
        etPhone.setHint("请输入新手机号码");
        ((TextView) findViewById(R.id.tv_sure)).setText("确定");
    }

    @OnClick({R.id.cd_btn, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cd_btn:
                if (FormatValidationUtils.isMobileNO(etPhone.getText().toString())) {
                    presenter.getCode(etPhone.getText().toString());
                    // The countdown starts before the server answers, and sendCodeFail undoes it
                    // if sending fails.
                    cdBtn.startCD();
                } else {
                    Toast.makeText(this, "请填写正确的手机号码", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.tv_sure:
                // Submitting only checks that both fields are filled. The phone format is checked
                // only when a code is requested.
                if (TextUtils.isEmpty(etPhone.getText())) {
                    toast("请输入手机号码");
                } else if (TextUtils.isEmpty(etCode.getText())) {
                    toast("请输入验证码");
                } else {
                    presenter.updatePhone(etPhone.getText().toString(), etCode.getText().toString());
                }
                break;
        }
    }

    @Override
    public void updateSucc() {
        toast("修改成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void sendCodeSucc() {
        toast("验证码发送成功");
    }

    @Override
    public void sendCodeFail() {
        // Stopping the countdown re-enables the button so the user can ask for a code again.
        cdBtn.removeCountDown();
    }
}
