/*
 * Handles changing the account phone number for an UpdatePhoneView: getCode requests a
 * verification code for a number and updatePhone sends the number together with a code. Unlike the
 * other presenters here, the Context is stored once by the constructor and reused for both
 * BaseObserver instances. Requests run on the IO scheduler and report on the main thread.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.UpdatePhoneView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpdatePhonePresenter extends BasePresenter<UpdatePhoneView> {
    /**
     * Set only in the constructor and read each time a request builds its BaseObserver; the
     * presenter keeps this reference for its whole life.
     */
    private Context context;

    public UpdatePhonePresenter(Context context) {
        this.context = context;
    }

    public void updatePhone(String phone, String code) {
        // phone and code go to the API unchanged; only success reaches the view, through
        // updateSucc.
        RetrofitManager.getSingleton().Apiservice().updatePhone(phone, code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String data) {
                        view.updateSucc();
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

    public void getCode(String phone) {
        RetrofitManager.getSingleton().Apiservice().sendCode(phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String data) {
                        view.sendCodeSucc();
                    }

                    @Override
                    public void onFail(int code) {
                        // onFail and onError both map to sendCodeFail, so the view gets one
                        // failure signal whatever the cause.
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
