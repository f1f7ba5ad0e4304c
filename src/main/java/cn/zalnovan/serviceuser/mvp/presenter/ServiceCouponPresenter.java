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
 * Loads a page of service coupons for the given businessID, serveId and masterCardType and hands
 * the parsed result to the view.
 */
public class ServiceCouponPresenter extends BasePresenter<ServiceCouponView> {
    /**
     * page and pageSize are strings and are sent unchanged, so the caller does all paging
     * arithmetic.
     */
    public void getServiceCoupon(Context context, String businessID, String serveId, String masterCardType, String page, String pageSize) {
        RetrofitManager.getSingleton().Apiservice().getServiceCoupon(businessID, serveId, masterCardType, page, pageSize)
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
                        // The refresh is ended on error as well as on completion, so it stops
                        // whichever way the request ends.
                        view.finishRefresh();
                    }

                    @Override
                    public void OnCompleted() {
                        view.finishRefresh();
                    }
                });
    }
}
