/*
 * Pages through the evaluations of one service for ServiceEvaluateView. serveEvaluateList sends
 * id, page and pageSize on the IO scheduler and observes on the main thread. It parses the reply
 * into a ServiceEvaluateBean for view.serveEvaluateList, and calls finishRefresh after either an
 * error or completion.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.ServiceEvaluateBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.ServiceEvaluateView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ServiceEvaluatePresenter extends BasePresenter<ServiceEvaluateView> {
    /**
     * Paging values pass through as strings; ServicePresenter calls the same endpoint with page
     * "1" and pageSize "10000" to ask for up to 10000 items in one reply.
     */
    public void serveEvaluateList(Context context, String id, String page, String pageSize) {
        RetrofitManager.getSingleton().Apiservice().serveEvaluateList(id, page, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String responese) {
                        ServiceEvaluateBean serviceEvaluateBean = MGson.newGson().fromJson(responese, ServiceEvaluateBean.class);
                        view.serveEvaluateList(serviceEvaluateBean);
                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // An error ends the refresh the same way OnCompleted does; onFail makes no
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
