/*
 * Manages the user's saved addresses: it loads the list, deletes an address and marks one as the
 * default. Unlike the other presenters, it keeps the Context from its constructor and reuses it
 * for every request. Loading reports both success and failure to the view. Delete and set-default
 * report success only. None of the methods reloads the list itself, so the view must call
 * getAddressList again after a change.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.AddressListBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.ManageAddressView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ManageAddressPresenter extends BasePresenter<ManageAddressView> {
    /**
     * Kept for the presenter's lifetime and passed to every BaseObserver, so it must be set
     * through the constructor before any request method runs.
     */
    private Context context;

    public ManageAddressPresenter(Context context) {
        this.context=context;
    }

    /**
     * On success the body is parsed into AddressListBean. On error or a failure code the view gets
     * getAddressListFail instead, so it can show an empty or error state.
     */
    public void getAddressList(){
        RetrofitManager.getSingleton().Apiservice()
                .getAddressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String result) {
                        AddressListBean addressListBean=MGson.newGson().fromJson(result,AddressListBean.class);
                        view.getAddressListSucc(addressListBean);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                        view.getAddressListFail();
                    }

                    @Override
                    public void onFail(int code) {

                        view.getAddressListFail();
                    }
                });
    }
    /**
     * addressId is forwarded unchecked. If the delete fails, the view hears nothing.
     */
    public void deleteAddress(String addressId){
        RetrofitManager.getSingleton().Apiservice()
                .deleteAddress(addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String result) {
                        view.deleteSucc();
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
     * Passes false to BaseObserver, unlike getAddressList and deleteAddress, which pass true.
     * Success is reported only through setDefaultSucc.
     */
    public void setDefault(String addressId){
        RetrofitManager.getSingleton().Apiservice()
                .setDefault(addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        view.setDefaultSucc();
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
