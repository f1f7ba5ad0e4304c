/*
 * Loads one page of bargain records for an order and hands the parsed BargainListBean to the view.
 * The view's refresh indicator is stopped from OnCompleted and from onError; onFail does not stop
 * it itself.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.BargainListBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.BargainListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BargainListPresenter extends BasePresenter<BargainListView>{

    /**
     * Order id, page number and page size go to the API as strings. Paging state is kept by the
     * caller.
     */
    public void bargainList(Context context, String orderId, String pageNum, String pageSize) {
        RetrofitManager.getSingleton()
                .Apiservice()
                .bargainList(orderId, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {

                    @Override
                    public void OnSuccess(String result) {
                        // Parsed on the main thread; finishRefresh is not called here but in
                        // OnCompleted.
                        BargainListBean bean = MGson.newGson().fromJson(result, BargainListBean.class);
                        view.bargainList(bean);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // Stopping the refresh on error as well keeps the indicator from running
                        // on after a failed load.
                        view.finishRefresh();
                    }

                    @Override
                    public void OnCompleted() {
                        view.finishRefresh();
                    }

                    // Nothing is called here for a failure code.
                    @Override
                    public void onFail(int errcode) {

                    }
                });
    }
}
