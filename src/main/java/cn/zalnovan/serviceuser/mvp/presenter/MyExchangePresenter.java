/*
 * Both methods issue an API call on the io scheduler and receive callbacks on the main thread
 * through an anonymous BaseObserver. orderList parses its reply into MyExchangeBean and ends the
 * view's refresh on error or completion. confirmReceiving does not read the reply body and only
 * tells the view the call succeeded. The two requests share no state, so they may be called in any
 * order.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.MyExchangeBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.MyExchangeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Lists exchange orders page by page, and confirms receipt of an order.
 */
public class MyExchangePresenter extends BasePresenter<MyExchangeView> {
    /**
     * pageNum and pageSize are strings passed straight through; the caller decides which page
     * comes next.
     */
    public void orderList(Context context, String pageNum, String pageSize) {
        // Only page number and page size are sent; no status filter is passed.
        RetrofitManager.getSingleton().Apiservice().orderList(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String data) {
                        // The parsed bean is handed to view.myExchange on the main thread.
                        MyExchangeBean myExchangeBean = MGson.newGson().fromJson(data, MyExchangeBean.class);
                        view.myExchange(myExchangeBean);
                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // Ending the refresh here as well as in OnCompleted keeps the view from
                        // staying in its refreshing state after an error.
                        view.finishRefresh();
                    }

                    @Override
                    public void OnCompleted() {
                        view.finishRefresh();
                    }
                });
    }

    /**
     * Only success produces a view call; a failure code or an error leaves the view unchanged, so
     * receipt counts as confirmed only once view.confirmReceiving is called.
     */
    public void confirmReceiving(Context context, String orderId) {
        RetrofitManager.getSingleton().Apiservice().confirmReceiving(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String data) {
                        // The reply data string is not parsed; success alone is the signal.
                        view.confirmReceiving();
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
