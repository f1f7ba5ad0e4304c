/*
 * Backs the home screen with separate, independent server calls. Some calls return data, which is
 * parsed into a bean and handed to a view method: home content, user info, a hung-up order or an
 * order with a changed time. Others only confirm an action: closing a coupon or agreeing to a time
 * change. Each call runs on an io thread and delivers on the main thread. All error, failure and
 * completion callbacks here are empty, so the view hears only about success. There is no shared
 * state, so the calls may run in any order or at the same time.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.HangUpOrderBean;
import cn.zalnovan.serviceuser.bean.HomeBean;
import cn.zalnovan.serviceuser.bean.UpdateTimeOrderBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.HomeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<HomeView> {
    /**
     * Passes false to BaseObserver, as do every other method in this class except agreeUpdateTime.
     */
    public void index(Context context){
        RetrofitManager.getSingleton().Apiservice()
               .index()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        // If parsing throws, getDataSucc is never reached and the view receives
                        // nothing.
                        HomeBean homeBean=MGson.newGson().fromJson(result,HomeBean.class);
                        view.getDataSucc(homeBean);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }
    /**
     * Takes no coupon id, so the request names no coupon. On success the view's closeCoupon is
     * called with no data.
     */
    public void closeCoupon(Context context){
        RetrofitManager.getSingleton().Apiservice()
                .closeCoupon()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        view.closeCoupon();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }
    /**
     * Parses the body into UserInfoBean and passes it to getUserInfo. IntegralShopDetailPresenter
     * has a copy of this method.
     */
    public void memberInfo(Context context){
        RetrofitManager.getSingleton().Apiservice()
                .memberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        UserInfoBean userInfo= MGson.newGson().fromJson(result,UserInfoBean.class);
                        view.getUserInfo(userInfo);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }
    /**
     * Fetches a hung-up order, parsed as HangUpOrderBean. Whether the bean holds an order at all
     * is left to the view to check.
     */
    public void hangUpOrder(Context context){
        RetrofitManager.getSingleton().Apiservice()
                .hangUpOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        HangUpOrderBean hangUpOrderBean=MGson.newGson().fromJson(result,HangUpOrderBean.class);
                        view.hangUpOrder(hangUpOrderBean);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }
    /**
     * Fetches an order whose time was updated, parsed as UpdateTimeOrderBean and passed straight
     * to the view.
     */
    public void updateTimeOrder(Context context){
        RetrofitManager.getSingleton().Apiservice()
                .updateTimeOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        UpdateTimeOrderBean updateTimeOrderBean=MGson.newGson().fromJson(result,UpdateTimeOrderBean.class);
                        view.updateTimeOrder(updateTimeOrderBean);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }
    /**
     * Has a similar name to agreeUpdateTime below but is a separate method. It calls the
     * agreeUpdateTimes endpoint, passes false to BaseObserver and reports success through
     * view.agreeUpdateTime().
     */
    public void agreeUpdateTimes(Context context,String orderId){
        RetrofitManager.getSingleton().Apiservice()
                .agreeUpdateTimes(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        view.agreeUpdateTime();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }
    /**
     * Uses the singular agreeUpdateTime endpoint, passes true to BaseObserver and reports success
     * through agreeUpdateTimeSucc. Callers must pick the right one of the two methods.
     */
    public void agreeUpdateTime(Context context,String orderId){
        RetrofitManager.getSingleton().Apiservice()
                .agreeUpdateTime(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String result) {
                        view.agreeUpdateTimeSucc();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }
}
