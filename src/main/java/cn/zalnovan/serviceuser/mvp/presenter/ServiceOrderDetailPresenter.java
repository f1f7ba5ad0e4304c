/*
 * Drives the service order detail screen. It loads the order, the member's info, a bargain list
 * and narrative content, and sends order actions such as cancel, delete, refund, payment, agreeing
 * to a time change and reissue. Every method follows one pattern: request from RetrofitManager's
 * singleton Apiservice on the IO scheduler, observe on the main thread, report success through the
 * inherited view field. Loads parse JSON into beans with MGson; actions either only signal success
 * or, for payments, pass the raw response string on. onFail, onError and OnCompleted are empty in
 * every method, and the class holds no fields, so no method depends on another having run first.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.BargainListBean;
import cn.zalnovan.serviceuser.bean.NarrativeBean;
import cn.zalnovan.serviceuser.bean.ServiceOrderDetailBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.ServiceOrderDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 服务订单
 */
public class ServiceOrderDetailPresenter extends BasePresenter<ServiceOrderDetailView> {
    /**
     * Loads the order detail. The order code is passed straight through as the request's only
     * parameter.
     */
    public void serviceOrderDetail(Context context, String orderCode) {
        // Built as a load, with false passed to BaseObserver, while the order actions below pass
        // true.
        RetrofitManager.getSingleton().Apiservice().serviceOrderDetail(orderCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String responese) {
                        // The whole response string is parsed into ServiceOrderDetailBean, so the
                        // bean's fields must mirror the full reply rather than a nested part of
                        // it.
                        ServiceOrderDetailBean serviceOrderDetailBean = MGson.newGson().fromJson(responese, ServiceOrderDetailBean.class);
                        view.serviceOrderDetail(serviceOrderDetailBean);
                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Cancels the order by code; the response body is ignored and the view only gets
     * serviceOrderCancel, with no updated order data.
     */
    public void serviceOrderCancel(Context context, String orderCode) {
        RetrofitManager.getSingleton().Apiservice().serviceOrderCancel(orderCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String responese) {
                        // The view callback comes after observeOn(AndroidSchedulers.mainThread()),
                        // so it is delivered on the Android main thread.
                        view.serviceOrderCancel();
                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Deletes the order by code; like cancel, the response string is dropped and
     * serviceOrderDelete is called without arguments.
     */
    public void serviceOrderDelete(Context context, String orderCode) {
        RetrofitManager.getSingleton().Apiservice().serviceOrderDelete(orderCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String responese) {
                        view.serviceOrderDelete();
                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Applies for a refund with the order code and a reason, both sent as given and in that order;
     * success calls refundApplySucc and ignores the response body.
     */
    public void refundApply(Context context, String orderCode, String reason) {
        RetrofitManager.getSingleton().Apiservice().refundApply(orderCode, reason)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String responese) {
                        view.refundApplySucc();
                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Loads the member's info with a request that takes no parameters and passes the parsed
     * UserInfoBean to getUserInfo; ServicePresenter has an identical method.
     */
    public void memberInfo(Context context) {
        RetrofitManager.getSingleton().Apiservice().memberInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String responese) {
                        // Gson's fromJson maps the entire reply onto UserInfoBean, so fields in
                        // the reply with no matching bean field are not kept.
                        UserInfoBean userInfoBean = MGson.newGson().fromJson(responese, UserInfoBean.class);
                        view.getUserInfo(userInfoBean);
                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Starts payment for an order with only its code, so no pay password is sent.
     */
    public void servicePayOrder(Context context, String orderCode) {
        // The response string goes to the view unparsed, leaving the reading of the payment result
        // to the view.
        RetrofitManager.getSingleton().Apiservice().servicePayOrder(orderCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String responese) {
                        view.servicePayOrder(responese);
                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * This overload also sends a payPassword. It builds its observer with false where the
     * one-argument version uses true. Both report to the same view method.
     */
    public void servicePayOrder(Context context, String orderCode, String payPassword) {
        // orderCode comes before payPassword in the Apiservice call; both are strings, so a swap
        // would still compile.
        RetrofitManager.getSingleton().Apiservice().servicePayOrder(orderCode, payPassword)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String responese) {
                        view.servicePayOrder(responese);
                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Pages through the bargain list of one order; orderCode, page and pageSize are sent as
     * strings and the reply becomes a BargainListBean for view.bargainList. Unlike the list loads
     * in SearchPresenter, nothing here calls finishRefresh.
     */
    public void bargainList(Context context, String orderCode, String page, String pageSize) {
        RetrofitManager.getSingleton().Apiservice().bargainList(orderCode, page, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String responese) {
                        // The page values are not checked here; any page the caller asks for is
                        // sent, and its reply is parsed the same way.
                        BargainListBean bargainListBean = MGson.newGson().fromJson(responese, BargainListBean.class);
                        view.bargainList(bargainListBean);
                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Loads narrative content with a parameterless request and hands the parsed NarrativeBean to
     * view.narrative.
     */
    public void narrative(Context context) {
        RetrofitManager.getSingleton().Apiservice().narrative()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String responese) {
                        NarrativeBean narrativeBean = MGson.newGson().fromJson(responese, NarrativeBean.class);
                        view.narrative(narrativeBean);
                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Pays the serve cost for code with a payType and passes the raw response string to
     * payServeCostSucc.
     */
    public void payServeCost(Context context, String code, String payType) {
        // This overload names its first parameter code, but it fills the same position that
        // orderCode fills in the three-argument overload.
        RetrofitManager.getSingleton().Apiservice().payServeCost(code, payType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String responese) {
                        // The raw string is passed on because no bean is parsed from the payment
                        // reply in this presenter.
                        view.payServeCostSucc(responese);
                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * This three-argument overload also sends payPassword. Both overloads report to
     * payServeCostSucc, so the view cannot tell which one succeeded.
     */
    public void payServeCost(Context context, String orderCode, String payType, String payPassword) {
        // Sends orderCode, payType and payPassword in that order; the observer gets true, as in
        // the two-argument overload and unlike the password overload of servicePayOrder.
        RetrofitManager.getSingleton().Apiservice().payServeCost(orderCode, payType, payPassword)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String responese) {
                        view.payServeCostSucc(responese);
                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Agrees to a time update for the order given by code; success only triggers
     * agreeUpdateTimeSucc, with no data.
     */
    public void agreeUpdateTime(Context context, String code) {
        RetrofitManager.getSingleton().Apiservice().agreeUpdateTime(code)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String responese) {
                        view.agreeUpdateTimeSucc();
                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Reissues the order by code; like the other actions it passes true to BaseObserver and
     * signals success without data through reissueOrderSucc.
     */
    public void reissueOrder(Context context, String orderCode) {
        RetrofitManager.getSingleton().Apiservice().reissueOrder(orderCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String responese) {
                        view.reissueOrderSucc();
                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
