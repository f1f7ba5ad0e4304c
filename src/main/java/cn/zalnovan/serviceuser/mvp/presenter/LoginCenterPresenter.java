/*
 * Performs one-tap login by exchanging a token for the server's login result. The call runs on an
 * io thread. The body is parsed into DataStringBean on the main thread and handed to
 * oneKeyLoginSucc. Errors, failures and completion are ignored, so a failed login leaves the view
 * without any callback.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.DataStringBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.LoginCenterView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginCenterPresenter extends BasePresenter<LoginCenterView> {
    /**
     * The token is sent unchanged. The bean is named accessToken because the view receives the
     * server's reply through it, not the token passed in here.
     */
    public void oneKeyLogin(Context context,String token){
        RetrofitManager.getSingleton().Apiservice()
                .oneKeyLogin(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        DataStringBean accessToken=MGson.newGson().fromJson(result,DataStringBean.class);
                        view.oneKeyLoginSucc(accessToken);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }
}
