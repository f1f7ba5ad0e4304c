/*
 * Feeds ServiceView with three independent loads: a service's detail, the member's info and that
 * service's evaluations. Each method requests through RetrofitManager's singleton Apiservice on
 * the IO scheduler and observes on the main thread. It parses the JSON with MGson into a bean and
 * hands it to a matching view method. No callback ends a refresh and none reports failure, so the
 * view is told only of successful loads. The calls share no state, so they may be issued in any
 * order.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.ServiceBean;
import cn.zalnovan.serviceuser.bean.ServiceEvaluateBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.ServiceView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ServicePresenter extends BasePresenter<ServiceView> {
    public void serveDetail(Context context, String id) {
        // The id is sent unchanged as the request's only parameter.
        RetrofitManager.getSingleton().Apiservice().serveDetail(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String responese) {
                        // Parsed the same way as in ServiceDetailPresenter; both depend on the
                        // reply matching ServiceBean.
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

    public void memberInfo(Context context) {
        RetrofitManager.getSingleton().Apiservice().memberInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String responese) {
                        // Same request, same UserInfoBean and same getUserInfo view call as
                        // ServiceOrderDetailPresenter.memberInfo.
                        UserInfoBean userInfoBean = MGson.newGson().fromJson(responese, UserInfoBean.class);
                        view.getUserInfo(userInfoBean);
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

    public void serveEvaluateList(Context context, String serveId) {
        // Page "1" with pageSize "10000" asks for the first page of up to 10000 evaluations. A
        // service with, say, 37 evaluations gets all of them in this one reply, and this method
        // offers no way to request another page.
        RetrofitManager.getSingleton().Apiservice().serveEvaluateList(serveId, "1", "10000")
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

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
