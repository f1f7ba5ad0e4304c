/*
 * Sends the create, fetch and update requests behind an address form and passes the results to the
 * attached view. Each method gets the service from the RetrofitManager singleton, subscribes on
 * the RxJava io scheduler and observes on the Android main thread, so view callbacks run on the UI
 * thread. All three observers are built with the Context kept from construction. Only success
 * reaches the view; the failure, error and completion callbacks are left empty.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.AddressDetailBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.AddAddressView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddAddressPresenter extends BasePresenter<AddAddressView> {

    /**
     * Passed to each BaseObserver; it is the only state this presenter keeps besides the inherited
     * view.
     */
    private Context context;

    public AddAddressPresenter(Context context) {
        this.context = context;
    }

    /**
     * Every field, including isDefault, is forwarded to the API as a string, unchanged
     * and unchecked.
     */
    public void addAddress(String linkman, String linkPhone,
                           String province, String city, String area,
                           String address, String houseNum, String isDefault) {
        RetrofitManager.getSingleton()
                .Apiservice()
                .addAddress(linkman, linkPhone, province, city, area, address, houseNum, isDefault)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {

                    @Override
                    public void OnSuccess(String result) {
                        // The response body is ignored; only the fact of success is reported.
                        view.addAddressSucc();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    // Nothing is called here or in onFail, so the view hears nothing when a
                    // request does not succeed.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void onFail(int errcode) {

                    }
                });
    }

    /**
     * Fetches one address by id; the result arrives later through detailAddressSucc, not as a
     * return value.
     */
    public void detailAddress(String id) {
        RetrofitManager.getSingleton()
                .Apiservice()
                .detailAddress(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {

                    @Override
                    public void OnSuccess(String result) {
                        // A new Gson from MGson parses the whole response string into an
                        // AddressDetailBean before the view sees it.
                        AddressDetailBean bean = MGson.newGson().fromJson(result, AddressDetailBean.class);
                        view.detailAddressSucc(bean);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void onFail(int errcode) {

                    }
                });
    }

    /**
     * Like addAddress, but the id of the address to update comes first; the other eight values
     * follow in the same order as in addAddress.
     */
    public void editAddress(String id, String linkman, String linkPhone,
                            String province, String city, String area,
                            String address, String houseNum, String isDefault) {
        RetrofitManager.getSingleton()
                .Apiservice()
                .editAddress(id, linkman, linkPhone, province, city, area, address, houseNum, isDefault)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {

                    @Override
                    public void OnSuccess(String result) {
                        view.editAddressSucc();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void onFail(int errcode) {

                    }
                });
    }
}
