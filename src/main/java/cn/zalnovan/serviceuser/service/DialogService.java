/*
 * Polls the server for pending order notices while the user is logged in and the app is in the
 * foreground, and shows pop-up dialogs for them. A background thread posts a tick to a main-thread
 * Handler every five seconds. On each tick the Handler issues three notice requests; any that
 * answers "1" triggers a request for the matching order list. Each order in that list gets its own
 * dialog, built on whatever activity is on top at that moment. Dialog buttons dial the engineer,
 * open payment or refusal screens, or send an agree request that then opens an order detail
 * screen.
 */
package cn.zalnovan.serviceuser.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.base.BaseDialog1;
import cn.zalnovan.serviceuser.bean.DataStringBean;
import cn.zalnovan.serviceuser.bean.HangUpOrderBean;
import cn.zalnovan.serviceuser.bean.UpdateTimeOrderBean;
import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceuser.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.ui.PayPriceDifferenceActivity;
import cn.zalnovan.serviceuser.ui.RefuseReasonActivity;
import cn.zalnovan.serviceuser.ui.RepairOrderDetailActivity;
import cn.zalnovan.serviceuser.ui.ServiceOrderDetailActivity;
import cn.zalnovan.serviceuser.utils.AppManager;
import cn.zalnovan.serviceuser.utils.FormatValidationUtils;
import cn.zalnovan.serviceuser.utils.SPUtils;
import cn.zalnovan.serviceuser.utils.ScreenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * A started-only service: onBind returns null, so the polling is driven entirely from
 * onStartCommand.
 */
public class DialogService extends Service {


    /**
     * Captured once in onStartCommand as the activity that was on top at that moment. It is then
     * reused for token reads, the foreground check, screen width and every Intent, even after that
     * activity has gone.
     */
    private Context context;
    /**
     * Set by the time-change dialog's agree button before agreeUpdateTime runs. That method reads
     * this field rather than its own parameter to build the detail Intent.
     */
    private String orderNo = "";

