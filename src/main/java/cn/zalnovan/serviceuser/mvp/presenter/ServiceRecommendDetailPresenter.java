/*
 * Loads the detail of one advert by id for ServiceRecommendDetailView. advertDetail runs the
 * request on the IO scheduler and observes on the main thread. It parses the reply into a
 * ServiceRecommendDetailBean and calls view.advertDetail; the fail, error and completion callbacks
 * do nothing, so only success reaches the view.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.ServiceRecommendDetailBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.ServiceRecommendDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ServiceRecommendDetailPresenter extends BasePresenter<ServiceRecommendDetailView> {

    public void advertDetail(Context context, String id) {
        // The other detail loads in these presenters pass false to BaseObserver; this one passes
        // true, the value the order actions such as cancel and pay use.
        RetrofitManager.getSingleton().Apiservice().advertDetail(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String responese) {
                        ServiceRecommendDetailBean serviceRecommendDetailBean = MGson.newGson().fromJson(responese, ServiceRecommendDetailBean.class);
                        view.advertDetail(serviceRecommendDetailBean);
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
