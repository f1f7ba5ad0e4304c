/*
 * Fetches the invite list for a ShareRecordView. The request runs on the IO scheduler, its result
 * comes back on the main thread and is parsed into a ShareRecordBean for getInviteList. Only
 * OnSuccess reaches the view; the other three callbacks have empty bodies.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.ShareRecordBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.ShareRecordView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShareRecordPresenter extends BasePresenter<ShareRecordView> {

    public void inviteList(Context context) {
        // inviteList is called with no arguments, so nothing here selects a page or a filter;
        // BaseObserver gets true as its second argument.
        RetrofitManager.getSingleton().Apiservice().inviteList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String data) {
                        ShareRecordBean shareRecordBean = MGson.newGson().fromJson(data, ShareRecordBean.class);
                        view.getInviteList(shareRecordBean);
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