    /**
     * Polling only starts if a token is stored when the service is started; with an empty token
     * nothing runs until the service is started again. Each call that finds a token starts a new
     * loop thread of its own.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        context = AppManager.getInstance().getTopActivity();
        String token = (String) SPUtils.getParam(context, "token", "");
        if (!TextUtils.isEmpty(token)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The loop has no exit condition and only posts messages; all network work
                    // happens on the Handler's thread. An interrupt is printed and the loop simply
                    // continues with the next tick.
                    while (true) {
                        try {
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                            Thread.sleep(5 * 1000);

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }).start();
        }
        // Returns the default Service restart mode, so this method may be called again if the
        // system recreates the service.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Created during field initialisation with no Looper argument. It therefore binds to the
     * thread that constructs the service, which for a Service is the main thread, so handleMessage
     * and the three notice calls run there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The token is checked again on every tick, so after it is cleared the loop keeps
                // ticking but sends no requests. The foreground check additionally suppresses
                // dialogs while the app is in the background.
                String token = (String) SPUtils.getParam(context, "token", "");
                if (!TextUtils.isEmpty(token)) {
                    if (isAppOnForeground()) {
                        hangUpNotice(context);
                        updateTimeNotice(context);
                        spreadNotice(context);
                    }
                }

            }
        }
    };

    /**
     * Asks whether hang-up notices are pending. Only a data value of exactly "1" leads on to
     * hangUpOrder; any other value, including null, does nothing. Errors and failures are
     * swallowed by the empty callbacks, so the next five-second tick is the only retry.
     */
    public void hangUpNotice(Context context) {
        RetrofitManager.getSingleton().Apiservice().hangUpNotice().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver(context, false) {
            @Override
            public void OnSuccess(String result) {
                DataStringBean bean = MGson.newGson().fromJson(result, DataStringBean.class);
                if ("1".equals(bean.getData())) {
                    hangUpOrder(context);
                }
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }

            @Override
            public void onFail(int reCode) {

            }
        });
    }

    /**
     * Same pattern as hangUpNotice, for service-time changes: a data value of "1" leads on to
     * updateTimeOrder.
     */
    public void updateTimeNotice(Context context) {
        RetrofitManager.getSingleton().Apiservice().updateTimeNotice().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver(context, false) {
            @Override
            public void OnSuccess(String result) {
                DataStringBean bean = MGson.newGson().fromJson(result, DataStringBean.class);
                if ("1".equals(bean.getData())) {
                    updateTimeOrder(context);
                }
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }

            @Override
            public void onFail(int reCode) {

            }
        });
    }

    /**
     * Same pattern as hangUpNotice, for price differences awaiting payment: a data value of "1"
     * leads on to spreadOrder.
     */
    public void spreadNotice(Context context) {
        RetrofitManager.getSingleton().Apiservice().spreadNotice().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver(context, false) {
            @Override
            public void OnSuccess(String result) {
                DataStringBean bean = MGson.newGson().fromJson(result, DataStringBean.class);
                if ("1".equals(bean.getData())) {
                    spreadOrder(context);
                }
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }

            @Override
            public void onFail(int reCode) {

            }
        });
    }

    /**
     * Fetches the hang-up order list and shows one dialog per entry when the list is non-empty.
     */
    public void hangUpOrder(Context context) {
        RetrofitManager.getSingleton().Apiservice().hangUpOrder().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver(context, false) {
            @Override
            public void OnSuccess(String result) {
                HangUpOrderBean bean = MGson.newGson().fromJson(result, HangUpOrderBean.class);
                if (bean.getData().size() > 0) {
                    hangUpOrderDialog(bean);
                }
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }

            @Override
            public void onFail(int reCode) {

            }
        });
    }

    /**
     * Fetches the time-change order list; a non-empty list is passed to updateTimeOrderDialog.
     */
    public void updateTimeOrder(Context context) {
        RetrofitManager.getSingleton().Apiservice().updateTimeOrder().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver(context, false) {
            @Override
            public void OnSuccess(String result) {
                UpdateTimeOrderBean bean = MGson.newGson().fromJson(result, UpdateTimeOrderBean.class);
                if (bean.getData().size() > 0) {
                    updateTimeOrderDialog(bean);
                }
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }

            @Override
            public void onFail(int reCode) {

            }
        });
    }

    /**
     * Parses the price-difference list with the same bean type as the time-change list and passes
     * non-empty lists to the spread dialog.
     */
    public void spreadOrder(Context context) {
        RetrofitManager.getSingleton().Apiservice().spreadOrder().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver(context, false) {
            @Override
            public void OnSuccess(String result) {
                UpdateTimeOrderBean bean = MGson.newGson().fromJson(result, UpdateTimeOrderBean.class);
                if (bean.getData().size() > 0) {
                    updateSpreadOrderDialog(bean);
                }
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }

            @Override
            public void onFail(int reCode) {

            }
        });
    }


    /**
     * Shows every order in the list at once, one stacked dialog per entry. While any remain
     * pending, the notice on each later tick can add another full set on top.
     */
    private void hangUpOrderDialog(HangUpOrderBean bean) {
        for (int i = 0; i < bean.getData().size(); i++) {
            // Copied into a final local so each click listener reads its own entry rather than the
            // loop counter.
            final int finalI = i;
            // The dialog is attached to the current top activity, which may differ from the
            // context field. The width uses the screen width minus 100; on a 1080-wide screen the
            // dialog is 980 wide.
            BaseDialog1.Builder dialog = new BaseDialog1.Builder(AppManager.getInstance().getTopActivity())
                    .setContentView(R.layout.dialog_gq_order)
                    .setWidth(ScreenUtils.getScreenWidth(context) - 100)
                    .setAnimStyle(R.style.DialogBottomAnim)
                    .setGravity(Gravity.CENTER)
                    .setText(R.id.tv_no, bean.getData().get(i).getOrder_no())
                    .setText(R.id.tv_type, bean.getData().get(i).getServe_name())
                    .setText(R.id.tv_money, bean.getData().get(i).getPrice_total() + "元")
                    .setText(R.id.tv_name, bean.getData().get(i).getWorker_name())
                    .setOnClickListener(R.id.tv_call, new BaseDialog1.OnClickListener() {
                        @Override
                        public void onClick(BaseDialog1 dialog, View view) {
                            // ACTION_DIAL only opens the dialer with the number filled in; it does
                            // not place the call. NEW_TASK is required because the Intent is
                            // started from the Service rather than an activity.
                            dialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + bean.getData().get(finalI).getWorker_phone());
                            intent.setData(data);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });

            // The phone text is filled only when the number passes the mobile-number check.
            // Otherwise the layout's own text stays, though the call button still dials the raw
            // number.
            if (FormatValidationUtils.isMobileNO(bean.getData().get(i).getWorker_phone())) {
                dialog.setText(R.id.tv_phone, FormatValidationUtils.getPhone(bean.getData().get(i).getWorker_phone()));
            }
            dialog.show();

        }
    }


    /**
     * Reuses the time-change layout, replacing its labels and texts with a payment prompt. Here
     * the sure button only dismisses, while the close button opens the payment screen.
     */
    private void updateSpreadOrderDialog(UpdateTimeOrderBean bean) {
        for (int i = 0; i < bean.getData().size(); i++) {
            final int finalI = i;
            BaseDialog1.Builder dialog = new BaseDialog1.Builder(AppManager.getInstance().getTopActivity())
                    .setContentView(R.layout.dialog_update_time)
                    .setWidth(ScreenUtils.getScreenWidth(context) - 100)
                    .setAnimStyle(R.style.DialogBottomAnim)
                    .setGravity(Gravity.CENTER)
                    .setText(R.id.sure, "关闭")
                    .setText(R.id.close, "支付")
                    .setText(R.id.money, "您有一笔服务差价待支付")
                    .setText(R.id.text, "请您前往支付")
                    .setOnClickListener(R.id.sure, new BaseDialog1.OnClickListener() {
                        @Override
                        public void onClick(BaseDialog1 dialog, View view) {
                            dialog.dismiss();
                        }
                    }).setOnClickListener(R.id.close, new BaseDialog1.OnClickListener() {
                        @Override
                        public void onClick(BaseDialog1 dialog, View view) {
                            dialog.dismiss();
                            // Hands the order number, spread time and price difference to the
                            // payment activity under the keys it reads.
                            Intent intent = new Intent(context, PayPriceDifferenceActivity.class);
                            intent.putExtra("order_no", bean.getData().get(finalI).getOrder_no());
                            intent.putExtra("spread_time", bean.getData().get(finalI).getSpread_time());
                            intent.putExtra("price_spread", bean.getData().get(finalI).getPrice_spread());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }).setCancelable(false);
            dialog.show();
        }
    }

    /**
     * One dialog per order asks the user to accept the engineer's new appointment time. The money
     * line shows the night service cost for that order.
     */
    private void updateTimeOrderDialog(UpdateTimeOrderBean bean) {
        for (int i = 0; i < bean.getData().size(); i++) {
            final int finalI = i;
            BaseDialog1.Builder dialog = new BaseDialog1.Builder(AppManager.getInstance().getTopActivity())
                    .setContentView(R.layout.dialog_update_time)
                    .setWidth(ScreenUtils.getScreenWidth(context) - 100)
                    .setAnimStyle(R.style.DialogBottomAnim)
                    .setGravity(Gravity.CENTER)
                    .setText(R.id.sure, "拒绝")
                    .setText(R.id.close, "同意")
                    .setText(R.id.money, "夜间服务费：" + bean.getData().get(i).getNight_service_cost() + "元")
                    .setText(R.id.text, "工程师已将服务时间修改为" + bean.getData().get(i).getAppoint_time() + "\n您是否同意修改？")
                    .setOnClickListener(R.id.sure, new BaseDialog1.OnClickListener() {
                        @Override
                        public void onClick(BaseDialog1 dialog, View view) {
                            dialog.dismiss();
                            // The refusal screen receives the order's table type, so it can tell
                            // which kind of order is being refused.
                            Intent intent = new Intent(context, RefuseReasonActivity.class);
                            intent.putExtra("type", bean.getData().get(finalI).getTable_type());
                            intent.putExtra("orderNo", bean.getData().get(finalI).getOrder_no());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }).setOnClickListener(R.id.close, new BaseDialog1.OnClickListener() {
                        @Override
                        public void onClick(BaseDialog1 dialog, View view) {
                            dialog.dismiss();
                            // Must be assigned before agreeUpdateTime is called, because that
                            // method's success handler reads this field.
                            orderNo = bean.getData().get(finalI).getOrder_no();
                            // Table type 1 goes to agreeUpdateTime; every other value goes to
                            // agreeUpdateTimes.
                            if (bean.getData().get(finalI).getTable_type() == 1) {
                                agreeUpdateTime(context, bean.getData().get(finalI).getOrder_no());
                            } else {
                                agreeUpdateTimes(context, bean.getData().get(finalI).getOrder_no());
                            }
                        }
                    }).setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Sends the agreement and, on success, opens the repair order detail screen. It uses the
     * orderNo parameter, which shadows the field. Nothing happens on error or failure.
     */
    public void agreeUpdateTimes(Context context, String orderNo) {
        RetrofitManager.getSingleton().Apiservice().agreeUpdateTimes(orderNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver(context, false) {
            @Override
            public void OnSuccess(String result) {
                Intent intent = new Intent(context, RepairOrderDetailActivity.class);
                intent.putExtra("orderNo", orderNo);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }

            @Override
            public void onFail(int reCode) {

            }
        });
    }

    /**
     * Sends the agreement with BaseObserver's second argument set to true, unlike every other
     * request here. On success it opens the service order detail screen using the orderNo field
     * rather than the parameter s.
     */
    public void agreeUpdateTime(Context context, String s) {
        RetrofitManager.getSingleton().Apiservice().agreeUpdateTime(s).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver(context, true) {
            @Override
            public void OnSuccess(String result) {
                Intent intent = new Intent(context, ServiceOrderDetailActivity.class);
                intent.putExtra("orderNo", orderNo);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }

            @Override
            public void onFail(int reCode) {

            }
        });
    }

    /**
     * App是否处于前台唤醒状态
     *
     * @return True if app is on foreground, false otherwise.
     */
    public boolean isAppOnForeground() {
        // Uses the stored context, so it works only while that object still exists.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A null process list is treated as background, so that tick shows no dialogs.
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only the process whose name equals the package name counts. It is in the foreground
            // when its importance is exactly IMPORTANCE_FOREGROUND; visible-but-covered and
            // service-level importance count as background.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
