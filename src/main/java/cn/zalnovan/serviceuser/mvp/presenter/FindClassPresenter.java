/*
 * Submits a single category string to the server and, on success, tells the view through
 * submitCateSucc. The call runs on an io thread and reports on the main thread. Errors and
 * failures are swallowed by empty callbacks, so the view only ever hears about success.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.FindClassView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FindClassPresenter extends BasePresenter<FindClassView> {
    /**
     * cate is forwarded as is. Calling this twice sends two independent requests, with no
     * de-duplication here.
     */
    public void submitCate(Context context,String cate){
        RetrofitManager.getSingleton().Apiservice()
                .submitCate(cate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String result) {
                        view.submitCateSucc();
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
