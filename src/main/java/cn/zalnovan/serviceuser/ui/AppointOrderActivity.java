/*
 * Builds and pays for a service booking. The service, spec, unit price and accessory list come in
 * through the launching intent; the default address, server unit price, night fee and member info
 * arrive later as presenter callbacks. The fields money, num, specMoney, yjMoney and couponMoney
 * are shared, and each callback or tap rebuilds money and the two price labels from them. Both
 * order buttons call createServiceOrder after setting btnIndex, and the reply either opens the
 * order detail or starts payment. Payment goes through WeChat, through Alipay on a worker thread
 * with a Handler, or through the wallet with a password popup.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.base.SpecBean;
import cn.zalnovan.serviceuser.bean.AddressDetailBean;
import cn.zalnovan.serviceuser.bean.AliPayBean;
import cn.zalnovan.serviceuser.bean.AuthResult;
import cn.zalnovan.serviceuser.bean.DataStringBean;
import cn.zalnovan.serviceuser.bean.PayResult;
import cn.zalnovan.serviceuser.bean.ServiceBean;
import cn.zalnovan.serviceuser.bean.ServiceCouponBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.bean.WxPayBean;
import cn.zalnovan.serviceuser.mvp.presenter.AppointOrderPresenter;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.view.AppointOrderView;
import cn.zalnovan.serviceuser.utils.Conacts;
import cn.zalnovan.serviceuser.utils.SPUtils;
import cn.zalnovan.serviceuser.utils.ServiceTimeDialog;
import cn.zalnovan.serviceuser.utils.SoftKeyBoardListener;
import cn.zalnovan.serviceuser.utils.TextUtil;
import cn.zalnovan.serviceuser.widget.PopEnterPassword;
import cn.zalnovan.serviceuser.widget.RoundImageView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 预约下单
 */
public class AppointOrderActivity extends BaseActivity<AppointOrderPresenter> implements AppointOrderView {

