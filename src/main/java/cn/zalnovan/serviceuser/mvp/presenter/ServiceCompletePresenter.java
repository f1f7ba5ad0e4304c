package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.ServiceCompleteView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the confirm-arrival request for an order together with a review: content, rank and
 * images.
 */
public class ServiceCompletePresenter extends BasePresenter<ServiceCompleteView> {
    /**
     * Arguments are passed on in the order orderCode, content, rank, images. Keep that order
     * matching the Apiservice method when changing either side.
     */
    public void confirmArrival(Context context, String orderCode ,String content, String rank, String images) {
        RetrofitManager.getSingleton().Apiservice().confirmArrival(orderCode,content,rank,images)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnSuccess(String responese) {
                        // The response body is not read. Any success just tells the view the
                        // arrival was confirmed.
                        view.confirmArrivalSucc();
                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
