/*
 * Drives an order screen through a ShopPlaceOrderView: it loads the default address, creates a
 * goods order and reads the member profile, each as an RxJava request on RetrofitManager's API
 * service run on the IO scheduler and observed on the main thread. Address and profile responses
 * are parsed into AddressDetailBean and UserInfoBean, while order creation hands back the raw
 * response string. The two order overloads differ only in whether a pay password is sent. Nothing
 * here ties the calls together, so the screen decides when to load the address and when to place
 * the order.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.AddressDetailBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.ShopPlaceOrderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShopPlaceOrderPresenter extends BasePresenter<ShopPlaceOrderView> {

    public void defaultAddress(Context context) {
        // The single argument is always the fixed string "1"; the caller has no way to pass
        // another value.
        RetrofitManager.getSingleton().Apiservice().defaultAddress("1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String data) {
                        // The address payload is parsed once into an AddressDetailBean and passed
                        // to the view as one object.
                        AddressDetailBean addressDetailBean = MGson.newGson().fromJson(data, AddressDetailBean.class);

                        view.defaultAddress(addressDetailBean);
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


    //创建商品订单
    public void createShopOrder(Context context, String goods_id, String address_id, String pay_type) {
        // Overload without a pay password; the API is called with only goods, address and pay type.
        RetrofitManager.getSingleton().Apiservice().createShopOrder(goods_id, address_id, pay_type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String data) {
                        // The raw response string is passed through unparsed, so any reading of
                        // the order result happens in the view.
                        view.createShopOrderSucc(data);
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

    //创建商品订单
    public void createShopOrder(Context context, String goods_id, String address_id, String pay_type, String pay_password) {
        // Same as the three-argument overload, but it also forwards pay_password as given. Both
        // overloads report through createShopOrderSucc, so the view cannot tell which one ran.
        RetrofitManager.getSingleton().Apiservice().createShopOrder(goods_id, address_id, pay_type, pay_password).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String data) {
                        view.createShopOrderSucc(data);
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

    /**
     * Same profile request as in the other presenters, with false as the BaseObserver flag; the
     * payload is parsed into a UserInfoBean for getUserInfo.
     */
    public void memberInfo(Context context) {
        RetrofitManager.getSingleton().Apiservice().memberInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String data) {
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

}
