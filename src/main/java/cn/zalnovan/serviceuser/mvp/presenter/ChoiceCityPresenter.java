/*
 * Fetches the city list, parses it into a CityBean and passes it to the view's getCitySuccess. The
 * Context given at construction is reused for every observer this presenter creates.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.CityBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.ChoiceCityView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChoiceCityPresenter extends BasePresenter<ChoiceCityView>{

    /**
     * Kept for each BaseObserver that getCity creates; getCity can run any number of times with
     * it.
     */
    private Context context;

    public ChoiceCityPresenter(Context context) {
        this.context = context;
    }

    public void getCity() {
        RetrofitManager.getSingleton()
                .Apiservice()
                .getCity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {

                    @Override
                    public void OnSuccess(String result) {
                        // Parsing runs on the main thread, after observeOn.
                        CityBean bean = MGson.newGson().fromJson(result, CityBean.class);
                        view.getCitySuccess(bean);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    // Errors and failure codes produce no view call, so getCitySuccess is the only
                    // signal the view gets.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void onFail(int errcode) {

                    }
                });
    }
}
