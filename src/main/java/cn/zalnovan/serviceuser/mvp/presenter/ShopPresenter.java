/*
 * Loads a paged goods list and the member profile for a ShopView. Both requests run on the IO
 * scheduler and report on the main thread. Successful goods pages are parsed into ShopListBean and
 * profiles into UserInfoBean. Unlike most presenters here, both calls also call finishRefresh from
 * OnCompleted and onError, so the view's refresh ends whether the stream completes or errors,
 * while onFail leaves it alone.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.ShopListBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.ShopView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShopPresenter extends BasePresenter<ShopView> {

    public void goodsList(Context context, String page, String limit) {
        // page and limit are strings passed straight to the API without checks; working out the
        // next page is the caller's job.
        RetrofitManager.getSingleton().Apiservice().goodsList(page, limit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String data) {
                        ShopListBean shopListBean = MGson.newGson().fromJson(data, ShopListBean.class);
                        view.shopList(shopListBean);
                    }

                    @Override
                    public void OnCompleted() {
                        // A stream ends with either completion or an error, so this call and the
                        // one in onError together close the refresh once per request.
                        view.finishRefresh();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        view.finishRefresh();

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }

    public void memberInfo(Context context) {
        RetrofitManager.getSingleton().Apiservice().memberInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String data) {
                        UserInfoBean userInfoBean = MGson.newGson().fromJson(data, UserInfoBean.class);

                        view.getUserInfo(userInfoBean);


                    }

                    @Override
                    public void OnCompleted() {
                        // memberInfo also ends the refresh, so a screen that starts both requests
                        // can receive two finishRefresh calls, one from each.
                        view.finishRefresh();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        view.finishRefresh();
                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }

}
