/*
 * Fetches the coupons that apply to one service selection and delivers them to ServiceCouponView.
 * The request runs on the IO scheduler and is observed on the main thread. The JSON reply is
 * parsed into a ServiceCouponBean and passed to getServiceCoupon, and finishRefresh follows on
 * both the error and the completion path.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.ServiceCouponBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.ServiceCouponView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the service coupons usable for the given serveId, specId, addressId, partsInfo and num and
 * hands the parsed result to the view.
 */
public class ServiceCouponPresenter extends BasePresenter<ServiceCouponView> {
    /**
     * All five values are strings and are sent unchanged.
     */
    public void getServiceCoupon(Context context, String serveId, String specId, String addressId, String partsInfo, String num) {
        // The five values go to Apiservice in the order serveId, specId, addressId, partsInfo,
        // num; they match by position, so swapping two of these strings would still compile.
        RetrofitManager.getSingleton().Apiservice().getServiceCoupon(serveId, specId, addressId, partsInfo, num)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String responese) {
                        ServiceCouponBean serviceCouponBean = MGson.newGson().fromJson(responese, ServiceCouponBean.class);
                        view.getServiceCoupon(serviceCouponBean);
                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // onFail has no view call, so only onError and OnCompleted end the
                        // refresh.
                        view.finishRefresh();
                    }

                    @Override
                    public void OnCompleted() {
                        view.finishRefresh();
                    }
                });
    }
}
