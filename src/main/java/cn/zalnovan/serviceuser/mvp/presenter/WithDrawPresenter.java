/*
 * Drives the withdrawal screen through three server calls. memberInfo loads the profile, narrative
 * loads the withdrawal notes, and one of three submitWithdrawal overloads posts the request. Each
 * call runs its request on the RxJava io scheduler and switches to the Android main thread. On
 * success it hands the result to the matching WithDrawView method through the inherited view
 * field. The overloads differ only in the payout details they send and the fixed type string, and
 * all three share submit for the reply.
 */
package cn.zalnovan.serviceuser.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceuser.base.BasePresenter;
import cn.zalnovan.serviceuser.bean.NarrativeBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.mvp.view.WithDrawView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * Withdrawal screen: user info, the narrative (minimum amount and fees) and the withdrawal itself.
 * The overload picks the payout type sent as "type": 1 WeChat, 2 Alipay, 3 bank card.
 */
public class WithDrawPresenter extends BasePresenter<WithDrawView> {

    public void memberInfo(Context context) {
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back to it, so view methods run on the UI thread.
        RetrofitManager.getSingleton().Apiservice().memberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String t) {
                        // Gson decodes the success string here, on the main thread, before the
                        // view sees it.
                        UserInfoBean data = MGson.newGson().fromJson(t, UserInfoBean.class);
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

    public void narrative(Context context) {
        RetrofitManager.getSingleton().Apiservice().narrative()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String t) {
                        // Same decode-then-forward pattern as memberInfo, using NarrativeBean.
                        NarrativeBean data = MGson.newGson().fromJson(t, NarrativeBean.class);
                        view.narrative(data);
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
     * To WeChat (type 1): amount and withdrawal password only.
     */
    public void submitWithdrawal(Context context, String amount, String psw) {
        // Three arguments besides context pick this overload, so a call like submitWithdrawal(ctx,
        // "50", pin) sends type "1" with amount "50".
        submit(context, RetrofitManager.getSingleton().Apiservice().submitWithdrawal("1", amount, psw));
    }

    /**
     * To Alipay (type 2): real name and Alipay account.
     */
    public void submitWithdrawal(Context context, String amount, String name, String alipay, String psw) {
        // Java picks the overload by argument count, so five arguments land here and send "2".
        // name and alipay sit between amount and psw, so swapping them still compiles but sends
        // the wrong values.
        submit(context, RetrofitManager.getSingleton().Apiservice().submitWithdrawal("2", amount, name, alipay, psw));
    }

    /**
     * To a bank card (type 3): real name, card number and opening bank.
     */
    public void submitWithdrawal(Context context, String amount, String realName, String bankCard, String openBank, String psw) {
        // Six arguments land here with type "3". All are Strings, so realName, bankCard and
        // openBank must come in exactly this order; the compiler cannot catch a swap.
        submit(context, RetrofitManager.getSingleton().Apiservice().submitWithdrawal("3", amount, realName, bankCard, openBank, psw));
    }

    /**
     * Shared by the three overloads, so the threading and the success callback are set up in one
     * place. The caller passes an Observable that is not yet subscribed, and subscribing here is
     * what sends the Retrofit request.
     */
    private void submit(Context context, Observable<ResponseBody> observable) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String t) {
                        // The reply body is not read.
                        view.submitWithdrawal();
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
