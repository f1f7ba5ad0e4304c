/*
 * Password login screen. initView follows the agreement checkbox and registers the app with the
 * WeChat SDK, and onViewClicked then handles every tap from the bound views. A login tap hands the
 * phone and password to the presenter only after the checks pass. The presenter answers through
 * the LoginView callbacks, where loginSucc stores the returned token and closes the screen. Other
 * taps open code login, password reset, registration, the agreement page or a WeChat auth request,
 * or toggle password visibility.
 */
package cn.zalnovan.serviceuser.ui;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.bean.DataStringBean;
import cn.zalnovan.serviceuser.mvp.presenter.LoginPresenter;
import cn.zalnovan.serviceuser.mvp.view.LoginView;
import cn.zalnovan.serviceuser.utils.Conacts;
import cn.zalnovan.serviceuser.utils.SPUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginPwdActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.iv_eye)
    ImageView ivEye;

    private int index = 0; //0未阅读并同意 1 已经阅读同意
    private int eyeIndex = 0; //密码 0隐藏 1显示
    private IWXAPI api;

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initView() {
        // The login check reads index, not the checkbox, and index changes only through this
        // listener.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    index = 1;
                } else {
                    index = 0;
                }
            }
        });
        // The third argument asks the SDK to check the app signature, and the app id is registered
        // here, before any sendReq in the WeChat branch.
        api = WXAPIFactory.createWXAPI(this, Conacts.WECHAT_APP_ID, true);
        api.registerApp(Conacts.WECHAT_APP_ID);
    }

    @Override
    protected int setView() {
        return R.layout.activity_login_pwd;
    }

    @Override
    public void sendCodeSucc() {
    }

    @Override
    public void sendCodeFail() {

    }

    @Override
    public void loginSucc(DataStringBean bean) {
        toast("登录成功");
        // The token is the string carried in the response's data, stored under the "token" key
        // before finish() closes the screen.
        SPUtils.setParam(this, "token", bean.getData());
        finish();
    }

    @OnClick({R.id.tv_pwd, R.id.tv_forget_pwd, R.id.tv_login, R.id.tv_register, R.id.iv_close
            , R.id.tv_agreement, R.id.ll_wechat, R.id.iv_eye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pwd: //验证码登录
                // The screen finishes after starting code login, so the two login screens swap
                // instead of stacking.
                startActivity(new Intent(this, LoginCodeActivity.class));
                finish();
                break;
            case R.id.tv_forget_pwd: //忘记密码
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.tv_login: //登录
                // The checks run in this order and only the first failure shows a toast:
                // agreement, then phone, then password. TextUtils.isEmpty counts a text of only
                // spaces as filled, so "  " reaches the presenter unchanged.
                if (index == 0) {
                    toast("请阅读并同意用户协议");
                } else if (TextUtils.isEmpty(etPhone.getText())) {
                    toast("请输入手机号码");
                } else if (TextUtils.isEmpty(etPwd.getText())) {
                    toast("请输入密码");
                } else {
                    presenter.loginPwd(this, etPhone.getText().toString(), etPwd.getText().toString());
                }
                break;
            case R.id.tv_register: //注册
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_agreement: //协议
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
                break;
            case R.id.ll_wechat: //微信登录
                // The wechatLogin flag is saved before the auth request is sent, so it is already
                // stored when any reply comes back.
                SPUtils.setParam(this, "wechatLogin", 1);
                SendAuth.Req req = new SendAuth.Req();
                // The request asks for the snsapi_userinfo scope and carries the same fixed state
                // value every time.
                req.scope = "snsapi_userinfo";
                req.state = "test";
                api.sendReq(req);
                break;
            case R.id.iv_eye: // 显示or隐藏密码
                // eyeIndex 0 means hidden, so this tap shows the text and sets 1. The other branch
                // hides it and sets 0, and each branch swaps the eye icon.
                if (eyeIndex == 0) {
                    etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Changing the input type can move the cursor, so it is put back after the
                    // last typed character.
                    etPwd.setSelection(etPwd.getText().length());
                    ivEye.setImageResource(R.mipmap.icon_eye_open);
                    eyeIndex = 1;
                } else {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPwd.setSelection(etPwd.getText().length());
                    ivEye.setImageResource(R.mipmap.icon_eye_close);
                    eyeIndex = 0;
                }
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }
}
