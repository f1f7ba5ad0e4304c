/*
 * Builds one request chain: the API call runs on the RxJava io scheduler, its callbacks arrive on
 * the Android main thread, and an anonymous BaseObserver turns each outcome into a view call.
 * Success parses the reply string before handing it on. Both error and completion call
 * finishRefresh.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.ServiceListBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.MoreCategoryFragmentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one page of services for a category and its first-level category (stairCateId). The view
 * receives the parsed list and is told when the refresh ends.
 */
public class MoreCategoryFragmentPresenter extends BasePresenter<MoreCategoryFragmentView> {
    /**
     * All four values are passed through as strings in the order categoryId, stairCateId, pageNum,
     * pageSize; nothing here counts or checks pages, so the caller owns paging.
     */
    public void serveList(Context context,String categoryId,String stairCateId, String pageNum, String pageSize) {
        RetrofitManager.getSingleton().Apiservice().serveList(categoryId,stairCateId, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String data) {
                        // The raw reply string is parsed into ServiceListBean on the main thread,
                        // because observeOn has already switched threads before OnSuccess runs.
                        ServiceListBean serviceListBean = MGson.newGson().fromJson(data, ServiceListBean.class);
                        view.getServeList(serviceListBean);
                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // Called on error as well as on completion, so a failed load still ends
                        // the refresh.
                        view.finishRefresh();
                    }

                    @Override
                    public void OnCompleted() {
                        view.finishRefresh();
                    }
                });
    }
}
