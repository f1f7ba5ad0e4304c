/*
 * Runs a paged keyword search over services and hands the parsed list to SearchView. searchList
 * sends the request on the IO scheduler and observes on the main thread. The reply is parsed into
 * a ServiceListBean for getServeList, and finishRefresh runs after either an error or completion.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.ServiceListBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.SearchView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchPresenter extends BasePresenter<SearchView> {

    /**
     * keyword, page and pageSize are sent as given, all as strings, and no paging arithmetic is
     * done here.
     */
    public void searchList(Context context, String keyword, String page, String pageSize) {
        RetrofitManager.getSingleton().Apiservice().searchList(keyword, page, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String responese) {
                        ServiceListBean serviceListBean = MGson.newGson().fromJson(responese, ServiceListBean.class);
                        view.getServeList(serviceListBean);
                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // Calling finishRefresh here as well as in OnCompleted means the view gets
                        // it on the error path, not only after a normal finish; onFail makes no
                        // view call.
                        view.finishRefresh();
                    }

                    @Override
                    public void OnCompleted() {
                        view.finishRefresh();
                    }
                });
    }
}
