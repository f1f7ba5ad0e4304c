/*
 * Sends a refusal with a reason for an order through one of two endpoints, refuseUpdateTimes or
 * refuseUpdateTime, each taking order_sn then reason. Both subscribe on the io scheduler and
 * deliver on the main thread. Both ignore the reply body and report success through the same
 * view.refuseUpdateTime callback, so the view cannot tell which endpoint answered.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.RefuseReasonView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RefuseReasonPresenter extends BasePresenter<RefuseReasonView> {
    /**
     * Differs from refuseUpdateTime below only in which Apiservice method it calls,
     * refuseUpdateTimes here.
     */
    public void refuseUpdateTimes(Context context,String order_sn, String reason) {
        RetrofitManager.getSingleton().Apiservice().refuseUpdateTimes(order_sn,reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnSuccess(String t) {
                        // The reply body is discarded, so success alone triggers the callback.
                        view.refuseUpdateTime();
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
     * Same arguments, observer flag and view callback as refuseUpdateTimes, against the
     * refuseUpdateTime endpoint.
     */
    public void refuseUpdateTime(Context context,String order_sn,String reason) {
        RetrofitManager.getSingleton().Apiservice().refuseUpdateTime(order_sn,reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnSuccess(String t) {
                        view.refuseUpdateTime();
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
