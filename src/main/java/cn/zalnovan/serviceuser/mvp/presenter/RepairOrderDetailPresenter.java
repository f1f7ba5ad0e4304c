/*
 * Drives the repair order detail screen. It can load the order, delete or cancel it, call
 * repairOrderEmptyPay with or without a pay_password, reissue it, apply for a refund, and load
 * member info and a NarrativeBean. Each method issues one Apiservice request on the io scheduler
 * and calls one RepairOrderDetailView method on the main thread when it succeeds, and every error,
 * fail and completion handler is empty. The three reads (detail, memberInfo, narrative) pass false
 * to BaseObserver and the six other calls pass true. A reply is parsed into a bean, passed on as a
 * raw string, or dropped.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.DataStringBean;
import cn.zalnovan.serviceuser.bean.NarrativeBean;
import cn.zalnovan.serviceuser.bean.RepairOrderDetailBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.RepairOrderDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Adds no fields of its own, so nothing here prevents the same request from being sent twice while
 * one is still pending. The view it calls comes from BasePresenter.
 */
public class RepairOrderDetailPresenter   extends BasePresenter<RepairOrderDetailView> {

    /**
     * Same request and parsing as repairOrderDetail in RepairCompletePresenter, and only the view
     * type differs.
     */
    public void repairOrderDetail(Context context,String order_sn) {
        RetrofitManager.getSingleton().Apiservice().repairOrderDetail(order_sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {
                    @Override
                    public void OnSuccess(String t) {
                        RepairOrderDetailBean data=MGson.newGson().fromJson(t,RepairOrderDetailBean.class);
                        view.repairOrderDetail(data);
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
     * The reply is dropped and view.repairOrderDelete takes no argument, so the view learns only
     * that the delete succeeded.
     */
    public void repairOrderDelete(Context context,String order_sn){
        RetrofitManager.getSingleton().Apiservice().repairOrderDelete(order_sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnSuccess(String t) {
                        // No bean is built here, unlike repairOrderCancel below.
                        view.repairOrderDelete();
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
     * Unlike delete, cancel parses its reply into a DataStringBean for the view.
     */
    public void repairOrderCancel(Context context,String order_sn){
        RetrofitManager.getSingleton().Apiservice().repairOrderCancel(order_sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnSuccess(String t) {
                        DataStringBean data= MGson.newGson().fromJson(t,DataStringBean.class);
                        view.repairOrderCancel(data);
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
     * The two repairOrderEmptyPay overloads differ only by pay_password and share one view
     * callback, so the view cannot tell them apart.
     */
    public void repairOrderEmptyPay(Context context,String order_sn,String type){
        RetrofitManager.getSingleton().Apiservice().repairOrderEmptyPay(order_sn,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnSuccess(String t) {
                        // The raw reply string is passed on unparsed, as in the completion
                        // presenter's repairOrderPay.
                        view.repairOrderEmptyPay(t);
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

    public void repairOrderEmptyPay(Context context,String order_sn,String type,String pay_password){
        // Here pay_password follows type, the same order as this method's parameters. This
        // differs from repairOrderPay in the completion presenter, which swaps its last two.
        RetrofitManager.getSingleton().Apiservice().repairOrderEmptyPay(order_sn,type,pay_password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnSuccess(String t) {
                        view.repairOrderEmptyPay(t);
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
     * Same memberInfo request and UserInfoBean parsing as in the other presenters.
     */
    public void memberInfo(Context context) {
        RetrofitManager.getSingleton().Apiservice().memberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {
                    @Override
                    public void OnSuccess(String t) {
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

    /**
     * Same narrative request and NarrativeBean parsing as in RechargePresenter.
     */
    public void narrative(Context context) {
        RetrofitManager.getSingleton().Apiservice().narrative()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {
                    @Override
                    public void OnSuccess(String t) {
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

    /**
     * Only order_sn is sent, and reissueOrderSucc gets nothing from the reply.
     */
    public void reissueOrders(Context context,String order_sn){
        RetrofitManager.getSingleton().Apiservice().reissueOrders(order_sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnSuccess(String t) {
                        view.reissueOrderSucc();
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
     * order_sn then remark are forwarded as given.
     */
    public void maintainRefundApply(Context context,String order_sn,String remark){
        RetrofitManager.getSingleton().Apiservice().maintainRefundApply(order_sn,remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnSuccess(String t) {
                        // The reply is dropped, so only the fact of success reaches the view.
                        view.maintainRefundApply();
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
