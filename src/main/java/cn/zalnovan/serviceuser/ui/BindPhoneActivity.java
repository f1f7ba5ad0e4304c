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
import cn.zalnovan.serviceuser.mvp.presenter.BindPhonePresenter;
import cn.zalnovan.serviceuser.mvp.view.BindPhoneView;
import cn.zalnovan.serviceuser.utils.FormatValidationUtils;
import cn.zalnovan.serviceuser.utils.SPUtils;
import cn.zalnovan.serviceuser.widget.CountDownButton;

/**
 * Binds a phone to a WeChat account that has none yet (opened by WXEntryActivity with the String
 * extras "openid", "name", "headimg"). The reply's data is the login token.
 */
public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> implements BindPhoneView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.cd_btn)
    CountDownButton cdBtn;

    @Override
    protected BindPhonePresenter initPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        setTitleWithBack("绑定手机号", 0);
    }

    @OnClick({R.id.cd_btn, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cd_btn:
                if (FormatValidationUtils.isMobileNO(etPhone.getText().toString())) {
                    presenter.getCode(this, etPhone.getText().toString());
                    cdBtn.startCD();
                } else {
                    Toast.makeText(this, "请填写正确的手机号码", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.tv_sure:
                if (TextUtils.isEmpty(etPhone.getText())) {
                    toast("请输入手机号码");
                } else if (TextUtils.isEmpty(etCode.getText())) {
                    toast("请输入验证码");
                } else {
                    // Passed in the order of the wire fields: phone, code, openid, name, headimg.
                    presenter.bindWechat(this, etPhone.getText().toString(), etCode.getText().toString(),
                            getIntent().getStringExtra("openid"), getIntent().getStringExtra("name"),
                            getIntent().getStringExtra("headimg"));
                }
                break;
        }
    }

    @Override
    public void bindWechatSucc(DataStringBean bean) {
        toast("登录成功");
        SPUtils.setParam(this, "token", bean.getData());
        // Back to the login centre, closing the login screens above it; it sees the token and
        // closes too.
        startActivity(new Intent(this, LoginCenterActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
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
