/*
 * Sends pay-password changes and a member-info fetch for a SetPayPwdView, each as a single RxJava
 * request on RetrofitManager's API service. Every request is subscribed on the IO scheduler and
 * observed on the Android main thread, so the anonymous BaseObserver callbacks, and the view
 * methods they call, run on the UI thread. Both password calls report success through the same
 * setPayPwdSucc, while memberInfo parses its payload into a UserInfoBean first. The view used by
 * the callbacks is inherited from BasePresenter, so one must be in place before a response
 * arrives.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.SetPayPwdView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SetPayPwdPresenter extends BasePresenter<SetPayPwdView> {
    public void setPayPwd(Context context, String pwd, String surePwd) {
        // pwd and surePwd are forwarded unchanged. Only a successful response reaches the view.
        RetrofitManager.getSingleton().Apiservice().setPayPwd(pwd, surePwd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String data) {
                        view.setPayPwdSucc();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }

    //修改提现密码
    public void updateWithdrawPassword(Context context, String password, String password_again) {

        // The first argument is the fixed string "1", ahead of the new password and its repeat;
        // callers cannot change it. Success reuses setPayPwdSucc, so the view gets the same signal
        // here as for setPayPwd.
        RetrofitManager.getSingleton().Apiservice().updateWithdrawPassword("1", password, password_again).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String data) {
                        view.setPayPwdSucc();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }

    public void memberInfo(Context context) {
        // The second BaseObserver argument is false here, unlike the two password calls above,
        // which pass true.
        RetrofitManager.getSingleton().Apiservice().memberInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String data) {
                        // The response string is parsed into a UserInfoBean before it reaches the
                        // view; the raw string is not passed on.
                        UserInfoBean userInfoBean = MGson.newGson().fromJson(data, UserInfoBean.class);

                        view.getUserInfo(userInfoBean);


                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }
}
