/*
 * Runs the screen where a user confirms a repair order is finished, rates it, writes a review,
 * attaches photos and pays. initView asks the presenter for the order detail and onResume asks for
 * member info; the callbacks repairOrderDetail and getUserInfo then fill in the prices, the
 * pay-password flag and the service phone. Pressing pay either submits at once, or first uploads
 * the photos through AliyunUploadFile and submits from handler; the balance method first opens a
 * password popup that follows the same two paths with the password added. The server reply reaches
 * repairOrderPay, which opens WeChat or Alipay, or ends the screen for the balance, according to
 * sentPayType.
 */
package cn.zalnovan.serviceuser.ui;

import android.content.Intent;
import android.net.Uri;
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
import cn.zalnovan.serviceuser.bean.AliPayBean;
import cn.zalnovan.serviceuser.bean.AuthResult;
import cn.zalnovan.serviceuser.bean.PayResult;
import cn.zalnovan.serviceuser.bean.RepairOrderDetailBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.bean.WxPayBean;
import cn.zalnovan.serviceuser.mvp.presenter.RepairCompletePresenter;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.view.RepairCompleteView;
import cn.zalnovan.serviceuser.utils.AliyunUploadFile;
import cn.zalnovan.serviceuser.utils.Conacts;
import cn.zalnovan.serviceuser.utils.GlideEngine;
import cn.zalnovan.serviceuser.utils.SPUtils;
import cn.zalnovan.serviceuser.utils.ScreenUtils;
import cn.zalnovan.serviceuser.utils.TextDialogUtils;
import cn.zalnovan.serviceuser.utils.TimeUtils;
import cn.zalnovan.serviceuser.widget.PopEnterPassword;
import cn.zalnovan.serviceuser.widget.RatingBar;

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

