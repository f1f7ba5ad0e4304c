/*
 * Changes passwords for an UpdatePwdView: the pay, withdraw and login passwords, each sent with a
 * phone number and verification code, plus getCode to request such a code. All calls use
 * RetrofitManager's API service, run on the IO scheduler, report on the main thread and pass true
 * as the BaseObserver flag. The update calls each take a code, and getCode is the method here that
 * requests one, but nothing in this class checks that it was called first. For the updates only
 * success reaches the view, while getCode also reports failures.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.UpdatePwdView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpdatePwdPresenter extends BasePresenter<UpdatePwdView> {
    public void updatePayPwd(Context context, String password, String password_confirmation, String phone, String code) {
        // Arguments are forwarded in the order password, confirmation, phone, code. Nothing
        // here checks that the confirmation matches.
        RetrofitManager.getSingleton().Apiservice().updatePayPwd(password, password_confirmation, phone, code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String data) {
                        view.updatePayPwdSucc();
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
    public void updateWithdrawPassword(Context context, String new_pwd, String new_pwd_confirm, String phone, String code) {

        // The first argument is always the literal "2" here, followed by new password,
        // confirmation, phone and code in that order. Success reuses updatePayPwdSucc, so
        // the view cannot tell a withdraw change from a pay change.
        RetrofitManager.getSingleton().Apiservice().update_withdraw_password("2", new_pwd, new_pwd_confirm, phone, code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String data) {
                        view.updatePayPwdSucc();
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


    public void updateLoginPwd(Context context, String password, String password_confirmation, String phone, String code) {
        // Same argument order as updatePayPwd, but success is reported through updateLoginPwdSucc,
        // the only update here with its own signal.
        RetrofitManager.getSingleton().Apiservice().updateLoginPwd(password, password_confirmation, phone, code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String data) {
                        view.updateLoginPwdSucc();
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

    /**
     * Same request as UpdatePhonePresenter.getCode, but the context is passed on each call instead
     * of being stored in a field.
     */
    public void getCode(Context context, String phone) {
        RetrofitManager.getSingleton().Apiservice().sendCode(phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String data) {
                        view.sendCodeSucc();
                    }

                    @Override
                    public void onFail(int code) {
                        // Failure and error both produce sendCodeFail, so the view handles every
                        // kind of failed send through one method.
                        view.sendCodeFail();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        view.sendCodeFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                });
    }

}
