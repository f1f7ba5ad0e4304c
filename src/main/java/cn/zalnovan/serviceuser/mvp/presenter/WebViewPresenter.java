/*
 * Loads text content for a WebView: a notice by id, the user agreement, the privacy policy and a
 * narrative item. Each is fetched on RetrofitManager's API service on the IO scheduler and
 * delivered on the main thread. Each success payload is parsed into its bean type and handed to a
 * matching view method, except that the privacy policy reuses the user-agreement path. The four
 * methods share no state, and in each only OnSuccess acts; the other callbacks have empty bodies.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.DataStringBean;
import cn.zalnovan.serviceuser.bean.NarrativeBean;
import cn.zalnovan.serviceuser.bean.NoticeDetailBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.WebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WebViewPresenter extends BasePresenter<WebView> {
    public void noticeDetail(Context context, String notice_id) {

        // notice_id is sent unchanged. The notice request passes false as the BaseObserver flag,
        // as does narrative, while the two policy texts pass true.
        RetrofitManager.getSingleton().Apiservice().noticeDetail(notice_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String data) {
                        NoticeDetailBean noticeDetailBean = MGson.newGson().fromJson(data, NoticeDetailBean.class);

                        view.noticeDetail(noticeDetailBean);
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

    public void userAgreement(Context context) {

        RetrofitManager.getSingleton().Apiservice().agreement().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String data) {
                        // The agreement payload is parsed as a DataStringBean, the same type the
                        // privacy policy uses.
                        DataStringBean dataStringBean = MGson.newGson().fromJson(data, DataStringBean.class);

                        view.userAgreement(dataStringBean);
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

    public void privacyPolicy(Context context) {

        RetrofitManager.getSingleton().Apiservice().privacyPolicy().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String data) {
                        DataStringBean dataStringBean = MGson.newGson().fromJson(data, DataStringBean.class);

                        // The privacy policy is delivered through userAgreement, so the view
                        // receives it through the same method as the agreement and cannot tell the
                        // two apart from the call alone.
                        view.userAgreement(dataStringBean);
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

    public void narrative(Context context) {

        RetrofitManager.getSingleton().Apiservice().narrative().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String data) {
                        // The narrative request takes no arguments; its payload is parsed into a
                        // NarrativeBean before reaching the view.
                        NarrativeBean narrativeBean = MGson.newGson().fromJson(data, NarrativeBean.class);

                        view.narrative(narrativeBean);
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
