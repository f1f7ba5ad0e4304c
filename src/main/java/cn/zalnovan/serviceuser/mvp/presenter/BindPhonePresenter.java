/*
 * Handles a phone-binding screen: it sends a code to a mobile number and then binds an openId with
 * that code. Both requests run on the io scheduler and report on the main thread through the
 * inherited view. Sending the code reports both success and failure; binding reports only success,
 * with the reply parsed into a DataStringBean.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.DataStringBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.BindPhoneView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindPhonePresenter extends BasePresenter<BindPhoneView>{

    /**
     * Binds an openId to a mobile number, sending the code, name and avatar along unchanged.
     */
    public void bindWechat(Context context, String mobile, String code,
                           String openId, String name,
                           String avatar) {
        // The five values are passed to the API in the order they arrive.
        RetrofitManager.getSingleton()
                .Apiservice()
                .bindWechat(mobile, code, openId, name, avatar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {

                    @Override
                    public void OnSuccess(String result) {
                        DataStringBean bean = MGson.newGson().fromJson(result, DataStringBean.class);
                        view.bindWechatSucc(bean);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    // Nothing is called here or in onFail, so a failed bind reaches the view
                    // through no callback.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void onFail(int errcode) {

                    }
                });
    }

    /**
     * Calls the API's sendCode; the reply body is not read.
     */
    public void getCode(Context context, String mobile) {
        RetrofitManager.getSingleton()
                .Apiservice()
                .sendCode(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {

                    @Override
                    public void OnSuccess(String result) {
                        view.sendCodeSucc();
                    }

                    // A failure code and an error both map to sendCodeFail, so the view learns
                    // only that sending did not succeed; errcode and the exception are not passed
                    // on.
                    @Override
                    public void onFail(int errcode) {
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