public class RepairCompleteActivity extends BaseActivity<RepairCompletePresenter> implements RepairCompleteView {

    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.et_content)
    EditText etContent;//评论内容
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.tv_ptyh)
    TextView tvPtyh;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_balance)
    ImageView ivBalance;
    @BindView(R.id.ll_yjfw)
    LinearLayout ll_yjfw;
    @BindView(R.id.tv_yjfw)
    TextView tv_yjfw;
    private PopEnterPassword popEnterPassword;
    /**
     * Set from the member info in getUserInfo, so it stays false until that reply arrives; while
     * false, a balance payment is turned away to SetPayPwdActivity.
     */
    private boolean isPwd = false;
    /**
     * Selected payment method: 1 WeChat (the default highlighted on entry), 2 Alipay, 3 balance.
     * On pay it is kept in sentPayType, which decides how the pay response is parsed in
     * repairOrderPay(String).
     */
    private int payType = 1;
    /**
     * Stays unchanged if the user taps another method while a request is pending, so the reply is
     * parsed for the method that was actually sent.
     */
    private int sentPayType = 1;
    /**
     * Starts at full marks and is replaced by the rating bar's float as text, e.g. a rating of 4
     * becomes "4.0".
     */
    private String star = "5";
    /**
     * Empty until an upload succeeds; handler then stores the uploaded address here and it is sent
     * with every later pay request.
     */
    private String url = "";
    private String couponId = "";//优惠卷id
    private String orderNo = "";
    /**
     * Amount after any coupon; it is shown in the balance password popup.
     */
    private String money = "";
    /**
     * Order total from the detail reply; each coupon is subtracted from this and not from money,
     * so choosing a second coupon replaces the first instead of stacking.
     */
    private String originalMoney = "";
    private String pwd = "";
    private String phone = "";
    private RepairOrderDetailBean repairOrderDetailBean = null;

    @Override
    protected RepairCompletePresenter initPresenter() {
        return new RepairCompletePresenter();
    }

    @Override
    protected void initView() {
        setTitleWithBack("确认完成", 0);
        // The order number from the "orderNo" extra feeds the detail request, the coupon screen
        // and every pay request.
        orderNo = getIntent().getStringExtra("orderNo");
        int reCount = 3;
        // Screen width minus 90dp of padding, split over three columns; e.g. 1080px wide at 3x
        // density gives (1080 - 270) / 3 = 270px per cell.
        int itemWidth = (ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 90)) / reCount;
        GridLayoutManager gridManager = new GridLayoutManager(this, reCount);

        mRv.setLayoutManager(gridManager);
        adapter = new ChoiceImageAdapter(this, itemWidth);
        mRv.setAdapter(adapter);

        // Placeholder entry kept at the head of the list; the pay paths read a size of 1 as "no
        // photos picked".
        selectList.add("defaultimage");
        adapter.addList(selectList);

        adapter.setImageOnClickListener(new ChoiceImageAdapter.ImageOnClickListener() {
            @Override
            public void onAddClick(int index) {
                openCallery();
            }

            @Override
            public void onCloseClick(int position) {
                // The adapter and selectList lose the same position so the two lists stay aligned.
                adapter.deleteList(position);
                selectList.remove(position);
            }
        });
        ratingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                star = "" + ratingCount;

            }
        });

        // The reply arrives in repairOrderDetail.
        presenter.repairOrderDetail(this, orderNo);
    }

    @OnClick({R.id.ll_wechat, R.id.ll_alipay, R.id.ll_balance, R.id.tv_pay, R.id.tv_manyi,R.id.ll_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_coupon:
                // Request code 0 routes the chosen coupon back to the first case of
                // onActivityResult.
                Intent intent = new Intent(this, MyCouponActivity.class);
                intent.putExtra("index",1);
                intent.putExtra("orderNo",orderNo);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_wechat:
                // Each of the three method cases sets payType and highlights only its own icon.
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
            case R.id.tv_pay:
                // A review text is needed before any payment path starts.
                if (TextUtils.isEmpty(etContent.getText())) {
                    toast("请输入评价内容");
                } else {
                    // The balance asks for the pay password, so one must be set first.
                    if (payType == 3 && !isPwd) {
                        // No payment is sent; when the user returns, onResume reloads member info
                        // so isPwd reflects the new password.
                        startActivity(new Intent(this, SetPayPwdActivity.class));
                        return;
                    }
                    sentPayType = payType;
                    // Only the placeholder is present, so submit straight away with the current
                    // url. The balance goes through the password popup, which submits itself.
                    if (payType == 3) {
                        showPayKeyBoard();
                    } else if (selectList.size() <= 1) {
                        presenter.repairOrderPay(this,
                                orderNo, payType + "",
                                etContent.getText().toString(),
                                url,
                                star,
                                couponId);
                    } else {
                        // With photos picked, they are uploaded first; on success a what=0 message
                        // hands the address to handler, which submits without a password, while a
                        // failure only shows a toast and sends no payment.
                        new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                            @Override
                            public void UploadSuccess(String url) {
                                // 上传成功后再向服务器提交
                                Message msg = Message.obtain();
                                msg.what = 0;
                                msg.obj = url;
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void Uploaddefeated(String msg) {
                                toast(msg);
                            }
                        }).getMoreSignedUrl(this, selectList);
                    }
                }
                break;
            case R.id.tv_manyi:
                // The phone comes from getUserInfo and is empty until the member info reply has
                // arrived.
                new TextDialogUtils(this).showDialog("是否拨打电话", new TextDialogUtils.OnSureClickListener() {
                    @Override
                    public void sureClick() {
                        //判断电话是否有值
                        if (TextUtils.isEmpty(phone)) {
                            toast("手机号为空");
                        } else {
                            // ACTION_DIAL opens the dialer with the number filled in and leaves
                            // placing the call to the user.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + phone);
                            intent.setData(data);
                            startActivity(intent);
                        }


                    }
                });
                break;
        }
    }




    @Override
    public void repairOrderDetail(RepairOrderDetailBean orderDetailBean) {
        this.repairOrderDetailBean = orderDetailBean;
        tvMoney.setText(orderDetailBean.getData().getPrice_hour() + "元/时");
        tvStartTime.setText(orderDetailBean.getData().getStart_time());
        tvEndTime.setText(orderDetailBean.getData().getEnd_time());
        if (!TextUtils.isEmpty(orderDetailBean.getData().getDuration())) {
            // The duration is read as seconds and turned into milliseconds for TimeUtils, e.g.
            // "5400" becomes 5,400,000; a non-numeric value makes parseLong throw.
            tvServiceTime.setText(TimeUtils.getOrderTime(Long.parseLong(orderDetailBean.getData().getDuration()) * 1000));
        }

        tvPayMoney.setText(orderDetailBean.getData().getPrice_total());

        // money and originalMoney both start at the total; a coupon later changes only money.
        money = orderDetailBean.getData().getPrice_total();
        originalMoney = orderDetailBean.getData().getPrice_total();
        tv_yjfw.setText(orderDetailBean.getData().getNight_service_cost()+"元");
    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        // A non-empty pay password on the account marks the balance method as usable.
        if (TextUtils.isEmpty(userInfoBean.getData().getPay_password())) {
            isPwd = false;
        } else {
            isPwd = true;
        }
        phone = userInfoBean.getData().getService_phone();

    }


    @Override
    public void repairOrderPay(String data) {
        // Branches on sentPayType, the method actually sent: 1 parses a WxPayBean, 2 an
        // AliPayBean, and any other value means the balance was charged by the server, so it
        // reports success and closes.
        if (sentPayType == 1) {
            startWechatPay(MGson.newGson().fromJson(data, WxPayBean.class));
        } else if (sentPayType == 2) {
            startAliPay(MGson.newGson().fromJson(data, AliPayBean.class));
        } else {
            toast("支付成功");
            finish();
        }
    }

    private ChoiceImageAdapter adapter;
    private ArrayList<LocalMedia> mReturnList = new ArrayList<>();
    private ArrayList<String> selectList = new ArrayList<>();

    /**
     * Opens the multi-select image picker; its result returns to onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    public void openCallery() {
        //参数很多，根据需要添加
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()) //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(9 - adapter.getItemCount() + 1) // 最大图片选择数量
                .minSelectNum(1) // 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .compress(true)    // 是否压缩
                .circleDimmedLayer(false)// 是否圆形裁剪
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    String money = data.getStringExtra("money");
                    // The coupon amount is subtracted from the original total, e.g. "100" minus
                    // "20" gives 80.0, shown as "80.0"; text that is not a number makes
                    // parseDouble throw.
                    Double finalMoney = Double.parseDouble(originalMoney) - Double.parseDouble(money);
                    tvPtyh.setText("-" + money);
                    couponId = data.getStringExtra("couponId");
                    tvPayMoney.setText("" + finalMoney);
                    this.money = String.valueOf(finalMoney);

                }
                break;
            case PictureConfig.CHOOSE_REQUEST:
                // Each picked image adds its compressed path if compression ran, otherwise its
                // cropped path, otherwise the source path.
                mReturnList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                if (mReturnList != null && mReturnList.size() > 0) {
                    for (LocalMedia media : mReturnList) {
                        String path;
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
                if (selectList != null && selectList.size() != 0) {
                    // The adapter is cleared and refilled with the whole list so it mirrors
                    // selectList, placeholder included.
                    adapter.clearList();
                    adapter.addList(selectList);
                } else {
                    Toast.makeText(this, "选择图片失败", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Shows a password popup for the current money; once a password is entered it takes the same
     * split as the pay button, calling the repairOrderPay overload that carries the password, or
     * uploading first and posting what=1 to handler.
     */
    public void showPayKeyBoard() {
        popEnterPassword = new PopEnterPassword(this, new PopEnterPassword.IGetPassword() {
            @Override
            public void getPassword(String password) {
                pwd = password;
                if (selectList.size() <= 1) {
                    presenter.repairOrderPay(RepairCompleteActivity.this,
                            orderNo, payType + "",
                            etContent.getText().toString(),
                            url,
                            star,
                            pwd,
                            couponId);
                } else {
                    new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                        @Override
                        public void UploadSuccess(String url) {
                            // 上传成功后再向服务器提交
                            Message msg = Message.obtain();
                            msg.what = 1;
                            msg.obj = url;
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void Uploaddefeated(String msg) {
                            toast(msg);
                        }
                    }).getMoreSignedUrl(RepairCompleteActivity.this, selectList);
                }

            }
        }, money);
        // Anchored to the bottom of the root layout ll_parent.
        popEnterPassword.showAtLocation(findViewById(R.id.ll_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Created on the main thread, so uploads report back here and the pay request and view updates
     * run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The photo list is reset to the placeholder before submitting; url keeps the uploaded
            // address, so a later pay tap sees only the placeholder and resends that address
            // without uploading again.
            adapter.clearList();
            selectList.clear();
            selectList.add("defaultimage");
            adapter.addList(selectList);
            // what=0 comes from the WeChat and Alipay upload path and what=1 from the balance
            // path, which also sends pwd.
            switch (msg.what) {
                case 0:
                    url = (String) msg.obj;
                    presenter.repairOrderPay(RepairCompleteActivity.this,
                            orderNo, sentPayType + "",
                            etContent.getText().toString(),
                            url,
                            star,
                            couponId);
                    break;
                case 1:
                    url = (String) msg.obj;
                    presenter.repairOrderPay(RepairCompleteActivity.this,
                            orderNo, sentPayType + "",
                            etContent.getText().toString(),
                            url,
                            star,
                            pwd,
                            couponId);
                    break;
            }
        }
    };

    //微信支付
    private void startWechatPay(WxPayBean wxPayBean) {
        // Stores 4 under the "pay" key in preferences before WeChat is opened.
        SPUtils.setParam(this, "pay", 4);
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, cn.zalnovan.serviceuser.utils.Conacts.WECHAT_APP_ID);
        // 将该app注册到微信
        msgApi.registerApp(cn.zalnovan.serviceuser.utils.Conacts.WECHAT_APP_ID);

        // Built from the prepay config returned by the server; "Sign=WXPay" is the fixed package
        // value the WeChat app pay request uses.
        PayReq request = new PayReq();
        request.appId = cn.zalnovan.serviceuser.utils.Conacts.WECHAT_APP_ID;
        request.partnerId = wxPayBean.getData().getConfig().getPartnerid();
        request.prepayId = wxPayBean.getData().getConfig().getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayBean.getData().getConfig().getNoncestr();
        request.timeStamp = wxPayBean.getData().getConfig().getTimestamp();
        request.sign = wxPayBean.getData().getConfig().getSign();
        // The activity stays open; this method does not wait for the payment outcome.
        msgApi.sendReq(request);
    }

    //支付宝支付
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Receives the Alipay result on the main thread; only status "9000" shows success and closes
     * the screen, and any other status leaves the user here.
     */
    private Handler mHandler = new Handler() {
        @Override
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
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        toast("支付成功");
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

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and sends the result map
     * to mHandler, where toast and finish can run.
     */
    private void startAliPay(AliPayBean aliPayBean) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RepairCompleteActivity.this);
                // The server's order string is passed as is; true lets the SDK show its loading
                // view.
                Map<String, String> result = alipay.payV2(aliPayBean.getData().getConfig(), true);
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
        // Reloaded on every resume so isPwd and the phone are current, including after returning
        // from SetPayPwdActivity.
        presenter.memberInfo(this);
    }

    @Override
    protected int setView() {
        return R.layout.activity_repair_complete;
    }
}
