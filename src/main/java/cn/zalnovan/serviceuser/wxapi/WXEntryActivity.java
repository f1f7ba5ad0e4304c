/*
 * WeChat opens this activity with its result. onCreate and onNewIntent hand the intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp. onResp drops everything except a
 * successful auth, sends its code to the server off the main thread, and picks the next screen
 * from the stored reason and the returned token. On every earlier exit the activity closes at
 * once; otherwise it stays until the request's observer finishes.
 */
package cn.zalnovan.serviceuser.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import cn.zalnovan.serviceuser.bean.WechatOauthBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.ui.BindPhoneActivity;
import cn.zalnovan.serviceuser.ui.LoginCenterActivity;
import cn.zalnovan.serviceuser.ui.MyInfoActivity;
import cn.zalnovan.serviceuser.utils.Conacts;
import cn.zalnovan.serviceuser.utils.SPUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Receives WeChat's answers to SendAuth (and to shares). "wechatLogin" tells why auth was asked:
 * 1 = login (LoginPwdActivity), 3 = bind WeChat to the logged-in account (MyInfoActivity). The
 * auth code goes to api/Login/we_chat_oauth; the stored token makes it a binding.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object must exist here because onNewIntent reuses it.
        api = WXAPIFactory.createWXAPI(this, Conacts.WECHAT_APP_ID, false);
        // handleIntent returns false when the intent is not a WeChat callback, so there is nothing
        // to wait for.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current when this instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not served; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Share results need nothing more.
        if (!(resp instanceof SendAuth.Resp)) {
            finish();
            return;
        }
        // A cancel and any other error get different messages, and neither reaches the server.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            Toast.makeText(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "取消授权" : "授权失败", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Read before the asynchronous call and captured as final. An unset value reads as 0,
        // which, like any value other than 3, takes the login branches.
        final int type = (Integer) SPUtils.getParam(this, "wechatLogin", 0);
        // The one-time code from SendAuth.Resp. The call runs on the io scheduler and its result
        // comes back on the main thread, where toasts and startActivity can run.
        RetrofitManager.getSingleton().Apiservice().wechatOauth(((SendAuth.Resp) resp).code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this, true) {
                    @Override
                    public void OnSuccess(String result) {
                        // The branches below read token, openid, name and headimg from this data.
                        WechatOauthBean.DataBean data = MGson.newGson().fromJson(result, WechatOauthBean.class).getData();
                        // Binding is tested first, so it wins whatever the token field holds.
                        if (type == 3) {
                            Toast.makeText(WXEntryActivity.this, "绑定成功", Toast.LENGTH_LONG).show();
                            // Reopens the profile below so it shows the binding.
                            startActivity(new Intent(WXEntryActivity.this, MyInfoActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        } else if (TextUtils.isEmpty(data.getToken())) {
                            // No phone on this WeChat account yet: bind one first.
                            Intent intent = new Intent(WXEntryActivity.this, BindPhoneActivity.class);
                            // No token is stored on this path; the WeChat identity travels to
                            // BindPhoneActivity as extras.
                            intent.putExtra("openid", data.getOpenid());
                            intent.putExtra("name", data.getName());
                            intent.putExtra("headimg", data.getHeadimg());
                            startActivity(intent);
                        } else {
                            Toast.makeText(WXEntryActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                            // The token is stored before LoginCenterActivity comes back to the
                            // front, because the login centre closes itself only once a token is
                            // stored.
                            SPUtils.setParam(WXEntryActivity.this, "token", data.getToken());
                            // Back to the login centre, closing the password screen above it.
                            startActivity(new Intent(WXEntryActivity.this, LoginCenterActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        }
                    }

                    @Override
                    public void OnCompleted() {
                        // Closes this screen once the request is done, leaving the screen just
                        // started on top.
                        finish();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // A failed request also closes it, with no new screen started.
                        finish();
                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }
}
