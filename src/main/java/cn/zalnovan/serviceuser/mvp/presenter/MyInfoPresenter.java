/*
 * Holds a Context given at construction and uses it for both requests, so callers pass no Context
 * per call, unlike the other presenters here. memberInfo fetches the member profile, parses it
 * into UserInfoBean and hands it to the view; editInfo sends profile edits and reports success.
 * Both run the request on the io scheduler and deliver callbacks on the main thread.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.MyInfoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyInfoPresenter extends BasePresenter<MyInfoView> {
    /**
     * Stored once and reused by every BaseObserver this presenter creates; it is held as long as
     * the presenter is.
     */
    private Context context;

    /**
     * The Context must be supplied here because neither request method accepts one.
     */
    public MyInfoPresenter(Context context) {
        this.context = context;
    }

    /**
     * Only success reaches the view; failure codes, errors and completion produce no view call,
     * and no finishRefresh is made on this view.
     */
    public void memberInfo() {
        RetrofitManager.getSingleton().Apiservice().memberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String data) {
                        // Parsing runs on the main thread because observeOn switches threads
                        // before OnSuccess is called.
                        UserInfoBean userInfoBean = MGson.newGson().fromJson(data, UserInfoBean.class);
                        view.getUserInfo(userInfoBean);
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

    /**
     * Sends head image, name and sign as given. The body of a successful reply is not read; the
     * view only learns that the edit succeeded. Uses true as the second BaseObserver argument,
     * where memberInfo uses false.
     */
    public void editInfo(String headimage, String name, String sign) {
        RetrofitManager.getSingleton().Apiservice().editInfo(headimage, name, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String data) {
                        view.editInfoSucc();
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
