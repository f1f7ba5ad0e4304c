/*
 * Loads the balance and the recharge rules through RechargePresenter, checks the entered amount
 * and asks the server for a payment order in the chosen method. The reply reaches recharge(),
 * which parses it into the WeChat or Alipay order type that matches payType and hands it to that
 * SDK. The Alipay result arrives on a worker thread and reaches the main thread through mHandler.
 * This screen does not handle a WeChat result itself.
 */
package cn.zalnovan.serviceuser.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.bean.AliPayBean;
import cn.zalnovan.serviceuser.bean.NarrativeBean;
import cn.zalnovan.serviceuser.bean.PayResult;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.bean.WxPayBean;
import cn.zalnovan.serviceuser.mvp.presenter.RechargePresenter;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.view.RechargeView;
import cn.zalnovan.serviceuser.utils.Conacts;
import cn.zalnovan.serviceuser.utils.SPUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Balance recharge for VIP users: an amount (at least the narrative's low_recharge_amount) paid
 * by WeChat (pay_type 1, the default) or Alipay (pay_type 2).
 */
public class RechargeActivity extends BaseActivity<RechargePresenter> implements RechargeView {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;

    /**
     * 1 means WeChat and 2 means Alipay. The value is sent to the server as pay_type, and
     * recharge() reads it again to choose how to parse the reply.
     */
    private int payType = 1;
    /**
     * Null until the narrative reply arrives. Until then no minimum amount is enforced.
     */
    private NarrativeBean narrativeBean = null;

    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // Only "9000" is a finished payment.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    toast("充值成功");
                    // Any other status leaves the screen open and shows no message.
                    finish();
                }
            }
        }
    };

    @Override
    protected RechargePresenter initPresenter() {
        return new RechargePresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initView() {
        setTitleWithBack("充值", 0);
        presenter.memberInfo(this);
        presenter.narrative(this);
    }

    @OnClick({R.id.ll_wechat, R.id.ll_alipay, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                payType = 1;
                // The two icons act as a radio pair: selecting one shows the other as unselected.
                ivWechat.setImageResource(R.mipmap.icon_circle_select);
                ivAlipay.setImageResource(R.mipmap.icon_circle_noselect);
                break;
            case R.id.ll_alipay:
                payType = 2;
                ivWechat.setImageResource(R.mipmap.icon_circle_noselect);
                ivAlipay.setImageResource(R.mipmap.icon_circle_select);
                break;
            case R.id.tv_pay:
                if (TextUtils.isEmpty(etMoney.getText())) {
                    toast("请输入充值金额");
                } else if (narrativeBean != null && !TextUtils.isEmpty(narrativeBean.getData().getLow_recharge_amount())
                        && Double.parseDouble(etMoney.getText().toString()) < Double.parseDouble(narrativeBean.getData().getLow_recharge_amount())) {
                    // Reached only when the rules have loaded and give a non-empty minimum. For
                    // example, with low_recharge_amount "10", an entry of "9.5" gets this toast
                    // and "10" goes on to the request.
                    toast("最低充值金额" + narrativeBean.getData().getLow_recharge_amount() + "元");
                } else {
                    // The amount is sent exactly as typed, and payType as its decimal string, such
                    // as "1".
                    presenter.recharge(this, etMoney.getText().toString(), payType + "");
                }
                break;
        }
    }

    @Override
    public void recharge(String data) {
        // The reply is a WeChat or an Alipay order, as chosen by payType.
        if (payType == 1) {
            startWechatPay(MGson.newGson().fromJson(data, WxPayBean.class));
        } else {
            startAliPay(MGson.newGson().fromJson(data, AliPayBean.class));
        }
    }

    private void startWechatPay(WxPayBean bean) {
        // 2 tells WXPayEntryActivity that the result belongs to a recharge.
        SPUtils.setParam(this, "pay", 2);
        IWXAPI api = WXAPIFactory.createWXAPI(this, Conacts.WECHAT_APP_ID);
        // The same app id is registered here and then placed in the request.
        api.registerApp(Conacts.WECHAT_APP_ID);
        PayReq request = new PayReq();
        request.appId = Conacts.WECHAT_APP_ID;
        request.partnerId = bean.getData().getConfig().getPartnerid();
        request.prepayId = bean.getData().getConfig().getPrepayid();
        // A fixed value; every other signed field comes from the server's config.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.getData().getConfig().getNoncestr();
        request.timeStamp = bean.getData().getConfig().getTimestamp();
        request.sign = bean.getData().getConfig().getSign();
        api.sendReq(request);
    }

    private void startAliPay(final AliPayBean bean) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                // true asks the SDK to show its loading view. The call returns the result map once
                // the payment ends.
                Map<String, String> result = alipay.payV2(bean.getData().getConfig(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Handed to the main thread because this worker thread must not show toasts or
                // finish the activity.
                mHandler.sendMessage(msg);
            }
        };
        // payV2 blocks, so it runs off the main thread.
        new Thread(payRunnable).start();
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        // The balance is shown as the server sends it, without any formatting.
        tvMoney.setText(bean.getData().getBalance());
    }

    @Override
    public void narrative(NarrativeBean bean) {
        this.narrativeBean = bean;
        // The hint is set even when the minimum is empty. The check in onViewClicked skips an
        // empty minimum.
        etMoney.setHint("最低充值" + bean.getData().getLow_recharge_amount() + "元");
    }
}
