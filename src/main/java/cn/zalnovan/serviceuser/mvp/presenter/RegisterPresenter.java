/*
 * Handles sign-up by requesting a verification code for a phone number and by submitting phone,
 * code and password to register. Both calls subscribe on the io scheduler, deliver to RegisterView
 * on the main thread and ignore the reply body. The presenter keeps no state between the two, so
 * it does not tie a register call to an earlier getCode.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.RegisterView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterPresenter  extends BasePresenter<RegisterView> {

    /**
     * phone, code and password are sent as given. On success the reply body is ignored. On error
     * or a fail code the view gets no callback.
     */
    public void register(Context context,String phone, String code, String password){
        RetrofitManager.getSingleton().Apiservice().register(phone, code, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnSuccess(String t) {
                       view.registerSucc();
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
     * Unlike register, this method reports failure. Both onError and onFail call
     * view.sendCodeFail, so a failure reaches the view the same way whether it arrives as an error
     * or as a fail code.
     */
    public void getCode(Context context,String phone) {
        // The service method is sendCode, and only the phone is sent.
        RetrofitManager.getSingleton().Apiservice().sendCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {

                    @Override
                    public void OnSuccess(String strData) {
                        // The reply body (strData) is ignored, and the view learns only that the
                        // request succeeded.
                        view.sendCodeSucc();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        view.sendCodeFail();
                    }

                    @Override
                    public void onFail(int code) {
                        view.sendCodeFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                });
    }
}
