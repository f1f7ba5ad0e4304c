/*
 * Each request method follows one pattern: call the shared API, run it on the io scheduler,
 * observe on the main thread, and let a BaseObserver subclass parse the reply into CouponBean.
 * Both loading paths deliver through view.couponList, so the view cannot tell which request
 * produced a list. Only couponList ends the view's refresh, on error and on completion;
 * getPriceCoupon makes no finishRefresh call.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.CouponBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.MyCouponView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads coupons, either as the full list or for an order. Both results go to the same view
 * method.
 */
public class MyCouponPresenter extends BasePresenter<MyCouponView> {
    /**
     * Takes no filter arguments; the API call is made without parameters and the whole reply is
     * parsed as one CouponBean.
     */
    public void couponList(Context context) {
        // BaseObserver is built with true here, as in getPriceCoupon.
        RetrofitManager.getSingleton().Apiservice().couponList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String data) {
                        CouponBean couponBean = MGson.newGson().fromJson(data, CouponBean.class);
                        view.couponList(couponBean);
                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // finishRefresh runs on both error and completion, so the refresh state is
                        // reset after either outcome.
                        view.finishRefresh();
                    }

                    @Override
                    public void OnCompleted() {
                        view.finishRefresh();
                    }
                });
    }
    public void getServiceCoupon(Context context, String amount,String typeId,String couponType,String serveId,String extra) {

    }
    /**
     * Asks for coupons tied to one order number; the orderNo string is forwarded unchanged.
     */
    public void getPriceCoupon(Context context, String orderNo) {
        RetrofitManager.getSingleton().Apiservice().getPriceCoupon(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String data) {
                        CouponBean couponBean = MGson.newGson().fromJson(data, CouponBean.class);
                        // Uses the same view callback as couponList, so each reply calls
                        // view.couponList as it arrives, whichever request it answers.
                        view.couponList(couponBean);
                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
