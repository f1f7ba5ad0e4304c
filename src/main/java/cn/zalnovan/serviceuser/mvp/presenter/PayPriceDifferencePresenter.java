/*
 * Supports paying a price difference on an order: payPriceSpread submits the payment and
 * memberInfo loads the member profile, each reporting to its own view method. Requests run on the
 * io scheduler and callbacks on the main thread. In both methods only success produces a view
 * call, so the view hears nothing on a failure code or an error.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.PayPriceDifferenceView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayPriceDifferencePresenter extends BasePresenter<PayPriceDifferenceView> {
    /**
     * The order id, the int payType and payPassword are forwarded to the API unchanged.
     */
    public void payPriceSpread(Context context, String orderId, int payType, String payPassword) {
        // payPassword is passed only as an argument of the API call; this presenter keeps no copy
        // of it.
        RetrofitManager.getSingleton().Apiservice().payPriceSpread(orderId, payType, payPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String data) {
                        // The reply string is handed to the view unparsed; reading it is left to
                        // succPayPriceSpread.
                        view.succPayPriceSpread(data);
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

    /**
     * Same profile request as MyPresenter.memberInfo, with the parsed UserInfoBean going to
     * getUserInfo here; no finishRefresh call is made.
     */
    public void memberInfo(Context context) {
        RetrofitManager.getSingleton().Apiservice().memberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String data) {
                        // Parsed on the main thread, where observeOn delivers OnSuccess.
                        UserInfoBean userInfoBean = MGson.newGson().fromJson(data, UserInfoBean.class);
                        view.getUserInfo(userInfoBean);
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
