/*
 * Handles the password-reset screen, which needs two server calls. getCode asks for a code to be
 * sent to a phone number. forgetPwd then submits the phone number, that code and the new password.
 * Each request runs on an io thread and reports to the view on the main thread. Only getCode tells
 * the view about failure; forgetPwd reports success alone.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.ForgetPwdView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdView> {
    /**
     * The order tel, authCode, password must match the API method's parameter order, because all
     * three are plain strings and a swap would still compile.
     */
    public void forgetPwd(Context context,String tel,String authCode,String password){
        RetrofitManager.getSingleton().Apiservice()
                .forgetPwd(tel,authCode,password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String result) {
                        view.forgetPwdSucc();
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
     * Failure is reported through both onError and onFail. The view therefore gets sendCodeFail
     * whether the request itself fails or the server returns a failure code, and it can reset
     * something like a resend countdown in either case.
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