    @BindView(R.id.iv_thumb)
    RoundImageView ivThumb;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_spec_money)
    TextView tvSpecMoney;
    @BindView(R.id.tv_accessory)
    TextView tvAccessory;
    @BindView(R.id.tv_accessory_money)
    TextView tvAccessoryMoney;
    @BindView(R.id.tv_danwei)
    TextView tv_danwei;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    /**
     * tvMoney shows the total before the coupon is taken off (money plus couponMoney), while
     * tvMoney1 shows money itself, the amount actually due.
     */
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;

    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.iv_wallet)
    ImageView ivWallet;
    /**
     * The night-fee row and its divider are shown only when getNightServiceCost reports a fee
     * above zero.
     */
    @BindView(R.id.ll_yjfwf)
    LinearLayout ll_yjfwf;
    @BindView(R.id.tv_yjfwf)
    TextView tv_yjfwf;
    @BindView(R.id.v_yjfwf)
    View v_yjfwf;
    /**
     * Quantity input; typed values are only checked against lowest_num when the soft keyboard
     * hides.
     */
    @BindView(R.id.tv_num)
    EditText tv_num;


    /**
     * Set by getUserInfo: true when the account has a pay password; wallet payment through tv_pay
     * is blocked while false.
     */
    private boolean isPwd = false;
    private int payType = 1;//1微信 2 支付宝 3钱包
    // The pay type the last order was created with; its payment reply is read by it.
    private int sentPayType = 1;
    /**
     * Set to 1 by tv_kj and 2 by tv_pay before the order request; createServiceOrder reads it to
     * decide between opening the order detail and paying.
     */
    private int btnIndex = 0;
    /**
     * Order quantity; the minus button and the keyboard check keep it at or above lowest_num.
     */
    private int num = 1;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Service time text; while empty both order buttons refuse with a toast.
     */
    private String time = "";

    private PopEnterPassword popEnterPassword;


    /**
     * Empty until a default address loads or one is picked; coupon lookup and ordering both need
     * it.
     */
    private String addressId = "";
    /**
     * Sum of quantity times price over the accessory list, computed once in initView.
     */
    private Double accessoryPrice = 0.0;
    private String specId = "";
    private String specStr = "";
    /**
     * Unit price as text; starts from the intent and is replaced by serve_price in
     * getServiceCoupon. Every total recompute parses it with Double.parseDouble.
     */
    private String specMoney = "";
    private String couponId = "";
    /**
     * Kept as "0" rather than empty so Double.parseDouble yields 0 before any coupon or night fee
     * exists.
     */
    private String couponMoney = "0";
    private String yjMoney = "0";
    /**
     * Amount due: accessories + unit price × num + night fee − coupon. It is also the amount shown
     * in the wallet password popup.
     */
    private double money = 0.0;
    private ServiceBean serviceBean = null;


    private ServiceCouponBean serviceCouponBean = null;
    private UserInfoBean userInfoBean = null;

    /**
     * Accessory specs from the intent, sent as JSON with coupon lookups and order creation.
     */
    private List<SpecBean> list = new ArrayList<>();


    /**
     * Message codes for mHandler; startAliPay posts SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map returned by PayTask.payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        toast("购买成功");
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
                    // The auth result is only logged; the outcome does not change any state.
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected AppointOrderPresenter initPresenter() {
        return new AppointOrderPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_appoint_order;
    }

    @Override
    protected void initView() {
        setTitleWithBack("预约下单", 0);

        serviceBean = (ServiceBean) getIntent().getSerializableExtra("bean");
        time = getIntent().getStringExtra("serviceTime");
        specId = getIntent().getStringExtra("specId");
        specStr = getIntent().getStringExtra("specStr");
        specMoney = getIntent().getStringExtra("specMoney");
        list = (List<SpecBean>) getIntent().getSerializableExtra("listBean");


        // Example: two parts with parts_spec_num 2 and money "15" and 1 and "20" give
        // accessoryPrice 2×15 + 1×20 = 50.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                accessoryPrice += list.get(i).getParts_spec_num() * Double.parseDouble(list.get(i).getMoney());
            }
        } else {
            accessoryPrice = 0.0;
        }


        Glide.with(this).setDefaultRequestOptions(new RequestOptions().centerCrop().error(R.mipmap.default_rect).placeholder(R.mipmap.default_rect)).load(serviceBean.getData().getImage()).into(ivThumb);
        tvTime.setText(time);
        tvTitle.setText(serviceBean.getData().getTitle());
        tvSpec.setText("规格：" + specStr);
        //原价
        tvSpecMoney.setText(specMoney);
        //配件
        tvAccessory.setText("");
        tvAccessoryMoney.setText(TextUtil.changTVsize(accessoryPrice + ""));
        //单位
        tv_danwei.setText(serviceBean.getData().getUnit());

        tv_num.setText(serviceBean.getData().getLowest_num() + "");
        num = serviceBean.getData().getLowest_num();
        // The first total has no night fee or coupon. With accessories 50, specMoney "40" and
        // lowest_num 2, money is 50 + 80 = 130.
        money = accessoryPrice + Double.parseDouble(specMoney) * num;

        tvMoney.setText(TextUtil.changTVsize(money + ""));
        tvMoney1.setText(TextUtil.changTVsize(money + ""));

        // A time preselected by the caller gets its night fee checked at once; otherwise this
        // happens when a time is picked.
        if (!TextUtils.isEmpty(time)) {
            presenter.getNightServiceCost(this, time);
        }


        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // The quantity is committed when the keyboard hides. Empty input, or input below
                // lowest_num, is reset to lowest_num; for example, with lowest_num 2, typing 1
                // shows 2 again.
                if (TextUtils.isEmpty(tv_num.getText())) {
                    tv_num.setText(serviceBean.getData().getLowest_num() + "");
                    tv_num.setSelection(tv_num.length());
                    num = serviceBean.getData().getLowest_num();
                } else {
                    if (Integer.parseInt(tv_num.getText().toString()) > 0 && Integer.parseInt(tv_num.getText().toString()) >= serviceBean.getData().getLowest_num()) {
                        num = Integer.parseInt(tv_num.getText().toString());
                    } else {
                        tv_num.setText(serviceBean.getData().getLowest_num() + "");
                        tv_num.setSelection(tv_num.length());
                        num = serviceBean.getData().getLowest_num();
                    }
                }
                // Example: accessories 50, specMoney "40", num 3, yjMoney "10", couponMoney "5"
                // give money 50+120+10−5 = 175. tvMoney then shows 180 and tvMoney1 shows 175.
                money = accessoryPrice + Double.parseDouble(specMoney) * num + Double.parseDouble(yjMoney) - Double.parseDouble(couponMoney);
                tvMoney.setText(TextUtil.changTVsize((money + Double.parseDouble(couponMoney)) + ""));
                tvMoney1.setText(TextUtil.changTVsize(money + ""));
            }
        });


        // Its reply, defaultAddress, sets addressId and triggers the coupon/price lookup.
        presenter.defaultAddress(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume, so isPwd is refreshed after returning from SetPayPwdActivity.
        presenter.memberInfo(this);
    }

    @OnClick({R.id.ll_address, R.id.ll_time, R.id.ll_wechat, R.id.ll_wallet, R.id.ll_ali, R.id.ll_coupon, R.id.rel_jian, R.id.rel_jia, R.id.tv_kj, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                Intent intent = new Intent(this, ManageAddressActivity.class);
                intent.putExtra("index", 1);
                // Request code 0; the chosen address comes back in onActivityResult.
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_time:
                ServiceTimeDialog serviceTimeDialog = new ServiceTimeDialog();
                serviceTimeDialog.initOptionPicker(this, new ServiceTimeDialog.ISeleteDataListener() {
                    @Override
                    public void seleteData(String data) {
                        time = data;
                        tvTime.setText(time);
                        // A new time can change the night fee; getNightServiceCost swaps the old
                        // fee out of money for the new one.
                        presenter.getNightServiceCost(AppointOrderActivity.this, data);
                    }
                });
                break;
            case R.id.ll_wechat:
                payType = 1;
                ivWechat.setImageResource(R.mipmap.icon_circle_select);
                ivAli.setImageResource(R.mipmap.icon_circle_noselect);
                ivWallet.setImageResource(R.mipmap.icon_circle_noselect);
                break;
            case R.id.ll_wallet:
                payType = 3;
                ivWechat.setImageResource(R.mipmap.icon_circle_noselect);
                ivAli.setImageResource(R.mipmap.icon_circle_noselect);
                ivWallet.setImageResource(R.mipmap.icon_circle_select);
                break;
            case R.id.ll_ali:
                payType = 2;
                ivWechat.setImageResource(R.mipmap.icon_circle_noselect);
                ivAli.setImageResource(R.mipmap.icon_circle_select);
                ivWallet.setImageResource(R.mipmap.icon_circle_noselect);
                break;
            case R.id.rel_jian:
                // The minus button cannot go below lowest_num; at the floor it just rewrites the
                // same value.
                if (num <= serviceBean.getData().getLowest_num()) {
                    num = serviceBean.getData().getLowest_num();
                } else {
                    num--;
                }
                tv_num.setText(num + "");
                tv_num.setSelection(tv_num.length());
                money = accessoryPrice + Double.parseDouble(specMoney) * num + Double.parseDouble(yjMoney) - Double.parseDouble(couponMoney);
                tvMoney.setText(TextUtil.changTVsize((money + Double.parseDouble(couponMoney)) + ""));
                tvMoney1.setText(TextUtil.changTVsize(money + ""));
                break;
            case R.id.rel_jia:
                // The plus button has no upper bound.
                num++;
                tv_num.setText(num + "");
                tv_num.setSelection(tv_num.length());
                money = accessoryPrice + Double.parseDouble(specMoney) * num + Double.parseDouble(yjMoney) - Double.parseDouble(couponMoney);
                tvMoney.setText(TextUtil.changTVsize((money + Double.parseDouble(couponMoney)) + ""));
                tvMoney1.setText(TextUtil.changTVsize(money + ""));
                break;
            case R.id.ll_coupon:
                // The coupon screen receives the address along with the service, spec, parts and
                // quantity, so an address must exist first.
                if (TextUtils.isEmpty(addressId)) {
                    toast("请选择地址");
                    return;
                }
                Intent intent2 = new Intent(this, ServiceCouponActivity.class);
                intent2.putExtra("serve_id", serviceBean.getData().getID() + "");
                intent2.putExtra("spec_id", specId);
                intent2.putExtra("address_id", addressId);
                intent2.putExtra("parts_info", new Gson().toJson(list));
                intent2.putExtra("num", num + "");
                // Request code 1; the chosen coupon comes back in onActivityResult.
                startActivityForResult(intent2, 1);
                break;

            case R.id.tv_kj:
                btnIndex = 1;
                // userInfoBean comes from getUserInfo, which answers the memberInfo call made in
                // onResume; until it has come the server judges the account. Accounts of type 2 are
                // refused here.
                if (userInfoBean != null && userInfoBean.getData().getType() == 2) {
                    toast("推广员不可以下单");
                    return;
                }
                if (TextUtils.isEmpty(time)) {
                    toast("请选择服务时间");
                    return;
                }
                if (TextUtils.isEmpty(addressId)) {
                    toast("请选择地址");
                    return;
                }
                // The reply reaches createServiceOrder with btnIndex 1, so it opens the order
                // detail instead of paying.
                presenter.createServiceOrder(this, time, serviceBean.getData().getID() + "", specId, addressId, etRemark.getText().toString(), payType + "", new Gson().toJson(list), couponId, num + "");
                break;
            case R.id.tv_pay:
                btnIndex = 2;
                if (userInfoBean != null && userInfoBean.getData().getType() == 2) {
                    toast("推广员不可以下单");
                    return;
                }
                if (TextUtils.isEmpty(time)) {
                    toast("请选择服务时间");
                    return;
                }
                if (TextUtils.isEmpty(addressId)) {
                    toast("请选择地址");
                    return;
                }
                // The wallet asks for the pay password, so one must be set first.
                if (payType == 3 && !isPwd) {
                    startActivity(new Intent(this, SetPayPwdActivity.class));
                    return;
                }
                // Fixed before the request, so tapping another payment option while the order is
                // pending does not change how the replies are read.
                sentPayType = payType;
                presenter.createServiceOrder(this, time, serviceBean.getData().getID() + "", specId, addressId, etRemark.getText().toString(), payType + "", new Gson().toJson(list), couponId, num + "");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked address replaces addressId and repeats the coupon/price lookup;
        // getServiceCoupon then rebuilds money for the new address.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            addressId = data.getStringExtra("id");
            tvAddress.setText(data.getStringExtra("address"));
            tvPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(data.getStringExtra("name") + "  " + data.getStringExtra("phone"));
            presenter.getServiceCoupon(this, serviceBean.getData().getID() + "", specId, addressId, new Gson().toJson(list), num + "");
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            // Example: a coupon "5" on a total of 130 makes money 125. The night fee is kept
            // because yjMoney is part of the sum.
            couponId = data.getStringExtra("couponId");
            couponMoney = data.getStringExtra("money");
            tvCoupon.setText("-" + couponMoney);
            money = accessoryPrice + Double.parseDouble(specMoney) * num + Double.parseDouble(yjMoney) - Double.parseDouble(couponMoney);
            tvMoney1.setText(TextUtil.changTVsize(money + ""));
        }
    }

    /**
     * Shows the password popup with the current money. The entered password is sent with orderNo
     * to the password overload of servicePayOrder, whose reply ends in the wallet branch there.
     */
    public void showPayKeyBoard(final String orderNo) {
        popEnterPassword = new PopEnterPassword(this, new PopEnterPassword.IGetPassword() {
            @Override
            public void getPassword(String password) {
                presenter.servicePayOrder(AppointOrderActivity.this, orderNo, password);
            }
        }, money + "");
        popEnterPassword.showAtLocation(findViewById(R.id.rel_parent),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        tvPay.setEnabled(true);
    }


    @Override
    public void defaultAddress(AddressDetailBean bean) {
        // When no usable default exists, addressId stays as it was and no coupon lookup is made.
        if (bean.getData() == null || TextUtils.isEmpty(bean.getData().getAddress())) {
            tvAddress.setText("请选择地址");
            tvPhone.setVisibility(View.GONE);
        } else {
            // Area, address and house number are joined with no separator.
            tvAddress.setText(bean.getData().getArea() + bean.getData().getAddress() + bean.getData().getHouse_num());
            tvPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(bean.getData().getName() + "  " + bean.getData().getPhone());
            addressId = bean.getData().getID() + "";
            presenter.getServiceCoupon(this, serviceBean.getData().getID() + "", specId, addressId, new Gson().toJson(list), num + "");
        }
    }

    @Override
    public void createServiceOrder(DataStringBean dataStringBean) {
        Log.e("TAG", "btnIndex:" + btnIndex);
        if (btnIndex == 1) {
            Intent intent = new Intent(this, ServiceOrderDetailActivity.class);
            intent.putExtra("orderNo", dataStringBean.getData());
            startActivity(intent);
            finish();
        } else {
            // The wallet (payType 3) is charged with the password typed into the popup, and its
            // response lands in the else branch of servicePayOrder. WeChat and Alipay use the
            // overload without a password.
            if (sentPayType == 3) {
                showPayKeyBoard(dataStringBean.getData());
            } else {
                presenter.servicePayOrder(this, dataStringBean.getData());
            }
        }
    }

    @Override
    public void servicePayOrder(String orderInfo) {
        if (sentPayType == 1) {
            startWechatPay(MGson.newGson().fromJson(orderInfo, WxPayBean.class));
        } else if (sentPayType == 2) {
            startAliPay(MGson.newGson().fromJson(orderInfo, AliPayBean.class));
        } else {
            toast("购买成功");
            tvPay.setEnabled(true);
            finish();
        }
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        userInfoBean = bean;
        if (TextUtils.isEmpty(bean.getData().getPay_password())) {
            isPwd = false;
        } else {
            isPwd = true;
        }
    }

    @Override
    public void getServiceCoupon(ServiceCouponBean bean) {
        serviceCouponBean = bean;

        // The server's unit price overrides the one passed in the intent, so every later total
        // uses it.
        specMoney = bean.getData().getServe_price();
        tvSpecMoney.setText(specMoney);

        // Rebuilds money from the unit price the server returned, less the chosen coupon.
        money = accessoryPrice + Double.parseDouble(specMoney) * num + Double.parseDouble(yjMoney) - Double.parseDouble(couponMoney);
        tvMoney.setText(TextUtil.changTVsize((money + Double.parseDouble(couponMoney)) + ""));
        tvMoney1.setText(TextUtil.changTVsize(money + ""));
    }

    @Override
    public void getNightServiceCost(DataStringBean dataStringBean) {
        if (!TextUtils.isEmpty(dataStringBean.getData()) && Double.parseDouble(dataStringBean.getData()) > 0) {
            ll_yjfwf.setVisibility(View.VISIBLE);
            v_yjfwf.setVisibility(View.VISIBLE);
            tv_yjfwf.setText(dataStringBean.getData());
            // 先扣除之前已计入的夜间服务费，避免重复累加
            money -= Double.parseDouble(yjMoney);
            yjMoney = dataStringBean.getData();
            money += Double.parseDouble(dataStringBean.getData());
            tvMoney.setText(TextUtil.changTVsize((money + Double.parseDouble(couponMoney)) + ""));
            tvMoney1.setText(TextUtil.changTVsize(money + ""));
        } else {
            ll_yjfwf.setVisibility(View.GONE);
            v_yjfwf.setVisibility(View.GONE);
            // The fee dropped to nothing: remove the previously added amount from money and reset
            // yjMoney to "0", so later recomputes leave it out.
            if (Double.parseDouble(yjMoney) > 0) {
                money -= Double.parseDouble(yjMoney);
                tvMoney.setText(TextUtil.changTVsize((money + Double.parseDouble(couponMoney)) + ""));
                tvMoney1.setText(TextUtil.changTVsize(money + ""));
                yjMoney = "0";
            }
        }
    }


    @Override
    public void requestFail() {
        tvPay.setEnabled(true);
    }

    private void startWechatPay(WxPayBean bean) {
        SPUtils.setParam(this, "pay", 3);
        IWXAPI api = WXAPIFactory.createWXAPI(this, Conacts.WECHAT_APP_ID);
        api.registerApp(Conacts.WECHAT_APP_ID);
        // Request fields come from the server's prepay config; "Sign=WXPay" is the fixed package
        // value the WeChat pay request takes. The activity stays open after sendReq.
        PayReq req = new PayReq();
        req.appId = Conacts.WECHAT_APP_ID;
        req.partnerId = bean.getData().getConfig().getPartnerid();
        req.prepayId = bean.getData().getConfig().getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.getData().getConfig().getNoncestr();
        req.timeStamp = bean.getData().getConfig().getTimestamp();
        req.sign = bean.getData().getConfig().getSign();
        api.sendReq(req);

        tvPay.setEnabled(true);
    }


    private void startAliPay(AliPayBean bean) {
        // payV2 blocks until the Alipay flow ends, so it runs off the main thread. Its result map
        // goes back through mHandler, which checks the status and finishes on success.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AppointOrderActivity.this);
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

        // Re-enabled right away, before the Alipay result comes back.
        tvPay.setEnabled(true);
    }

}
