/*
 * Loads wallet balance records and the member profile for a WalletView. Each request runs on the
 * IO scheduler and delivers on the main thread. Balance pages are parsed into WalletBean for
 * balanceList, and profiles into UserInfoBean for getUserInfo. Only the balance request ends the
 * view's refresh, so reloading the profile leaves the refresh state as it was.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.bean.WalletBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.WalletView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WalletPresenter extends BasePresenter<WalletView> {

    public void balanceList(Context context, String page, String pageSize) {
        // page and pageSize are forwarded unchanged as the two request arguments.
        RetrofitManager.getSingleton().Apiservice().balanceList(page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String data) {
                        // The whole payload becomes one WalletBean; combining it with earlier
                        // pages, if any, is left to the view.
                        WalletBean walletBean = MGson.newGson().fromJson(data, WalletBean.class);
                        view.balanceList(walletBean);
                    }

                    @Override
                    public void OnCompleted() {
                        // Reached when the stream ends normally; onError makes the same call, so
                        // the refresh also ends when the request errors.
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
        // true is passed as the BaseObserver flag here, while ShopPresenter and SettingPresenter
        // pass false for the same memberInfo request.
        RetrofitManager.getSingleton().Apiservice().memberInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String data) {
                        UserInfoBean userInfoBean = MGson.newGson().fromJson(data, UserInfoBean.class);

                        view.getUserInfo(userInfoBean);


                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {


                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }

}
