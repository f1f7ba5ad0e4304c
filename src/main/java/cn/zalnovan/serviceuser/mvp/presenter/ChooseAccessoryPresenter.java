package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.AccessoryListBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.ChooseAccessoryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches one page of accessories for a service. The view gets the parsed list and, separately, a
 * signal that the refresh is finished.
 */
public class ChooseAccessoryPresenter extends BasePresenter<ChooseAccessoryView> {
    /**
     * serveId, page and pageSize are passed to the API as given, with no checks here.
     */
    public void partsList(Context context,String serveId,String page,String pageSize){
        RetrofitManager.getSingleton().Apiservice()
            .partsList(serveId,page,pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver(context, false) {
                @Override
                public void OnSuccess(String result) {
                    AccessoryListBean accData= MGson.newGson().fromJson(result,AccessoryListBean.class);
                    view.accessoryList(accData);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    // Refresh is ended from both onError and OnCompleted. onFail does not end it.
                    view.finishRefresh();
                }

                @Override
                public void OnCompleted() {
                    view.finishRefresh();
                }

                @Override
                public void onFail(int code) {

                }
            });
    }
}
