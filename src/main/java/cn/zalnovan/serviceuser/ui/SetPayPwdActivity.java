/*
 * Lets the user set a first password by typing it twice. onViewClicked checks that both fields are
 * filled and equal, then uses index to pick the presenter call. The presenter reports success
 * through setPayPwdSucc, which shows a toast and closes the screen.
 */
package cn.zalnovan.serviceuser.ui;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.mvp.presenter.SetPayPwdPresenter;
import cn.zalnovan.serviceuser.mvp.view.SetPayPwdView;

/**
 * Sets a first password: int extra "index" 1 = pay password, 2 = withdrawal password.
 */
public class SetPayPwdActivity extends BaseActivity<SetPayPwdPresenter> implements SetPayPwdView {
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_sure_pwd)
    EditText etSurePwd;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Holds 1 until initView reads the intent.
     */
    private int index = 1;

    @Override
    protected SetPayPwdPresenter initPresenter() {
        return new SetPayPwdPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_set_pay_pwd;
    }

    @Override
    protected void initView() {
        // Only 2 selects the withdrawal password. A missing extra or any other value gives the
        // pay-password path.
        index = getIntent().getIntExtra("index", 1);
        setTitleWithBack(index == 2 ? "设置提现密码" : "设置支付密码", 0);
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        String pwd = etPwd.getText().toString();
        String surePwd = etSurePwd.getText().toString();
        // The checks run in order and the first one that fails shows its toast and stops. For
        // example, "1234" and "1243" pass both empty checks and fail on the mismatch.
        if (TextUtils.isEmpty(pwd)) {
            toast("请输入密码");
        } else if (TextUtils.isEmpty(surePwd)) {
            toast("请再次输入密码");
        } else if (!pwd.equals(surePwd)) {
            toast("两次输入的密码不一致");
        } else if (index == 2) {
            // Wire fields: password, password_again.
            presenter.updateWithdrawPassword(this, pwd, surePwd);
        } else {
            // Wire fields: password, password_two.
            presenter.setPayPwd(this, pwd, surePwd);
        }
    }

    @Override
    public void setPayPwdSucc() {
        toast("设置成功");
        finish();
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {

    }
}
