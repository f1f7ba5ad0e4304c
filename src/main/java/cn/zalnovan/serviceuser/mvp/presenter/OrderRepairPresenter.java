/*
 * Loads a page of repair orders filtered by status and passes the parsed OrderRepairBean to
 * OrderRepairView. Calls run on the io scheduler with callbacks on the main thread. A failure with
 * code 100 is reported to the view through tokenFail, and error or completion ends the refresh.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.OrderRepairBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.OrderRepairView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderRepairPresenter extends BasePresenter<OrderRepairView> {
    /**
     * status, pageNum and pageSize are passed through unchanged as strings.
     */
    public void repairOrderList(Context context, String status, String pageNum, String pageSize) {
        RetrofitManager.getSingleton().Apiservice().repairOrderList(status, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String data) {
                        OrderRepairBean orderRepairBean = MGson.newGson().fromJson(data, OrderRepairBean.class);
                        view.getList(orderRepairBean);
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
