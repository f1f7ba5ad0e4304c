/*
 * Sends the user's complaint or feedback to the server and tells the view when it has been
 * accepted. The request runs on an io thread, and its callbacks run on the Android main thread.
 * Only a successful response reaches the view. Completion, error and failure callbacks are left
 * empty, so the view gets no signal when the request fails.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.FeedBackView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedBackPresenter extends BasePresenter<FeedBackView> {
    /**
     * The three strings go to the API unchanged, and images travels as a single string. The caller
     * must format all of them, because nothing is checked or trimmed here.
     */
    public void submitComplain(Context context,String question, String images, String suggest){
        RetrofitManager.getSingleton().Apiservice()
                .submitComplain(question,images,suggest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String result) {
                        view.submitComplainSucc();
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
