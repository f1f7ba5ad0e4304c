/*
 * Requests category data for one category id and passes the parsed CateBean to MoreCategoryView.
 * The request runs on the io scheduler and callbacks are observed on the main thread; only a
 * successful reply produces a view call.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.CateBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.MoreCategoryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MoreCategoryPresenter extends BasePresenter<MoreCategoryView> {
    public void getCate(Context context, String cateId) {
        // The first API argument is the fixed string "2" on every call; only cateId varies with
        // the caller.
        RetrofitManager.getSingleton().Apiservice().getCate("2",cateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String data) {
                        // Parsing happens in OnSuccess, which observeOn places on the main thread,
                        // so the view receives a bean ready to bind.
                        CateBean cateBean = MGson.newGson().fromJson(data, CateBean.class);
                        view.getCateSucc(cateBean);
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
