/*
 * Runs the order form: the user picks a service time, an address, a category, optional photos, a
 * remark and a payment channel, and submit turns these into an order and then a deposit payment.
 * The time, address and category dialogs fill shared fields (time, addressId, cateId), and each
 * full address-plus-category pair asks the presenter for a price. Submit checks those fields and
 * uploads any photos, then calls createWxOrder. The reply feeds payDeposit, and payDepositSucc
 * starts WeChat Pay or Alipay or ends the wallet case. The Alipay result comes back through
 * mHandler, and onResume refreshes isPwd and type on every return to the screen.
 */
package cn.zalnovan.serviceuser.ui;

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
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.ChoiceImageAdapter;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.bean.AddressDetailBean;
import cn.zalnovan.serviceuser.bean.AliPayBean;
import cn.zalnovan.serviceuser.bean.AuthResult;
import cn.zalnovan.serviceuser.bean.DataStringBean;
import cn.zalnovan.serviceuser.bean.PayResult;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.bean.WxPayBean;
import cn.zalnovan.serviceuser.mvp.presenter.PlaceOrderPresenter;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.view.PlaceOrderView;
import cn.zalnovan.serviceuser.utils.AliyunUploadFile;
import cn.zalnovan.serviceuser.utils.ClassDialogUtil;
import cn.zalnovan.serviceuser.utils.Conacts;
import cn.zalnovan.serviceuser.utils.GlideEngine;
import cn.zalnovan.serviceuser.utils.SPUtils;
import cn.zalnovan.serviceuser.utils.ScreenUtils;
import cn.zalnovan.serviceuser.utils.ServiceTimeDialog;
import cn.zalnovan.serviceuser.widget.PopEnterPassword;

import com.alipay.sdk.app.PayTask;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Map;

/**
 * The presenter answers through the PlaceOrderView callbacks below, so each request made here
 * finishes in one of those methods and not at the call site.
 */
