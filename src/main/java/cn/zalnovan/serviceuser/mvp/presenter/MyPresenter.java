/*
 * Serves a profile screen with two independent loads: memberInfo parses the member profile into
 * UserInfoBean and narrative parses a NarrativeBean, each delivered to its own view method.
 * Requests run on the io scheduler and callbacks on the main thread. Only memberInfo ends the
 * view's refresh, on error or completion, so refreshing is tied to the profile load rather than
 * the narrative load.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.NarrativeBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.MyView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyPresenter extends BasePresenter<MyView> {
    /**
     * Same API call as MyInfoPresenter.memberInfo, but here the Context comes in per call and the
     * view's refresh is ended afterwards.
     */
    public void memberInfo(Context context) {
        RetrofitManager.getSingleton().Apiservice().memberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String data) {
                        UserInfoBean userInfoBean = MGson.newGson().fromJson(data, UserInfoBean.class);
                        view.getUserInfo(userInfoBean);
                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // finishRefresh on error and on completion ends the refresh after either
                        // outcome of the profile load.
                        view.finishRefresh();
                    }

                    @Override
                    public void OnCompleted() {
                        view.finishRefresh();
                    }
                });
    }

    /**
     * Takes no request arguments; only success reaches the view, through view.narrative.
     */
    public void narrative(Context context) {
        RetrofitManager.getSingleton().Apiservice().narrative()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String data) {
                        // The reply is parsed on the main thread, where observeOn delivers
                        // OnSuccess.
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
