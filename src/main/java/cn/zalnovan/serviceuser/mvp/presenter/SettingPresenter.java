/*
 * Backs a SettingView with two one-shot requests on RetrofitManager's API service: memberInfo
 * loads the user's profile and writeOff sends the write-off call. Each runs on the IO scheduler
 * and delivers to the main thread, where only OnSuccess acts, either handing a parsed UserInfoBean
 * to getUserInfo or calling succWriteOff. The two methods share no state and can be called in any
 * order.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.SettingView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettingPresenter extends BasePresenter<SettingView> {

    public void memberInfo(Context context){
        RetrofitManager.getSingleton().Apiservice().memberInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String data) {
                        // The response string becomes a UserInfoBean before the view sees it, so
                        // getUserInfo never receives raw text.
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

    public void writeOff(Context context) {
        // writeOff takes nothing but the context. Its response body is never read; success is
        // reported only by calling succWriteOff.
        RetrofitManager.getSingleton().Apiservice().writeOff().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String data) {
                        view.succWriteOff();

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