public class PlaceOrderActivity extends BaseActivity<PlaceOrderPresenter> implements PlaceOrderView {
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.ll_yjfwf)
    LinearLayout ll_yjfwf;
    @BindView(R.id.tv_yjfwf)
    TextView tv_yjfwf;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.iv_wallet)
    ImageView ivWallet;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    private ChoiceImageAdapter adapter;
    private PopEnterPassword popEnterPassword;
    /**
     * Set by getUserInfo from whether the account has a pay password; submit sends wallet users
     * without one to SetPayPwdActivity instead of ordering.
     */
    private boolean isPwd = false;
    /**
     * 1 is WeChat, 2 is Alipay and 3 is the wallet, matching the three payment rows. On submit the
     * value is kept in sentPayType, which is sent to payDeposit as a string.
     */
    private int payType = 1;
    // The pay type of the last submitted order, by which its deposit is paid and the reply read.
    private int sentPayType = 1;
    /**
     * The account type from getUserInfo; a value of 2 makes submit stop with a toast before any
     * other check.
     */
    private int type = 0;
    /**
     * Empty means not chosen yet; the submit checks rely on that. Filled by the time picker.
     */
    private String time = "";
    /**
     * Filled by defaultAddress or by the address picker result (request code 0).
     */
    private String addressId = "";
    /**
     * The chosen category id as a string, set by the category dialog.
     */
    private String cateId = "";
    /**
     * The uploaded photo url that is passed to createWxOrder, set only when photos were uploaded.
     */
    private String url = "";
    /**
     * Hourly price from getPriceSucc, also shown in the wallet password popup.
     */
    private double price = 0;
    private ArrayList<LocalMedia> mReturnList = new ArrayList<>();
    /**
     * Index 0 holds the "defaultimage" placeholder added in initView, and real photo paths follow
     * it. A size above 1 therefore means at least one real photo, and positions match the
     * adapter's.
     */
    private ArrayList<String> selectList = new ArrayList<>();

    /**
     * Takes the upload result as message what 1 and creates the order with it, so the order is
     * only created after the photos are uploaded.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg2) {//当handler收到消息时在这里处理
            super.handleMessage(msg2);
            switch (msg2.what) {
                case 1:
                    url = (String) msg2.obj;
                    presenter.createWxOrder(PlaceOrderActivity.this, time, addressId, cateId, etRemark.getText().toString(), url);
                    break;
            }

        }
    };
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Gets the Alipay result map that the pay thread posts as SDK_PAY_FLAG. Only status "9000" is
     * treated as success; any other status leaves the screen open with no message.
     */
    private Handler mHandler = new Handler() {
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
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        toast("下单成功");
                        // Closes the form once Alipay reports success.
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    }
                    break;
                }
                // Logs the status in both branches and does nothing else.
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
    protected PlaceOrderPresenter initPresenter() {
        return new PlaceOrderPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_place_order;
    }

    @Override
    protected void initView() {
        setTitleWithBack("下单", 0);
        int w = ScreenUtils.getScreenWidth(this);

        // Three equal columns take the screen width less 90dp. For example, 1080px at 3x density
        // is (1080 - 270) / 3 = 270px per cell.
        int width = (w - (ScreenUtils.dp2px(this, 90))) / 3;
        GridLayoutManager manager1 = new GridLayoutManager(this, 3);
        mRv.setLayoutManager(manager1);
        adapter = new ChoiceImageAdapter(this, width);
        mRv.setAdapter(adapter);
        // Seeds the placeholder so the grid shows an add cell before any photo is chosen.
        selectList.add("defaultimage");
        adapter.addList(selectList);

        adapter.setImageOnClickListener(new ChoiceImageAdapter.ImageOnClickListener() {
            @Override
            public void onAddClick(int position) {
                openCallery();
            }

            @Override
            public void onCloseClick(int position) {
                // The same position is removed from the adapter and from selectList so the two
                // lists stay index-aligned.
                adapter.deleteList(position);
                selectList.remove(position);
            }
        });

        // Asks for the user's default address; defaultAddress fills addressId if one exists.
        presenter.defaultAddress(this);

    }


    public void openCallery() {
        // The allowed count is 10 minus the adapter's current item count. For example, with only
        // the add cell (1 item) up to 9 photos can be picked.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9 - adapter.getItemCount() + 1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .circleDimmedLayer(false)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result of the address picker started with request code 0 from the address row.
            case 0:
                if (resultCode == RESULT_OK) {
                    addressId = data.getStringExtra("id");
                    tvAddress.setText(data.getStringExtra("address"));
                    tvPhone.setVisibility(View.VISIBLE);
                    tvPhone.setText(data.getStringExtra("name") + "  " + data.getStringExtra("phone"));
                    // A price needs both an address and a category, so it is only requested once
                    // both are set, whichever was picked last.
                    if (!TextUtils.isEmpty(addressId) && !TextUtils.isEmpty(cateId)) {
                        presenter.getPrice(this, cateId, addressId);
                    }
                }
                break;
            case PictureConfig.CHOOSE_REQUEST:
                // New picks are appended after the photos already in selectList, not put in their
                // place.
                mReturnList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);

                if (mReturnList != null && mReturnList.size() > 0) {
                    for (LocalMedia media : mReturnList) {
                        String path = "";
                        // Prefers the compressed file, then the cropped one, then the original
                        // path.
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        } else if (media.isCut()) {
                            path = media.getCutPath();
                        } else {
                            path = media.getPath();
                        }
                        selectList.add(path);
                    }

                }
                if (selectList == null || selectList.size() == 0) {
                    Toast.makeText(this, "选择图片失败", Toast.LENGTH_LONG).show();
                } else {
                    // Rebuilds the adapter from the whole selectList so the grid matches it
                    // exactly.
                    adapter.clearList();
                    adapter.addList(selectList);
                }
                break;
        }
    }

    @OnClick({R.id.tv_submit, R.id.ll_time, R.id.ll_address, R.id.ll_service_class, R.id.iv_class, R.id.ll_class, R.id.ll_wechat, R.id.ll_ali, R.id.ll_wallet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Checks run in this order, and each one stops at the first missing field with a
                // toast.
                if (type == 2) {
                    toast("推广员暂时无法下单");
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
                if (TextUtils.isEmpty(cateId)) {
                    toast("请选择分类");
                    return;
                }
                // The wallet asks for the pay password, so one must be set first.
                if (payType == 3 && !isPwd) {
                    startActivity(new Intent(this, SetPayPwdActivity.class));
                    return;
                }
                // Fixes the channel for this order, so tapping another payment row while the order
                // is in flight doesn't change how the reply is handled.
                sentPayType = payType;
                // With real photos present, they are uploaded first and the order is created from
                // the handler. Without photos the order is sent at once with an empty url.
                if (selectList.size() > 1) {
                    new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                        @Override
                        public void UploadSuccess(String url) {
                            Message msg2 = Message.obtain();//通过Message.obtain 获取,然后在handleMessage接收
                            msg2.what = 1;
                            msg2.obj = url;
                            handler.sendMessage(msg2);
                        }

                        @Override
                        public void Uploaddefeated(String message) {
                            toast(message);
                        }
                    }).getMoreSignedUrl(this, selectList);
                } else {
                    presenter.createWxOrder(this, time, addressId, cateId, etRemark.getText().toString(), "");
                }
                break;
            case R.id.ll_time:
                new ServiceTimeDialog().initOptionPicker(this, new ServiceTimeDialog.ISeleteDataListener() {
                    @Override
                    public void seleteData(String time1) {
                        time = time1;
                        tvTime.setText(time);
                        // A new time also asks for the cost; getMoney shows or hides the extra fee
                        // row from the answer.
                        presenter.getCost(PlaceOrderActivity.this, time1);
                    }
                });
                break;
            case R.id.ll_address:
                Intent intent = new Intent(this, ManageAddressActivity.class);
                // Started with request code 0, which onActivityResult uses to read the chosen
                // address.
                intent.putExtra("index", 1);
                startActivityForResult(intent, 0);
                break;
            // Only shows a toast when the address or category is missing; otherwise this row does
            // nothing.
            case R.id.ll_service_class:
                if (TextUtils.isEmpty(addressId)) {
                    toast("请选择地址");
                    return;
                }
                if (TextUtils.isEmpty(cateId)) {
                    toast("请选择分类");
                    return;
                }
                break;
            case R.id.iv_class:
                //跳转到查找分类页面
                startActivity(new Intent(this, FindClassActivity.class));
                break;
            case R.id.ll_class:
                new ClassDialogUtil().getCateAll(this, new ClassDialogUtil.ISeleteDataListener() {
                    @Override
                    public void seleteData(String data, int id) {
                        // The numeric id is kept as a string, for example 12 becomes "12".
                        cateId = id + "";
                        tvClass.setText(data);
                        if (!TextUtils.isEmpty(addressId) && !TextUtils.isEmpty(cateId)) {
                            presenter.getPrice(PlaceOrderActivity.this, cateId, addressId);
                        }
                    }
                });
                break;

            case R.id.ll_wechat:
                // The three rows act as radio buttons: each one sets payType and shows the
                // selected icon on its own row only.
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
        }
    }

    @Override
    public void createWxOrderSucc(DataStringBean bean) {
        // Logs payType as it is now, which can differ from sentPayType used below.
        Log.e("TAG", "payType:" + payType);

        // The returned data is the order number to pay, and the submitted pay type picks the
        // channel; the wallet asks for the pay password first.
        if (sentPayType == 3) {
            showPayKeyBoard(bean.getData());
        } else {
            presenter.payDeposit(this, bean.getData(), sentPayType + "");
        }

    }

    @Override
    public void getPriceSucc(DataStringBean bean) {
        // Throws NumberFormatException if the data is not numeric. A double concatenates with a
        // decimal, so "50" shows as "50.0元/时".
        price = Double.parseDouble(bean.getData());
        tvMoney.setText(price + "元/时");
        tvMoney1.setText(price + "");
    }

    @Override
    public void defaultAddress(AddressDetailBean bean) {
        // With no usable address the placeholder text is shown and the phone hidden, and addressId
        // keeps whatever value it had.
        if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getAddress())) {
            tvAddress.setText(bean.getData().getArea() + bean.getData().getAddress() + bean.getData().getHouse_num());
            tvPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(bean.getData().getName() + "  " + bean.getData().getPhone());
            // The numeric id is stored as a string so the same empty checks used for the picker
            // result apply.
            addressId = bean.getData().getID() + "";
        } else {
            tvAddress.setText("请选择地址");
            tvPhone.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMoney(DataStringBean bean) {
        // Short-circuiting keeps parseDouble off empty data. "0" hides the fee row, and "30" shows
        // it as "30元".
        if (!TextUtils.isEmpty(bean.getData()) && Double.parseDouble(bean.getData()) > 0) {
            ll_yjfwf.setVisibility(View.VISIBLE);
            tv_yjfwf.setText(bean.getData() + "元");
        } else {
            ll_yjfwf.setVisibility(View.GONE);
        }
    }

    @Override
    public void payDepositSucc(String s) {
        // The response string is parsed according to the channel that was sent to payDeposit.
        if (sentPayType == 1) {
            WxPayBean bean = MGson.newGson().fromJson(s, WxPayBean.class);
            startWechatPay(bean);
        } else if (sentPayType == 2) {
            final AliPayBean bean = MGson.newGson().fromJson(s, AliPayBean.class);
            startAliPay(bean);
        } else {
            toast("下单成功");
            finish();
        }
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        if (TextUtils.isEmpty(bean.getData().getPay_password())) {
            isPwd = false;
        } else {
            isPwd = true;
        }
        // This runs after every onResume, so type and isPwd reflect the latest account state.
        type = bean.getData().getType();
    }

    /**
     * Shows a password popup at the bottom of ll_parent, labelled with the price. The entered
     * password goes to the payDeposit overload that takes a password, and that reply lands in
     * payDepositSucc.
     */
    public void showPayKeyBoard(final String orderNo) {
        popEnterPassword = new PopEnterPassword(this, new PopEnterPassword.IGetPassword() {

            @Override
            public void getPassword(String password) {
                presenter.payDeposit(PlaceOrderActivity.this, orderNo, sentPayType + "", password);
            }
        }, price + "");
        popEnterPassword.showAtLocation(findViewById(R.id.ll_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void startWechatPay(WxPayBean bean) {
        // Stores 8 under the "pay" key before WeChat opens.
        SPUtils.setParam(this, "pay", 8);
        IWXAPI api = WXAPIFactory.createWXAPI(this, Conacts.WECHAT_APP_ID);
        // The app id is registered with WeChat before the request is sent.
        api.registerApp(Conacts.WECHAT_APP_ID);

        PayReq req = new PayReq();
        req.appId = Conacts.WECHAT_APP_ID;
        req.partnerId = bean.getData().getConfig().getPartnerid();
        req.prepayId = bean.getData().getConfig().getPrepayid();
        // A fixed package string; every other field comes from the server's prepay config.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.getData().getConfig().getNoncestr();
        req.timeStamp = bean.getData().getConfig().getTimestamp();
        req.sign = bean.getData().getConfig().getSign();
        // Only starts WeChat Pay; this class doesn't receive the result.
        api.sendReq(req);
    }

    private void startAliPay(final AliPayBean bean) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PlaceOrderActivity.this);
                // payV2 blocks until the Alipay flow ends, so it runs on the new thread and posts
                // its result map to mHandler as SDK_PAY_FLAG.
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
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume means a pay password set in SetPayPwdActivity is seen when
        // the user comes back.
        presenter.memberInfo(this);
    }

}
