/*
 * Completes a repair order: it loads the order's detail and the member's info, then pays for the
 * order together with content, images, a rank and a coupon id. The two repairOrderPay overloads
 * differ only by a pay_password argument, and both hand the raw reply to view.repairOrderPay.
 * Every request subscribes on the io scheduler with results delivered on the main thread, and only
 * success callbacks reach the view.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.RepairOrderDetailBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.RepairCompleteView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RepairCompletePresenter extends BasePresenter<RepairCompleteView> {
    /**
     * Same request and parsing as repairOrderDetail in RepairOrderDetailPresenter, but reported to
     * a RepairCompleteView.
     */
    public void repairOrderDetail(Context context,String order_sn) {
        RetrofitManager.getSingleton().Apiservice().repairOrderDetail(order_sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {
                    @Override
                    public void OnSuccess(String t) {
                        // Parsed into a RepairOrderDetailBean, the same bean type the detail
                        // presenter builds.
                        RepairOrderDetailBean data= MGson.newGson().fromJson(t,RepairOrderDetailBean.class);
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
     * All values travel as Strings, unchecked here. The raw reply string goes to
     * view.repairOrderPay unparsed.
     */
    public void repairOrderPay(Context context,String order_sn,String pay_type,String content,String images,String rank,String coupon_id){
        RetrofitManager.getSingleton().Apiservice().repairOrderPay(order_sn,pay_type,content,images,rank,coupon_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnSuccess(String t) {
                        view.repairOrderPay(t);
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
     * A call with seven Strings after the Context selects this overload. Dropping one argument
     * silently selects the six-String form instead, which sends no password.
     */
    public void repairOrderPay(Context context,String order_sn,String pay_type,String content,String images,String rank,String pay_password,String coupon_id){
        // coupon_id is passed before pay_password, the reverse of this method's parameter order.
        // Keep that swap if either signature changes, or the coupon lands in the password slot.
        RetrofitManager.getSingleton().Apiservice().repairOrderPay(order_sn,pay_type,content,images,rank,coupon_id,pay_password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnSuccess(String t) {
                        // Both overloads report through this one callback, so the view cannot tell
                        // which one answered.
                        view.repairOrderPay(t);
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
     * Identical to memberInfo in the other presenters, and the parsed UserInfoBean goes to
     * getUserInfo.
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
}
