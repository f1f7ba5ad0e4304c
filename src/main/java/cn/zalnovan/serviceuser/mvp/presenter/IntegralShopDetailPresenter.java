package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.IntegralShopDetailBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.IntegralShopDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Serves a goods detail screen in the points shop with two independent requests. One fetches the
 * goods detail; the other fetches the member's info. The view can use the member's info, for
 * example, to compare against the item. Both parse their body with MGson on the main thread and
 * hand the bean to the view. Neither reports errors, failures or completion, so the view gets
 * nothing when a request fails.
 */
public class IntegralShopDetailPresenter extends BasePresenter<IntegralShopDetailView> {
    /**
     * goodsId is forwarded unchecked. The response is parsed into IntegralShopDetailBean, and a
     * parse exception stops goodsDetail from being called.
     */
    public void goodsDetail(Context context,String goodsId){
        RetrofitManager.getSingleton().Apiservice()
                .goodsDetail(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        IntegralShopDetailBean shopDetailBean=MGson.newGson().fromJson(result,IntegralShopDetailBean.class);
                        view.goodsDetail(shopDetailBean);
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
    /**
     * Same request and parsing as HomePresenter.memberInfo, giving this screen the current user's
     * data without depending on the home screen.
     */
    public void memberInfo(Context context){
        RetrofitManager.getSingleton().Apiservice()
                .memberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        UserInfoBean userInfo= MGson.newGson().fromJson(result,UserInfoBean.class);
                        view.getUserInfo(userInfo);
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
