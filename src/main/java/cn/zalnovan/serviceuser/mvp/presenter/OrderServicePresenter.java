/*
 * Loads a page of service orders filtered by status and passes the parsed OrderServiceBean to
 * OrderServiceView. Calls run on the io scheduler with callbacks on the main thread. A failure
 * with code 100 goes to the view as tokenFail, and error or completion ends the refresh.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.OrderServiceBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.OrderServiceView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderServicePresenter extends BasePresenter<OrderServiceView> {
    /**
     * status, pageNum and pageSize are passed through unchanged as strings.
     */
    public void serviceOrderList(Context context, String status, String pageNum, String pageSize) {
        RetrofitManager.getSingleton().Apiservice().serviceOrderList(status, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String data) {
                        OrderServiceBean orderServiceBean = MGson.newGson().fromJson(data, OrderServiceBean.class);
                        view.getList(orderServiceBean);
                    }

                    @Override
                    public void onFail(int code) {
                        // Only code 100 reaches the view: onFail(100) calls tokenFail, while any
                        // other code, say 101, is dropped without a view call.
                        if (code == 100){
                            view.tokenFail();
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // Error and completion both call finishRefresh, so the list stops
                        // refreshing after either outcome.
                        view.finishRefresh();
                    }

                    @Override
                    public void OnCompleted() {
                        view.finishRefresh();
                    }
                });
    }
}
