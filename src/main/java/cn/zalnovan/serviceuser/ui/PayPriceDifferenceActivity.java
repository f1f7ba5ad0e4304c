/*
 * Lets the user pay a price difference on an order by WeChat, Alipay or wallet balance. initView
 * reads the order number, time and amount from the launching intent and asks the presenter for
 * member info, whose reply in getUserInfo decides whether a balance payment may go ahead. A pay
 * tap sends the request through the presenter, and succPayPriceSpread then reads the reply by
 * sentPayType. It hands the reply to the WeChat SDK, or to an Alipay PayTask on a worker thread
 * whose result comes back through mHandler, or finishes at once for the balance.
 */
package cn.zalnovan.serviceuser.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.bean.AliPayBean;
import cn.zalnovan.serviceuser.bean.AuthResult;
import cn.zalnovan.serviceuser.bean.PayResult;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.bean.WxPayBean;
import cn.zalnovan.serviceuser.mvp.presenter.PayPriceDifferencePresenter;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.view.PayPriceDifferenceView;
import cn.zalnovan.serviceuser.utils.Conacts;
import cn.zalnovan.serviceuser.utils.SPUtils;
import cn.zalnovan.serviceuser.widget.PopEnterPassword;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayPriceDifferenceActivity extends BaseActivity<PayPriceDifferencePresenter> implements PayPriceDifferenceView {
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.iv_wallet)
    ImageView ivWallet;
    /**
     * These are read once from the intent in initView; price_spread is both shown after a currency
     * sign and passed to the password popup.
     */
    private String order_no, spread_time, price_spread;
    private PopEnterPassword popEnterPassword;
    /**
     * Stays false until getUserInfo sees a non-empty pay password, so a balance payer who taps pay
     * before member info arrives is sent to the set-password screen.
     */
    private boolean isPwd = false;
    /**
     * The selected method is 1 for WeChat, 2 for Alipay and 3 for balance, as set in
     * onViewClicked; it starts at 1, matching the WeChat icon being the default choice.
     */
    private int payType = 1;
    // The pay type the last payment was sent with; its reply is read by it.
    private int sentPayType = 1;

    //支付宝标记
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" toasts and closes the screen; any other status leaves the
                    // activity open with no message.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toast("下单成功");
                        finish();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Log.e("TAG", "resultStatus:" + resultStatus);
                    } else {
                        // 其他状态值则为授权失败
                        Log.e("TAG", "resultStatus:" + resultStatus);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        setTitleWithBack("支付差价", 1);
        // The member info request starts before the extras are read, and its reply sets isPwd
        // later, asynchronously.
        presenter.memberInfo(this);
        order_no = getIntent().getStringExtra("order_no");
        spread_time = getIntent().getStringExtra("spread_time");
        price_spread = getIntent().getStringExtra("price_spread");
        // A missing price_spread extra shows as the currency sign followed by the text "null",
        // because string concatenation turns null into that word.
        tvPrice.setText("￥" + price_spread);
        tvTime.setText(spread_time);
    }

    @Override
    protected int setView() {
        return R.layout.activity_pay_price_difference;
    }

    @Override
    protected PayPriceDifferencePresenter initPresenter() {
        return new PayPriceDifferencePresenter();
    }

    @OnClick({R.id.ll_wechat, R.id.ll_ali, R.id.ll_wallet, R.id.tv_pay})
    public void onViewClicked(View view) {
        // Each method row sets payType and swaps the three icons so that exactly one shows as
        // selected; tv_pay acts on whatever payType holds at the moment of the tap.
        switch (view.getId()) {
            case R.id.ll_wechat:
                payType = 1;
                ivWechat.setImageResource(R.mipmap.icon_circle_select);
                ivAli.setImageResource(R.mipmap.icon_circle_noselect);
                ivWallet.setImageResource(R.mipmap.icon_circle_noselect);
                break;
            case R.id.ll_ali:
                payType = 2;
                ivWechat.setImageResource(R.mipmap.icon_circle_noselect);
                ivAli.setImageResource(R.mipmap.icon_circle_select);
                ivWallet.setImageResource(R.mipmap.icon_circle_noselect);
                break;
            case R.id.ll_wallet:
                payType = 3;
                ivWechat.setImageResource(R.mipmap.icon_circle_noselect);
                ivAli.setImageResource(R.mipmap.icon_circle_noselect);
                ivWallet.setImageResource(R.mipmap.icon_circle_select);
                break;
            case R.id.tv_pay:
                Log.e("TAG", "payType:" + payType);
                // The balance asks for the pay password in the keyboard popup, so one must be set
                // first; WeChat and Alipay send an empty password.
                sentPayType = payType;
                if (payType != 3) {
                    presenter.payPriceSpread(this, order_no, payType, "");
                } else if (isPwd) {
                    showPayKeyBoard(order_no);
                } else {
                    // No payment is sent in this case; the user goes to set a password first and
                    // must tap pay again.
                    startActivity(new Intent(this, SetPayPwdActivity.class));
                }
                break;
        }
    }

    /**
     * Sends the request with the entered password, for the given order and the current payType.
     */
    public void showPayKeyBoard(final String orderNo) {
        // The popup calls back each time a password is entered, sending orderNo as captured here
        // and payType as it stands at that moment.
        popEnterPassword = new PopEnterPassword(this, new PopEnterPassword.IGetPassword() {
            @Override
            public void getPassword(String password) {
                presenter.payPriceSpread(PayPriceDifferenceActivity.this, orderNo, payType, password);
            }
        }, price_spread);
        // The popup is anchored at the bottom centre of the ll_parent view.
        popEnterPassword.showAtLocation(findViewById(R.id.ll_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void succPayPriceSpread(String data) {
        // The response is parsed by the pay type it was sent with, whatever is chosen meanwhile.
        if (sentPayType == 1) {
            WxPayBean bean = MGson.newGson().fromJson(data, WxPayBean.class);
            startWechatPay(bean);
        } else if (sentPayType == 2) {
            AliPayBean bean = MGson.newGson().fromJson(data, AliPayBean.class);
            startAliPay(bean);
        } else {
            toast("下单成功");
            finish();
        }
    }

    private void startWechatPay(WxPayBean bean) {
        SPUtils.setParam(this, "pay", 9);
        // The API object is registered with the app id before sendReq. The PayReq fields come from
        // the config block of the server reply, with packageValue fixed to Sign=WXPay.
        IWXAPI api = WXAPIFactory.createWXAPI(this, Conacts.WECHAT_APP_ID);
        api.registerApp(Conacts.WECHAT_APP_ID);
        PayReq request = new PayReq();
        request.appId = Conacts.WECHAT_APP_ID;
        request.partnerId = bean.getData().getConfig().getPartnerid();
        request.prepayId = bean.getData().getConfig().getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.getData().getConfig().getNoncestr();
        request.timeStamp = bean.getData().getConfig().getTimestamp();
        request.sign = bean.getData().getConfig().getSign();
        api.sendReq(request);
    }

    //启动支付宝支付
    private void startAliPay(AliPayBean bean) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.payV2 blocks until the Alipay flow ends, which is why it runs on its own
                // thread; its result map is then posted to mHandler under SDK_PAY_FLAG.
                PayTask alipay = new PayTask(PayPriceDifferenceActivity.this);
                // The reply's config string is passed as the order info, and true asks Alipay to
                // show its loading UI.
                Map<String, String> result = alipay.payV2(bean.getData().getConfig(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        // TextUtils.isEmpty treats a null pay_password and an empty one alike as unset.
        if (TextUtils.isEmpty(bean.getData().getPay_password())) {
            isPwd = false;
        } else {
            isPwd = true;
        }
    }
}
