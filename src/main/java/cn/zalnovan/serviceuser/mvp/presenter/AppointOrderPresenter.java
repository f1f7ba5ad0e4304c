/*
 * Drives the appointment-order screen: it loads a default address, member info, coupons and a
 * night-service cost, then creates an order and pays for it. Each method sends one call on the
 * RetrofitManager singleton's service, subscribes on the io scheduler, observes on the main thread
 * and hands the response to the inherited view. It keeps no Context of its own; each method takes
 * one and passes it to its BaseObserver. Only order creation and the two payment calls report
 * failures, through requestFail; the other calls send nothing to the view when they fail.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.AddressDetailBean;
import cn.zalnovan.serviceuser.bean.DataStringBean;
import cn.zalnovan.serviceuser.bean.ServiceCouponBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.AppointOrderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Has no fields of its own; the view it calls comes from BasePresenter.
 */
public class AppointOrderPresenter extends BasePresenter<AppointOrderView> {

    /**
     * Requests the default address, passing the literal "1" as the request's only argument, and
     * parses the reply into an AddressDetailBean.
     */
    public void defaultAddress(Context context) {
        RetrofitManager.getSingleton()
                .Apiservice()
                .defaultAddress("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {

                    @Override
                    public void OnSuccess(String result) {
                        // Parsing runs on the main thread, because this callback runs after
                        // observeOn.
                        AddressDetailBean bean = MGson.newGson().fromJson(result, AddressDetailBean.class);
                        view.defaultAddress(bean);
                    }

                    // With these handlers empty, a failed lookup leaves the view with no address
                    // callback at all.
                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void onFail(int errcode) {

                    }
                });
    }

    /**
     * Parameters are forwarded in this order to createServiceOrder. Pay type and num travel as
     * strings, so any formatting is up to the caller.
     */
    public void createServiceOrder(Context context, String time, String serveId,
                                   String specId, String addressId, String describe,
                                   String payType, String partsInfo, String couponId, String num) {
        // This observer and the memberInfo observer are built with true as the second argument;
        // the other four calls here pass false.
        RetrofitManager.getSingleton()
                .Apiservice()
                .createServiceOrder(time, serveId, specId, addressId, describe, payType, partsInfo, couponId, num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {

                    @Override
                    public void OnSuccess(String result) {
                        // The reply is parsed as a DataStringBean and handed over whole; no field
                        // of it is read here.
                        DataStringBean bean = MGson.newGson().fromJson(result, DataStringBean.class);
                        view.createServiceOrder(bean);
                    }

                    // A failure code and an error both end in the same requestFail call; errcode
                    // and the exception are dropped, so the view cannot tell which one happened.
                    @Override
                    public void onFail(int errcode) {
                        view.requestFail();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        view.requestFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Pays for an order by id alone; the raw response string, not a parsed bean, goes to
     * servicePayOrder.
     */
    public void servicePayOrder(Context context, String id) {
        RetrofitManager.getSingleton()
                .Apiservice()
                .servicePayOrder(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {

                    @Override
                    public void OnSuccess(String result) {
                        view.servicePayOrder(result);
                    }

                    @Override
                    public void onFail(int errcode) {
                        view.requestFail();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        view.requestFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Same as the two-argument form but also sends payPassword. Both overloads report through
     * servicePayOrder and requestFail, so the view cannot tell them apart.
     */
    public void servicePayOrder(Context context, String id, String payPassword) {
        // The password is passed to the API exactly as given.
        RetrofitManager.getSingleton()
                .Apiservice()
                .servicePayOrder(id, payPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {

                    @Override
                    public void OnSuccess(String result) {
                        view.servicePayOrder(result);
                    }

                    @Override
                    public void onFail(int errcode) {
                        view.requestFail();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        view.requestFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Loads the member's info and parses it into a UserInfoBean for getUserInfo.
     */
    public void memberInfo(Context context) {
        RetrofitManager.getSingleton()
                .Apiservice()
                .memberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {

                    @Override
                    public void OnSuccess(String result) {
                        UserInfoBean userInfoBean = MGson.newGson().fromJson(result, UserInfoBean.class);
                        view.getUserInfo(userInfoBean);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void onFail(int errcode) {

                    }
                });
    }

    /**
     * Requests coupon data for the given service, spec, address, parts info and num, passed in
     * that order, and parses the reply into a ServiceCouponBean.
     */
    public void getServiceCoupon(Context context, String serveId, String specId,
                                 String addressId, String partsInfo, String num) {
        RetrofitManager.getSingleton()
                .Apiservice()
                .getServiceCoupon(serveId, specId, addressId, partsInfo, num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {

                    @Override
                    public void OnSuccess(String result) {
                        ServiceCouponBean bean = MGson.newGson().fromJson(result, ServiceCouponBean.class);
                        view.getServiceCoupon(bean);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    // Because these handlers are empty, a failed coupon request produces no view
                    // callback.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void onFail(int errcode) {

                    }
                });
    }

    /**
     * Sends the appointment time string as given and hands the parsed DataStringBean to
     * getNightServiceCost.
     */
    public void getNightServiceCost(Context context, String appointTime) {
        RetrofitManager.getSingleton()
                .Apiservice()
                .getNightServiceCost(appointTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {

                    @Override
                    public void OnSuccess(String result) {
                        DataStringBean bean = MGson.newGson().fromJson(result, DataStringBean.class);
                        view.getNightServiceCost(bean);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void onFail(int errcode) {

                    }
                });
    }
}
