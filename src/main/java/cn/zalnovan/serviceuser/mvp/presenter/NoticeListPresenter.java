/*
 * Loads one page of notices and passes the parsed NoticeListBean to NoticeListView. The request
 * runs on the io scheduler with callbacks on the main thread; success delivers the list, while
 * error and completion both end the view's refresh.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.NoticeListBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.NoticeListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NoticeListPresenter extends BasePresenter<NoticeListView> {
    /**
     * pageNum and pageSize are forwarded as strings, so the caller tracks which page to request
     * next, for example asking for page "2" after page "1" has loaded.
     */
    public void noticeList(Context context, String pageNum, String pageSize) {
        RetrofitManager.getSingleton().Apiservice().noticeList(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String data) {
                        NoticeListBean noticeListBean = MGson.newGson().fromJson(data, NoticeListBean.class);
                        view.noticeList(noticeListBean);
                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // Called on error too, so a failed page load still ends the refresh.
                        view.finishRefresh();
                    }

                    @Override
                    public void OnCompleted() {
                        view.finishRefresh();
                    }
                });
    }
}
