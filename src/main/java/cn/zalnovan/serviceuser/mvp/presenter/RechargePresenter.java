/*
 * Drives recharging: it submits an amount with a payment type, loads a NarrativeBean and loads the
 * member's UserInfoBean. Each call subscribes on RxJava's io scheduler and delivers its result to
 * RechargeView on the Android main thread. Only success reaches the view, since the error, fail
 * and completion handlers are empty.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.NarrativeBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.RechargeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RechargePresenter extends BasePresenter<RechargeView> {
    /**
     * amount and payType are sent as Strings in that order, with no numeric check on amount here.
     */
    public void recharge(Context context,String amount, String payType) {
        RetrofitManager.getSingleton().Apiservice().recharge(amount,payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnSuccess(String t) {
                        // The reply string is passed through unparsed, so its format is the view's
                        // to interpret.
                        view.recharge(t);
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

    public void narrative(Context context) {
        RetrofitManager.getSingleton().Apiservice().narrative()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {
                    @Override
                    public void OnSuccess(String t) {
                        // Parsed into a NarrativeBean before it is handed to the view.
                        NarrativeBean data= MGson.newGson().fromJson(t,NarrativeBean.class);
                        view.narrative(data);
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
        RetrofitManager.getSingleton().Apiservice().memberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {
                    @Override
                    public void OnSuccess(String t) {
                        // This is the same request and parsing as memberInfo in
                        // PlaceOrderPresenter, reported through getUserInfo.
                        UserInfoBean data= MGson.newGson().fromJson(t,UserInfoBean.class);
                        view.getUserInfo(data);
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
