/*
 * Fetches the quotes, address and member data needed to place an order, creates the order and pays
 * its deposit. Each public method takes one endpoint from the RetrofitManager singleton's
 * Apiservice and subscribes on RxJava's io scheduler. It moves delivery to the Android main
 * thread, then in OnSuccess either parses the reply into a bean or hands the raw string to one
 * PlaceOrderView callback. The methods share no state beyond the inherited view, and none needs
 * another to have run first. Every error, fail and completion handler is empty, so the view hears
 * only of success.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.AddressDetailBean;
import cn.zalnovan.serviceuser.bean.DataStringBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.PlaceOrderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The view field comes from BasePresenter. It is read only inside success handlers, when a reply
 * arrives, not when a request is made.
 */
public class PlaceOrderPresenter extends BasePresenter<PlaceOrderView> {

    /**
     * All five are plain Strings passed on in the order received, so the compiler cannot catch
     * a swapped argument at the call site.
     */
    public void createWxOrder(Context context, String time, String address_id, String cate_id, String describe, String images) {
        // The observer is built with true here, as in both payDeposit overloads, while the
        // read-only calls in this class pass false.
        RetrofitManager.getSingleton().Apiservice().createWxOrder(time, address_id, cate_id, describe, images)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String t) {
                        // The whole reply string is parsed into a DataStringBean before the view
                        // sees it, using the Gson object that MGson.newGson() returns.
                        DataStringBean data = MGson.newGson().fromJson(t, DataStringBean.class);
                        view.createWxOrderSucc(data);
                    }

                    // Completion is ignored, so the view gets no end-of-request signal from this
                    // presenter.
                    @Override
                    public void OnCompleted() {

                    }

                    // Left empty, so a network error gives the view no callback from this
                    // presenter.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    // Left empty as well, so a fail code also reaches the view as silence.
                    @Override
                    public void onFail(int code) {

                    }
                });
    }



    /**
     * The parameter order is cate_id then address_id, the reverse of createWxOrder's address_id,
     * cate_id.
     */
    public void getPrice(Context context, String cate_id, String address_id) {
        // Arguments go to the service as cate_id, address_id, the same order as this method's
        // parameters.
        RetrofitManager.getSingleton().Apiservice().getPrice(cate_id,address_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String t) {
                        // This is the same bean type createWxOrder builds, so only the view
                        // callback, getPriceSucc versus createWxOrderSucc, tells a price reply
                        // from an order reply.
                        DataStringBean data = MGson.newGson().fromJson(t, DataStringBean.class);
                        view.getPriceSucc(data);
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
     * Takes no input from the caller beyond the Context.
     */
    public void defaultAddress(Context context) {
        // The literal "1" is fixed here, so callers cannot ask for any other value.
        RetrofitManager.getSingleton().Apiservice().defaultAddress("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String t) {
                        // Parsed into an AddressDetailBean, the only address-shaped reply in this
                        // class.
                        AddressDetailBean data= MGson.newGson().fromJson(t,AddressDetailBean.class);
                        view.defaultAddress(data);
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
     * appoint_time is forwarded unchanged, and its format is not checked here.
     */
    public void getCost(Context context,String appoint_time) {
        RetrofitManager.getSingleton().Apiservice().getCost(appoint_time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String t) {
                        DataStringBean data = MGson.newGson().fromJson(t, DataStringBean.class);
                        // The cost reply reaches the view through getMoney, a name that differs
                        // from this presenter method.
                        view.getMoney(data);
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
     * order_sn and type are sent in that order, and the observer is built with true.
     */
    public void payDeposit(Context context,String order_sn,String type){
        RetrofitManager.getSingleton().Apiservice().payDeposit(order_sn,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnSuccess(String t) {
                        // The raw reply string goes to the view unparsed, unlike the quote
                        // methods, which build beans.
                        view.payDepositSucc(t);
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
     * This is the same request with pay_password added. Both overloads report through
     * payDepositSucc, so the view cannot tell which one answered.
     */
    public void payDeposit(Context context,String order_sn,String type,String pay_password){
        RetrofitManager.getSingleton().Apiservice().payDeposit(order_sn,type,pay_password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnSuccess(String t) {
                        view.payDepositSucc(t);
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
     * The same memberInfo request and parsing appear in the recharge and repair presenters.
     */
    public void memberInfo(Context context) {
        RetrofitManager.getSingleton().Apiservice().memberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String t) {
                        UserInfoBean data = MGson.newGson().fromJson(t, UserInfoBean.class);
                        // The parsed UserInfoBean is delivered through getUserInfo.
                        view.getUserInfo(data);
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
