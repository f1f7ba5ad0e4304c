/*
 * Handles phone-number login. The user can sign in with a password or with a code, and getCode
 * requests that code for a phone number. The two login methods hit different endpoints but parse
 * the reply the same way, into DataStringBean, and both report through loginSucc. The view
 * therefore has a single success path whichever method is used. Each request runs on an io thread
 * with results on the main thread. Only code sending reports failure.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.DataStringBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.LoginView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginView> {
    /**
     * The first argument is always the fixed string "1", while loginCode sends "2". pwd is passed
     * as given, with no hashing or checks here.
     */
    public void loginPwd(Context context, String tel, String pwd){
        RetrofitManager.getSingleton().Apiservice()
                .loginPwd("1",tel,pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String result) {
                        // A parse exception here skips loginSucc, and since onError and onFail are
                        // empty, the view then gets no callback at all.
                        DataStringBean accessToken=MGson.newGson().fromJson(result,DataStringBean.class);
                        view.loginSucc(accessToken);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }
    /**
     * The fixed first argument "2" separates this request from loginPwd's "1". authCode is
     * normally the code obtained through getCode.
     */
    public void loginCode(Context context, String tel, String authCode){
        RetrofitManager.getSingleton().Apiservice()
                .loginCode("2",tel,authCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String result) {
                        DataStringBean accessToken=MGson.newGson().fromJson(result,DataStringBean.class);
                        view.loginSucc(accessToken);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }

    /**
     * Same behaviour as ForgetPwdPresenter.getCode. sendCodeFail is raised from both onError and
     * onFail, so any failure resets the view's code-request state.
     */
    public void getCode(Context context, String tel){
        RetrofitManager.getSingleton().Apiservice()
                .sendCode(tel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String result) {
                        view.sendCodeSucc();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        view.sendCodeFail();
                    }

                    @Override
                    public void onFail(int code) {
                        view.sendCodeFail();
                    }

                });
    }
}
