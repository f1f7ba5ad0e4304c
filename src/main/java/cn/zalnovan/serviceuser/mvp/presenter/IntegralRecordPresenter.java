/*
 * Loads one page of the user's points record list and feeds it to a refreshable list view. A
 * successful body is parsed into IntegralRecordBean and handed to the view. Completion and error
 * both call finishRefresh, so the refresh indicator stops on either outcome. onFail does nothing.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.IntegralRecordBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.IntegralRecordView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IntegralRecordPresenter extends BasePresenter<IntegralRecordView> {
    /**
     * page and pagesize are strings passed as given, with no range or number checks. Paging
     * arithmetic, such as moving from page 1 to page 2, is the caller's job.
     */
    public void integralList(Context context,String page,String pagesize){
        RetrofitManager.getSingleton().Apiservice()
                .integralList(page,pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        IntegralRecordBean integralRecordBean=MGson.newGson().fromJson(result,IntegralRecordBean.class);
                        view.integralList(integralRecordBean);
                    }

                    @Override
                    public void OnCompleted() {
                        // On success OnCompleted runs after OnSuccess, so integralList is given
                        // the data before finishRefresh.
                        view.finishRefresh();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        view.finishRefresh();
                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }
}
