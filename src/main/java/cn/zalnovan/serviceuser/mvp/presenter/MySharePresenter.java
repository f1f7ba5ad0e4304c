/*
 * Fetches narrative content and passes the parsed NarrativeBean to MyShareView. The call runs on
 * the io scheduler and its result is observed on the main thread; only a successful reply produces
 * a view call.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.NarrativeBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.MyShareView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MySharePresenter extends BasePresenter<MyShareView> {
    /**
     * Same request and parsing as MyPresenter.narrative, with the result going to MyShareView
     * instead.
     */
    public void narrative(Context context) {
        RetrofitManager.getSingleton().Apiservice().narrative()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String data) {
                        // The reply string is parsed on the main thread before the view is called.
                        NarrativeBean narrativeBean = MGson.newGson().fromJson(data, NarrativeBean.class);
                        view.narrative(narrativeBean);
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
