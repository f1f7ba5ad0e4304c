/*
 * Loads one service's detail by id for ServiceDetailView. serveDetail issues the request on the IO
 * scheduler, observes on the main thread, parses the JSON into a ServiceBean and calls
 * view.serveDetail. The fail, error and completion callbacks leave the view untouched, so the view
 * hears only of successful loads.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.ServiceBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.ServiceDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ServiceDetailPresenter extends BasePresenter<ServiceDetailView> {
    public void serveDetail(Context context, String id) {
        RetrofitManager.getSingleton().Apiservice().serveDetail(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String responese) {
                        // ServicePresenter.serveDetail makes the same request and parse for
                        // ServiceView, so a change to the ServiceBean shape affects both
                        // presenters.
                        ServiceBean serviceBean = MGson.newGson().fromJson(responese, ServiceBean.class);
                        view.serveDetail(serviceBean);
                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
