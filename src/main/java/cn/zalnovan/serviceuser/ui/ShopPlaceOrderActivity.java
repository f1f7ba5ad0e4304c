/*
 * Checkout screen for exchanging a points-shop item. It shows the item passed as the "bean" extra
 * and loads the default address. The user picks WeChat (1), Alipay (2) or balance (3) for the
 * postage, and the screen places the order through the presenter. When postage is positive, the
 * order reply is parsed by the pay type recorded at submission: WeChat and Alipay replies start
 * the matching SDK payment. Balance payment first asks for the pay password in a popup. The
 * address comes from defaultAddress or from ManageAddressActivity's result. The pay-password flag
 * is refreshed from member info on every resume, and Alipay runs on a worker thread that reports
 * back through mHandler.
 */
package cn.zalnovan.serviceuser.ui;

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
import cn.zalnovan.serviceuser.bean.AddressDetailBean;
import cn.zalnovan.serviceuser.bean.AliPayBean;
import cn.zalnovan.serviceuser.bean.AuthResult;
import cn.zalnovan.serviceuser.bean.IntegralShopDetailBean;
import cn.zalnovan.serviceuser.bean.PayResult;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.bean.WxPayBean;
import cn.zalnovan.serviceuser.mvp.presenter.ShopPlaceOrderPresenter;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.view.ShopPlaceOrderView;
import cn.zalnovan.serviceuser.utils.Conacts;
import cn.zalnovan.serviceuser.utils.SPUtils;
import cn.zalnovan.serviceuser.utils.TextUtil;
import cn.zalnovan.serviceuser.widget.PopEnterPassword;
import cn.zalnovan.serviceuser.widget.RoundImageView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class ShopPlaceOrderActivity extends BaseActivity<ShopPlaceOrderPresenter> implements ShopPlaceOrderView {

    @BindView(R.id.iv_thumb)
    RoundImageView ivThumb;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_balance)
    ImageView ivBalance;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_zong)
    TextView tvZong;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * A new popup is built on every balance exchange tap that has a password set.
     */
    private PopEnterPassword popEnterPassword;
    /**
     * Set by getUserInfo: true when the user's pay_password is non-empty. It stays false until
     * member info arrives.
     */
    private boolean isPwd = false;
    /**
     * Changed only by the three pay rows: 1 WeChat, 2 Alipay, 3 balance.
     */
    private int payType = 1;
    // The pay type the last exchange was sent with; its reply is read by it.
    private int sentPayType = 1;
    /**
     * Message codes for mHandler. Only SDK_PAY_FLAG is ever sent in this class.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Empty until a default address or a picked address arrives, and the exchange tap is refused
     * while it is empty.
     */
    private String addressId="";
    private IntegralShopDetailBean bean = null;

    @Override
    protected ShopPlaceOrderPresenter initPresenter() {
        return new ShopPlaceOrderPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_shop_place_order;
    }

    @Override
    protected void initView() {
        setTitleWithBack("立即兑换", 0);
        // The starting screen must pass this extra, because every later step reads bean.getData()
        // without a check.
        bean = (IntegralShopDetailBean) getIntent().getSerializableExtra("bean");
        Glide.with(this)
                .setDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .error(R.mipmap.default_rect)
                        .placeholder(R.mipmap.default_rect))
                .load(bean.getData().getLogo())
                .into(ivThumb);
        tvTitle.setText(bean.getData().getTitle());
        tvMoney.setText(bean.getData().getPrice());
        // All three totals show the postage string, not the item price.
        tvFee.setText(TextUtil.changTVsize(bean.getData().getPrice_express()));
        tvZong.setText(TextUtil.changTVsize(bean.getData().getPrice_express()));
        tvPrice.setText(TextUtil.changTVsize(bean.getData().getPrice_express()));

        presenter.defaultAddress(this);
    }

    @OnClick({R.id.ll_wechat, R.id.ll_alipay, R.id.ll_balance, R.id.tv_exchange, R.id.ll_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                Intent intent = new Intent(this, ManageAddressActivity.class);
                intent.putExtra("index", 1);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_wechat:
                payType = 1;
                ivWechat.setImageResource(R.mipmap.icon_circle_select);
                ivAlipay.setImageResource(R.mipmap.icon_circle_noselect);
                ivBalance.setImageResource(R.mipmap.icon_circle_noselect);
                break;
            case R.id.ll_alipay:
                payType = 2;
                ivWechat.setImageResource(R.mipmap.icon_circle_noselect);
                ivAlipay.setImageResource(R.mipmap.icon_circle_select);
                ivBalance.setImageResource(R.mipmap.icon_circle_noselect);
                break;
            case R.id.ll_balance:
                payType = 3;
                ivWechat.setImageResource(R.mipmap.icon_circle_noselect);
                ivAlipay.setImageResource(R.mipmap.icon_circle_noselect);
                ivBalance.setImageResource(R.mipmap.icon_circle_select);
                break;
            case R.id.tv_exchange:
                if (TextUtils.isEmpty(addressId)){
                    toast("请选择地址");
                    return;
                }
                // For example, submit with WeChat and then tap Alipay before the reply arrives:
                // the reply is still parsed as a WxPayBean.
                sentPayType = payType;
                // Postage from the balance is paid with the pay password, which must be set first.
                if (payType == 3 && !TextUtils.isEmpty(bean.getData().getPrice_express()) && Double.parseDouble(bean.getData().getPrice_express()) > 0) {
                    // Without a password the user is sent to set one and must tap exchange again;
                    // no order is placed on this tap.
                    if (isPwd) {
                        showPayKeyBoard();
                    } else {
                        startActivity(new Intent(this, SetPayPwdActivity.class));
                    }
                    return;
                }
                // This path covers WeChat, Alipay, and balance with no postage due. The order
                // carries no password.
                presenter.createShopOrder(this, bean.getData().getID()+"",addressId,payType+"" );
                break;
        }
    }

    @Override
    public void defaultAddress(AddressDetailBean bean) {
        // A missing or blank address leaves addressId as it was, which is empty on first load.
        if (bean.getData()==null||TextUtils.isEmpty(bean.getData().getAddress())){
            tvAddress.setText("请选择地址");
            tvPhone.setVisibility(View.GONE);
        }else {
            tvAddress.setText(bean.getData().getArea()+bean.getData().getAddress()+bean.getData().getHouse_num());
            tvPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(bean.getData().getName()+"  "+bean.getData().getPhone());
            addressId=bean.getData().getID()+"";
        }
    }

    @Override
    public void createShopOrderSucc(String json) {
        // With no postage due there is nothing to pay, so the exchange finishes whatever the pay
        // type. For example, "0.00" parses to 0.0 and the screen closes with the success toast.
        if (TextUtils.isEmpty(bean.getData().getPrice_express())||Double.parseDouble(bean.getData().getPrice_express())<=0){
            toast("兑换成功");
            finish();
        }else {
            if (sentPayType ==1){
                startWechatPay(MGson.newGson().fromJson(json, WxPayBean.class));
            }else if (sentPayType==2){
                startAliPay(MGson.newGson().fromJson(json, AliPayBean.class));
            }else {
                toast("兑换成功");
                finish();
            }
        }

    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        // An empty pay_password sets isPwd to false, so a balance exchange redirects to
        // SetPayPwdActivity.
        if (TextUtils.isEmpty(bean.getData().getPay_password())){
            isPwd=false;
        }else {
            isPwd=true;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0, from the address row, is handled. A cancelled picker leaves the
        // current address unchanged.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            addressId=data.getStringExtra("id");
            tvAddress.setText(data.getStringExtra("address"));
            tvPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(data.getStringExtra("name")+"  "+data.getStringExtra("phone"));
        }
    }

    public void showPayKeyBoard() {
        popEnterPassword = new PopEnterPassword(this, new PopEnterPassword.IGetPassword() {
            @Override
            public void getPassword(String password) {
                // Re-sends the same item, address and pay type, with the entered password added as
                // a fifth argument.
                presenter.createShopOrder(ShopPlaceOrderActivity.this, bean.getData().getID()+"",addressId,payType+"",password );
            }
        },bean.getData().getPrice_express());
        popEnterPassword.showAtLocation(findViewById(R.id.rel_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    private void startWechatPay(WxPayBean bean) {
        SPUtils.setParam(this, "pay", 1);
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, Conacts.WECHAT_APP_ID); //初始化微信api
        iwxapi.registerApp(Conacts.WECHAT_APP_ID); //注册appId
        PayReq payRequest = new PayReq();
        payRequest.appId = Conacts.WECHAT_APP_ID;
        payRequest.partnerId = bean.getData().getConfig().getPartnerid();
        payRequest.prepayId = bean.getData().getConfig().getPrepayid();
        // Fixed package value that the WeChat SDK expects for app payments. The other fields come
        // from the server's config in the order reply.
        payRequest.packageValue = "Sign=WXPay";
        payRequest.nonceStr = bean.getData().getConfig().getNoncestr();
        payRequest.timeStamp = bean.getData().getConfig().getTimestamp();
        payRequest.sign = bean.getData().getConfig().getSign();
        iwxapi.sendReq(payRequest);
    }

    private void startAliPay(AliPayBean bean) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ShopPlaceOrderActivity.this);
                // payV2 blocks until the payment ends, so it runs off the main thread. The result
                // map is posted to mHandler so the toast and finish happen on the main thread.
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

    /**
     * A Handler built with no Looper binds to the thread creating the activity, which is the main
     * thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only status "9000" closes the screen. Any other status leaves it open without a
                // message, so the user can try again.
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toast("兑换成功");
                        finish();
                    }
                    break;
                }
                // Nothing in this class sends SDK_AUTH_FLAG, and both of its branches only log the
                // status.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Log.e("TAG", "resultStatus:" + resultStatus);
                    } else {
                        // 其他状态值则为授权失败
                        Log.e("TAG", "resultStatus:" + resultStatus);
                    }
                    break;
                }
            }
        }

    };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from SetPayPwdActivity updates isPwd before the
        // next exchange tap.
        presenter.memberInfo(this);
    }
}
