/*
 * Shows one service order, fetched by the order number passed in the launching intent, and drives
 * every action the user can take on it at its current stage. Each onResume asks the presenter for
 * the member info, the narrative text and the order detail, and the presenter answers through the
 * ServiceOrderDetailView callbacks, which fill shared fields such as isPwd, phone, paytype and
 * serviceOrderDetailBean. serviceOrderDetail then switches panels and buttons on by the order's
 * status, work status and hang-up flag, and onViewClicked reads the same bean to choose an action
 * for each button. Payments go to the presenter first, and its success callbacks either launch the
 * WeChat or Alipay SDK or toast and reload the detail. The bound AMap MapView gets each lifecycle
 * call forwarded from the matching activity method.
 */
package cn.zalnovan.serviceuser.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.BargainListAdapter;
import cn.zalnovan.serviceuser.adapter.CommentImageAdapter;
import cn.zalnovan.serviceuser.adapter.ServiceSpecAdapter;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.base.BaseDialog;
import cn.zalnovan.serviceuser.bean.AliPayBean;
import cn.zalnovan.serviceuser.bean.AuthResult;
import cn.zalnovan.serviceuser.bean.BargainListBean;
import cn.zalnovan.serviceuser.bean.NarrativeBean;
import cn.zalnovan.serviceuser.bean.PayResult;
import cn.zalnovan.serviceuser.bean.ServiceOrderDetailBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.bean.WxPayBean;
import cn.zalnovan.serviceuser.mvp.presenter.ServiceOrderDetailPresenter;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.view.ServiceOrderDetailView;
import cn.zalnovan.serviceuser.utils.Conacts;
import cn.zalnovan.serviceuser.utils.PayDialogUtils;
import cn.zalnovan.serviceuser.utils.SPUtils;
import cn.zalnovan.serviceuser.utils.ScreenUtils;
import cn.zalnovan.serviceuser.utils.ShareDialogUtils;
import cn.zalnovan.serviceuser.utils.TextDialogUtils;
import cn.zalnovan.serviceuser.utils.TimeUtils;
import cn.zalnovan.serviceuser.widget.MapContainer;
import cn.zalnovan.serviceuser.widget.PopEnterPassword;
import cn.zalnovan.serviceuser.widget.RatingBar;
import cn.zalnovan.serviceuser.widget.RoundImageView;

import com.alipay.sdk.app.PayTask;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

/**
 * Acts as the view for ServiceOrderDetailPresenter: the presenter performs the network calls and
 * calls back into the overridden view methods below, most of which end by asking for the order
 * detail again so the screen is rebuilt from fresh server data.
 */
public class ServiceOrderDetailActivity extends BaseActivity<ServiceOrderDetailPresenter> implements ServiceOrderDetailView {

    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.mapContainer)
    MapContainer mapContainer;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_work_auth)
    TextView tvWorkAuth;
    @BindView(R.id.tv_work_name)
    TextView tvWorkName;
    @BindView(R.id.tv_work_name1)
    TextView tvWorkName1;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.iv_avatar1)
    CircleImageView ivAvatar1;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_item2)
    LinearLayout llItem2;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.tv_cha)
    TextView tvCha;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.rel_item)
    RelativeLayout relItem;
    @BindView(R.id.tv_item)
    TextView tvItem;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.ratingbar1)
    RatingBar ratingbar1;
    @BindView(R.id.tv_cha_time)
    TextView tvChaTime;
    @BindView(R.id.tv_cha1)
    TextView tvCha1;
    @BindView(R.id.ll_cha)
    LinearLayout llCha;
    @BindView(R.id.iv_thumb)
    RoundImageView ivThumb;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.ll_yjfw)
    LinearLayout ll_yjfw;
    @BindView(R.id.tv_danwei)
    TextView tv_danwei;
    @BindView(R.id.tv_yjfw)
    TextView tv_yjfw;
    @BindView(R.id.rv_spec)
    RecyclerView rvSpec;
    @BindView(R.id.tv_ptyh)
    TextView tvPtyh;
    @BindView(R.id.ll_kjje)
    LinearLayout llKjje;
    @BindView(R.id.tv_kjje)
    TextView tvKjje;
    @BindView(R.id.tv_kj_desc)
    TextView tvKjDesc;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.tv_creat_time)
    TextView tvCreatTime;
    @BindView(R.id.ll_paytype)
    LinearLayout llPaytype;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_item1)
    LinearLayout llItem1;
    @BindView(R.id.ll_item3)
    LinearLayout llItem3;
    @BindView(R.id.ll_item4)
    LinearLayout llItem4;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.tv_kan_money)
    TextView tvKanMoney;
    @BindView(R.id.tv_all)
    TextView tvAll;
    /**
     * Fed by bargainList with at most the first page the presenter asks for; the full list opens
     * in BargainListActivity.
     */
    private BargainListAdapter adapter;

    /**
     * Fetched lazily from mMapView the first time initMap runs, then reused for later calls.
     */
    private AMap aMap = null;
    private PopEnterPassword popEnterPassword;
    private PopEnterPassword popEnterPassword1;
    /**
     * True only when getUserInfo saw a non-empty pay password; the balance payment paths check it
     * before opening the password keyboard, and send the user to SetPayPwdActivity when it is
     * false.
     */
    private boolean isPwd = false;
    private View dialogView;
    private RadioGroup mRg;
    private RadioButton rbtn1;
    private RadioButton rbtn2;
    private RadioButton rbtn3;
    /**
     * The refund-reason dialog, built once in initView around dialogView and reused for every
     * refund request; refundApplySucc dismisses it.
     */
    private BaseDialog dialog;
    private EditText mContentEt;
    private TextView mNumTv;
    /**
     * Added to the typed length in the counter shown under the refund text box; no shown code
     * changes it from 0, so the counter equals the text length.
     */
    private int num = 0;
    public int mMaxNum = 300;
    /**
     * Copied from the order's pay_type at the end of each serviceOrderDetail; 1 leads to WeChat, 2
     * to Alipay, and any other value to the balance path in both the pay button and
     * servicePayOrder.
     */
    private int paytype = 0;
    /**
     * Pay type the user picked in the night-service-fee dialog, kept so payServeCostSucc knows
     * which SDK, if any, to launch with the server's reply.
     */
    private int fwfType = 0;
    private TextView mDescTv;
    /**
     * Read from the "orderNo" intent extra in initView and sent with every presenter call; it is
     * null if the extra is absent.
     */
    private String orderNo = "";
    private String reason = "";          //说明原因

    /**
     * Both spread fields are filled only in the status 1 branch of serviceOrderDetail and passed
     * on to PayPriceDifferenceActivity by the tv_cha button.
     */
    private String spread_time = "";        //补差支付时间
    private String price_spread = "";        //补差支付金额

    /**
     * Replaced by the errand price from narrative and shown in the refund dialog's note; stays "0"
     * until that callback arrives.
     */
    private String emptyPrice = "0";                //空单费
    /**
     * Customer-service number taken from getUserInfo; dialled from the left button while the
     * order's status is 1.
     */
    private String phone = "";                    //客服电话

    /**
     * Bargain countdown; created at most once per activity and cancelled and cleared in onDestroy.
     */
    private CountDownTimer cdt;

    /**
     * Message codes for mHandler: the Alipay thread posts SDK_PAY_FLAG, and SDK_AUTH_FLAG selects
     * the authorisation branch.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Stays null until the first serviceOrderDetail callback; after that it holds the latest
     * response, which the click handlers and password keyboards read for status, IDs, prices and
     * URLs.
     */
    private ServiceOrderDetailBean serviceOrderDetailBean = null;
    @Override
    protected ServiceOrderDetailPresenter initPresenter() {
        return new ServiceOrderDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The AMap MapView must get onCreate with the saved state before it is used; this relies
        // on the base class having inflated and bound the layout inside super.onCreate.
        mMapView.onCreate(savedInstanceState);

    }

    @Override
    protected int setView() {
        return R.layout.activity_service_order_detail;
    }

    @Override
    protected void initView() {
        setTitleWithBack("订单详情",0);
        // Order data is not loaded here; onResume requests it, so each return to the screen, for
        // example from a payment or password page, shows the current server state.
        orderNo = getIntent().getStringExtra("orderNo");
        mapContainer.setScrollView(scrollView);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new BargainListAdapter(this);
        recyclerView.setAdapter(adapter);

        // Inflated once with no parent; the views found in it are kept in fields so the radio
        // listener, text watcher and narrative callback can update the dialog before and while it
        // is shown.
        dialogView = LayoutInflater.from(this).inflate(R.layout.refund_reason_dialog_layout, null);
        mRg = dialogView.findViewById(R.id.radioGroup);
        mContentEt = dialogView.findViewById(R.id.et_content);
        rbtn1 = dialogView.findViewById(R.id.rbtn1);
        rbtn2 = dialogView.findViewById(R.id.rbtn2);
        rbtn3 = dialogView.findViewById(R.id.rbtn3);
        mNumTv = dialogView.findViewById(R.id.tv_num);
        mDescTv = dialogView.findViewById(R.id.desc);
        dialog = new BaseDialog.Builder(this)
                .setContentView(dialogView)
                .setWidth(ScreenUtils.getScreenWidth(this) - 60)
                .setAnimStyle(R.style.DialogBottomAnim)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(R.id.close_iv, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.tv_submit, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        // The chosen reason is always sent; typed text, if any, is appended after
                        // a full-width comma, so reason "A" with text "late" goes to the server as
                        // "A，late".
                        if (TextUtils.isEmpty(mContentEt.getText())) {
                            presenter.refundApply(ServiceOrderDetailActivity.this, orderNo, reason);
                        } else {
                            presenter.refundApply(ServiceOrderDetailActivity.this, orderNo,
                                    reason + "，" + mContentEt.getText().toString());
                        }
                    }
                })
                .create();

        // Seeds the reason with the first radio button's text, so a submit without touching the
        // group still sends a non-empty reason.
        reason = rbtn1.getText().toString();
        // Keeps reason in step with the checked button; an ID other than the three buttons leaves
        // the previous reason unchanged.
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.rbtn1:
                        reason = rbtn1.getText().toString();
                        break;
                    case R.id.rbtn2:
                        reason = rbtn2.getText().toString();
                        break;
                    case R.id.rbtn3:
                        reason = rbtn3.getText().toString();
                        break;
                }
            }
        });

        // Updates the character counter after each edit and keeps the box at no more than mMaxNum
        // characters.
        mContentEt.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with num 0 and 42 characters typed, the counter reads "42".
                int numt = num + s.length();

                mNumTv.setText(numt + "");
                selectionStart = mContentEt.getSelectionStart();
                selectionEnd = mContentEt.getSelectionEnd();
                // wordNum is the text onTextChanged saw for this edit; once it is longer than
                // mMaxNum, the character before the caret, plus any selection, is deleted and the
                // text is set back with the caret restored.
                if (wordNum.length() > mMaxNum) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    mContentEt.setText(s);
                    mContentEt.setSelection(tempSelection);
                }

            }
        });

    }

    /**
     * One handler for all bound buttons; apart from the two call icons, every case reads
     * serviceOrderDetailBean directly, so these buttons work on the data from the last detail
     * load.
     */
    @OnClick({R.id.tv_all,R.id.tv_left, R.id.tv_right, R.id.iv_call, R.id.iv_call1, R.id.tv_cha, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                Intent all = new Intent(this,BargainListActivity.class);
                all.putExtra("id",""+serviceOrderDetailBean.getData().getID());
                startActivity(all);
                break;

            case R.id.tv_left:
                // The left button's action depends only on status: 0 asks to cancel the order, and
                // 1 offers to dial the customer-service number from getUserInfo; other statuses do
                // nothing here.
                if (serviceOrderDetailBean.getData().getStatus() == 0) {                //待支付
                    new TextDialogUtils(this).showDialog("是否取消订单", new TextDialogUtils.OnSureClickListener() {
                        @Override
                        public void sureClick() {
                            presenter.serviceOrderCancel(ServiceOrderDetailActivity.this, orderNo);
                        }
                    });
                } else if (serviceOrderDetailBean.getData().getStatus() == 1) {         //代接单
                    // The DIAL intent opens the dialer with the number filled in and does not
                    // place the call.
                    new TextDialogUtils(this).showDialog("是否拨打电话", new TextDialogUtils.OnSureClickListener() {
                        @Override
                        public void sureClick() {
                            if (TextUtils.isEmpty(phone)) {
                                toast("手机号为空");
                            } else {
                                Intent intent = new Intent("android.intent.action.DIAL");
                                intent.setData(Uri.parse("tel:" + phone));
                                startActivity(intent);
                            }
                        }
                    });
                }
                break;
            case R.id.tv_right:
                // The hang-up flag is checked before status, matching serviceOrderDetail, which
                // relabels this button when the flag is 1 whatever the status.
                if (serviceOrderDetailBean.getData().getIs_hang_up() == 1) {            //申请重单
                    presenter.reissueOrder(this, orderNo);
                } else if (serviceOrderDetailBean.getData().getStatus() == 0) {       //待支付
                    // The balance asks for the pay password, which must be set first.
                    if (paytype == 1 || paytype == 2) {
                        // WeChat and Alipay orders skip the password: the presenter call has no
                        // password, and servicePayOrder later launches the SDK with the reply;
                        // every other pay type is treated as balance.
                        presenter.servicePayOrder(this, orderNo);
                    } else if (isPwd) {
                        showPayKeyBoard();
                    } else {
                        startActivity(new Intent(this, SetPayPwdActivity.class));
                    }
                } else if (serviceOrderDetailBean.getData().getStatus() == 1) {       //代接单   申请退款
                    // For status 1, work status 0 or 1 opens the refund-reason dialog, and any
                    // other work status opens ServiceCompleteActivity for the same order number.
                    if (serviceOrderDetailBean.getData().getWork_status() == 0 || serviceOrderDetailBean.getData().getWork_status() == 1) { //待接单 已接单
                        dialog.show();
                    } else {
                        Intent intent = new Intent(this, ServiceCompleteActivity.class);
                        intent.putExtra("orderNo", orderNo);
                        startActivity(intent);
                    }
                } else if (serviceOrderDetailBean.getData().getStatus() == 2 || serviceOrderDetailBean.getData().getStatus() == 3 || serviceOrderDetailBean.getData().getStatus() == 4) {        //已关闭/已拒绝/已退款    删除
                    // Deletion is offered only for statuses 2, 3 and 4, and only after a
                    // confirmation; on success serviceOrderDelete closes this screen.
                    new TextDialogUtils(this).showDialog("是否删除订单", new TextDialogUtils.OnSureClickListener() {
                        @Override
                        public void sureClick() {
                            presenter.serviceOrderDelete(ServiceOrderDetailActivity.this, orderNo);
                        }
                    });
                }

                break;
            case R.id.iv_call:
            case R.id.iv_call1:
                new TextDialogUtils(this).showDialog("是否拨打电话", new TextDialogUtils.OnSureClickListener() {
                    @Override
                    public void sureClick() {
                        // The only case that guards against a missing detail; it dials the
                        // worker's phone from worker_info, not the customer-service number.
                        if (serviceOrderDetailBean == null || TextUtils.isEmpty(serviceOrderDetailBean.getData().getWorker_info().getPhone())) {
                            toast("手机号为空");
                        } else {
                            Intent intent = new Intent("android.intent.action.DIAL");
                            intent.setData(Uri.parse("tel:" + serviceOrderDetailBean.getData().getWorker_info().getPhone()));
                            startActivity(intent);
                        }
                    }
                });
                break;
            case R.id.tv_cha:
                // Hands the order number and the spread amount and time from the status 1 branch
                // to the payment page; onResume reloads the order on return, so a paid spread
                // moves into the llCha row.
                Intent intent = new Intent(this, PayPriceDifferenceActivity.class);
                intent.putExtra("order_no", orderNo);
                intent.putExtra("spread_time", spread_time);
                intent.putExtra("price_spread", price_spread);
                startActivity(intent);
                break;
            case R.id.tv_share:
                ShareDialogUtils shareDialogUtils = new ShareDialogUtils(this);
                // The share dialog gets the order's bargain URL.
                shareDialogUtils.showDialog(serviceOrderDetailBean.getData().getBargain_url());
                break;
        }
    }


    /**
     * Rebuilds the whole screen from one response. It runs in a fixed order: the night-fee prompt,
     * the price-spread row, a panel and button layout per status, the hang-up override, then
     * fields shared by every status, and last the refund section. The bean is stored first because
     * the dialogs and click handlers opened from here read the field, not the parameter.
     */
    @Override
    public void serviceOrderDetail(final ServiceOrderDetailBean serviceOrderDetailBean) {
        this.serviceOrderDetailBean = serviceOrderDetailBean;
        // Prompts for the night service fee while it is unpaid and parses to more than 0; every
        // detail load repeats this check, so the prompt comes back on each resume until the fee is
        // paid.
        if (serviceOrderDetailBean.getData().getIs_pay_night_serve_cost() == 0 && !TextUtils.isEmpty(serviceOrderDetailBean.getData().getNight_service_cost()) && Double.parseDouble(serviceOrderDetailBean.getData().getNight_service_cost()) > 0) {
            new PayDialogUtils().showPayDialog(this, "夜间服务费", serviceOrderDetailBean.getData().getNight_service_cost(), new PayDialogUtils.OnPayListener() {
                @Override
                public void onPay(int paytype) {
                    // Pay type 3 is treated as balance and needs the password keyboard; any other
                    // choice goes straight to payServeCost without one.
                    fwfType = paytype;
                    // The balance asks for the pay password, which must be set first.
                    if (paytype != 3) {
                        presenter.payServeCost(ServiceOrderDetailActivity.this, orderNo, paytype + "");
                    } else if (isPwd) {
                        showPayKeyBoard1();
                    } else {
                        startActivity(new Intent(ServiceOrderDetailActivity.this, SetPayPwdActivity.class));
                    }
                }
            });
        }

        // The paid-spread row shows only when a spread amount exists and its paid flag is 1;
        // example: spread "15.00" with flag 1 shows "￥15.00" and the spread time.
        if (!TextUtils.isEmpty(serviceOrderDetailBean.getData().getPrice_spread()) && serviceOrderDetailBean.getData().getIs_pay_price_spread() == 1) {
            llCha.setVisibility(View.VISIBLE);
            tvCha1.setText("￥" + serviceOrderDetailBean.getData().getPrice_spread());
            tvChaTime.setText(serviceOrderDetailBean.getData().getSpread_time());
        } else {
            llCha.setVisibility(View.GONE);
        }

        // Status 0 shows the payment and bargain panels, with cancel on the left button and pay on
        // the right.
        if (serviceOrderDetailBean.getData().getStatus() == 0) {                        //待支付
            llItem.setVisibility(View.GONE);
            relItem.setVisibility(View.GONE);
            llItem1.setVisibility(View.VISIBLE);
            llItem2.setVisibility(View.VISIBLE);
            llKjje.setVisibility(View.VISIBLE);
            llItem3.setVisibility(View.GONE);
            tvItem.setVisibility(View.GONE);
            tvCha.setVisibility(View.GONE);
            tvLeft.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);

            tvLeft.setText("取消订单");
            tvRight.setText("立即支付");

            // Bargain time left is a string of whole seconds; an empty value or one of 0 or less
            // shows the ended text, hides sharing and sets the clock to 00:00:00.
            if (TextUtils.isEmpty(serviceOrderDetailBean.getData().getBargain_residue_time())) {
                tvKjDesc.setText("砍价已结束");
                tvShare.setVisibility(View.GONE);
                tvHour.setText("00");
                tvMinute.setText("00");
                tvSecond.setText("00");
            } else {

                if (Integer.parseInt(serviceOrderDetailBean.getData().getBargain_residue_time()) <= 0) {
                    tvKjDesc.setText("砍价已结束");
                    tvShare.setVisibility(View.GONE);
                    tvHour.setText("00");
                    tvMinute.setText("00");
                    tvSecond.setText("00");
                } else {
                    // A timer that already exists is kept, so later reloads neither restart nor
                    // correct a running countdown.
                    if (cdt == null) {
                        // Seconds become milliseconds with one tick per second; example: "3725"
                        // gives 3,725,000 ms, and each tick writes the hour, minute and second
                        // fields from the remaining time.
                        cdt = new CountDownTimer(1000 * Long.parseLong(serviceOrderDetailBean.getData().getBargain_residue_time()), 1000) {
                            // 参数依次为总时长,和计时的时间间隔
                            @Override
                            public void onTick(long millisUntilFinished) {
                                tvHour.setText(TimeUtils.getHourTime(millisUntilFinished));
                                tvMinute.setText(TimeUtils.getMinuteTime(millisUntilFinished));
                                tvSecond.setText(TimeUtils.getSecondTime(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                tvKjDesc.setText("砍价已结束");
                                tvShare.setVisibility(View.GONE);
                                tvHour.setText("00");
                                tvMinute.setText("00");
                                tvSecond.setText("00");
                            }
                        };
                        cdt.start();
                    }
                }
            }

            // Asks for page "1" with "3" items of the bargain list for this order's ID; the result
            // lands in bargainList.
            presenter.bargainList(this, serviceOrderDetailBean.getData().getID() + "", "1", "3");


        } else if (serviceOrderDetailBean.getData().getStatus() == 1) {                   //代接单
            // Status 1 hides the left button here; only the work status 3-and-above branch shows
            // it again, as "not satisfied".
            tvLeft.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
            // These copies feed the tv_cha button; other statuses leave the values from an earlier
            // load in place.
            price_spread = serviceOrderDetailBean.getData().getPrice_spread();
            spread_time = serviceOrderDetailBean.getData().getSpread_time();
            if (serviceOrderDetailBean.getData().getWork_status() == 0) {             //待接单
                llItem.setVisibility(View.GONE);
                relItem.setVisibility(View.GONE);
                llItem1.setVisibility(View.GONE);
                llItem2.setVisibility(View.GONE);
                llKjje.setVisibility(View.VISIBLE);
                llItem3.setVisibility(View.GONE);
                tvItem.setVisibility(View.VISIBLE);
                tvCha.setVisibility(View.GONE);

                tvRight.setText("申请退款");
            } else if (serviceOrderDetailBean.getData().getWork_status() == 1) {            //已接单
                tvCha.setVisibility(View.GONE);
                llItem.setVisibility(View.GONE);
                relItem.setVisibility(View.VISIBLE);
                llItem1.setVisibility(View.GONE);
                llItem2.setVisibility(View.GONE);
                llKjje.setVisibility(View.VISIBLE);
                llItem3.setVisibility(View.GONE);
                tvItem.setVisibility(View.GONE);
                // The spread-pay button shows when the spread text is anything but "0.00" and its
                // paid flag is 0; example: "20.00" with flag 0 shows it, while "0.00" or flag 1
                // hides it.
                if (!"0.00".equals(serviceOrderDetailBean.getData().getPrice_spread()) && serviceOrderDetailBean.getData().getIs_pay_price_spread() == 0) {
                    tvCha.setVisibility(View.VISIBLE);
                } else {
                    tvCha.setVisibility(View.GONE);
                }

                tvRight.setText("申请退款");
                Glide.with(this)
                        .setDefaultRequestOptions(
                                new RequestOptions()
                                        .centerCrop()
                                        .error(R.mipmap.default_avatar)
                                        .placeholder(R.mipmap.default_avatar)
                        )
                        .load(serviceOrderDetailBean.getData().getWorker_info().getHeadimg()).into(ivAvatar1);
                tvWorkName1.setText(serviceOrderDetailBean.getData().getWorker_info().getName());
                // The worker's rating arrives as text and is parsed to a float for the star bar;
                // text that is not a number throws NumberFormatException.
                ratingbar1.setStar(Float.parseFloat(serviceOrderDetailBean.getData().getWorker_info().getService_evaluate()));
                // initMap takes longitude first and latitude second, the reverse of LatLng's
                // order.
                initMap(serviceOrderDetailBean.getData().getWorker_info().getLongitude(), serviceOrderDetailBean.getData().getWorker_info().getLatitude());
            } else if (serviceOrderDetailBean.getData().getWork_status() == 2) {            //服务中
                llItem.setVisibility(View.VISIBLE);
                relItem.setVisibility(View.GONE);
                llItem1.setVisibility(View.GONE);
                llItem2.setVisibility(View.GONE);
                llKjje.setVisibility(View.VISIBLE);
                llItem3.setVisibility(View.GONE);
                tvItem.setVisibility(View.GONE);
                if (!"0.00".equals(serviceOrderDetailBean.getData().getPrice_spread()) && serviceOrderDetailBean.getData().getIs_pay_price_spread() == 0) {
                    tvCha.setVisibility(View.VISIBLE);
                } else {
                    tvCha.setVisibility(View.GONE);
                }

                tvRight.setVisibility(View.GONE);

                tvDesc.setText("工程师正在拼命维修中");
                Glide.with(this)
                        .setDefaultRequestOptions(
                                new RequestOptions()
                                        .centerCrop()
                                        .error(R.mipmap.default_avatar)
                                        .placeholder(R.mipmap.default_avatar)
                        )
                        .load(serviceOrderDetailBean.getData().getWorker_info().getHeadimg()).into(ivAvatar);
                tvWorkName.setText(serviceOrderDetailBean.getData().getWorker_info().getName());
                ratingbar.setStar(Float.parseFloat(serviceOrderDetailBean.getData().getWorker_info().getService_evaluate()));
                tvWorkAuth.setText("工程师");
            } else {                                                                            //待确认
                // Any work status other than 0, 1 or 2 lands here: the worker panel with
                // completion photos, left button "not satisfied", right button "confirm done".
                llItem.setVisibility(View.VISIBLE);
                relItem.setVisibility(View.GONE);
                llItem1.setVisibility(View.GONE);
                llItem2.setVisibility(View.GONE);
                llKjje.setVisibility(View.VISIBLE);
                llItem3.setVisibility(View.VISIBLE);
                tvItem.setVisibility(View.GONE);
                tvCha.setVisibility(View.GONE);

                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText("我不满意");
                tvRight.setText("确认完成");

                tvDesc.setText("工程师已完成您的订单");
                Glide.with(this)
                        .setDefaultRequestOptions(
                                new RequestOptions()
                                        .centerCrop()
                                        .error(R.mipmap.default_avatar)
                                        .placeholder(R.mipmap.default_avatar)
                        )
                        .load(serviceOrderDetailBean.getData().getWorker_info().getHeadimg()).into(ivAvatar);
                tvWorkName.setText(serviceOrderDetailBean.getData().getWorker_info().getName());
                ratingbar.setStar(Float.parseFloat(serviceOrderDetailBean.getData().getWorker_info().getService_evaluate()));
                tvWorkAuth.setText("工程师");

                // Completion photos in a four-column grid; nested scrolling is turned off so the
                // outer NestedScrollView does the scrolling.
                LinearLayoutManager manager = new GridLayoutManager(this, 4);
                recyclerView1.setLayoutManager(manager);
                recyclerView1.setAdapter(new CommentImageAdapter(this, serviceOrderDetailBean.getData().getEnd_images()));
                recyclerView1.setNestedScrollingEnabled(false);
            }
        } else if (serviceOrderDetailBean.getData().getStatus() == 2) {               //已完成
            // Status 2 shows the worker summary and completion photos, with delete as the only
            // button.
            llItem.setVisibility(View.VISIBLE);
            relItem.setVisibility(View.GONE);
            llItem1.setVisibility(View.GONE);
            llItem2.setVisibility(View.GONE);
            llKjje.setVisibility(View.VISIBLE);
            llItem3.setVisibility(View.VISIBLE);
            tvItem.setVisibility(View.GONE);
            tvCha.setVisibility(View.GONE);

            tvLeft.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);

            tvRight.setText("删除订单");
            tvDesc.setText("工程师已为您完成维修");
            Glide.with(this)
                    .setDefaultRequestOptions(
                            new RequestOptions()
                                    .centerCrop()
                                    .error(R.mipmap.default_avatar)
                                    .placeholder(R.mipmap.default_avatar)
                    )
                    .load(serviceOrderDetailBean.getData().getWorker_info().getHeadimg()).into(ivAvatar);
            tvWorkName.setText(serviceOrderDetailBean.getData().getWorker_info().getName());
            ratingbar.setStar(Float.parseFloat(serviceOrderDetailBean.getData().getWorker_info().getService_evaluate()));
            tvWorkAuth.setText("工程师");

            LinearLayoutManager manager = new GridLayoutManager(this, 4);
            recyclerView1.setLayoutManager(manager);
            recyclerView1.setAdapter(new CommentImageAdapter(this, serviceOrderDetailBean.getData().getEnd_images()));
            recyclerView1.setNestedScrollingEnabled(false);
        } else {                                                                        //已关闭/已拒绝/已退款
            // Statuses other than 0, 1 and 2 hide every panel; the delete button shows only when
            // refund_state is 2.
            llItem.setVisibility(View.GONE);
            relItem.setVisibility(View.GONE);
            llItem1.setVisibility(View.GONE);
            llItem2.setVisibility(View.GONE);
            llKjje.setVisibility(View.GONE);
            llItem3.setVisibility(View.GONE);
            tvItem.setVisibility(View.GONE);
            tvCha.setVisibility(View.GONE);
            tvLeft.setVisibility(View.GONE);
            // The right button's text is set below in both cases, so it reads "delete" whenever it
            // is visible.
            if (serviceOrderDetailBean.getData().getRefund_state() == 2) {      //已拒绝
                tvRight.setVisibility(View.VISIBLE);
            } else {
                tvRight.setVisibility(View.GONE);
            }

            tvRight.setText("删除订单");
        }

        // Applied after the status branches so it wins over their button setup: only the right
        // button shows, and onViewClicked sends it to reissueOrder.
        if (serviceOrderDetailBean.getData().getIs_hang_up() == 1) {            //申请过重单 剩下按钮 重新发布
            tvLeft.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("重新发起");
        }

        ratingbar.setClickable(false);
        ratingbar1.setClickable(false);
        tvTime.setText(serviceOrderDetailBean.getData().getAppoint_time());
        // Area, address and house number are joined with no separator, so spacing must come from
        // the server values.
        tvAddress.setText(serviceOrderDetailBean.getData().getAddress_info().getArea() + serviceOrderDetailBean.getData().getAddress_info().getAddress() + serviceOrderDetailBean.getData().getAddress_info().getHouse_num());
        tvPhone.setText(serviceOrderDetailBean.getData().getAddress_info().getName() + "  " + serviceOrderDetailBean.getData().getAddress_info().getPhone());
        Glide.with(this)
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .centerCrop()
                                .error(R.mipmap.default_rect)
                                .placeholder(R.mipmap.default_rect)
                )
                .load(serviceOrderDetailBean.getData().getServe_image()).into(ivThumb);
        tvTitle.setText(serviceOrderDetailBean.getData().getServe_title());
        tvSpec.setText("规格：" + serviceOrderDetailBean.getData().getSpec_name());
        tvMoney.setText(serviceOrderDetailBean.getData().getPrice_serve_single());
        tv_danwei.setText(serviceOrderDetailBean.getData().getUnit());
        tv_num.setText("X" + serviceOrderDetailBean.getData().getNum());
        // With one or more parts the list replaces the "choose" label; an empty list shows the
        // label instead.
        if (serviceOrderDetailBean.getData().getParts_name().size() > 0) {
            tvChoose.setVisibility(View.GONE);
            rvSpec.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            rvSpec.setLayoutManager(manager);
            rvSpec.setAdapter(new ServiceSpecAdapter(this, serviceOrderDetailBean.getData().getParts_name()));
        } else {
            tvChoose.setVisibility(View.VISIBLE);
            rvSpec.setVisibility(View.GONE);
        }

        tvPtyh.setText("-" + serviceOrderDetailBean.getData().getCoupon_amount());              //平台优惠
        tvKjje.setText("-" + serviceOrderDetailBean.getData().getBargain_amount());         //砍价金额
        tvKanMoney.setText("已砍价"+serviceOrderDetailBean.getData().getBargain_amount()+"元");                 //砍价砍了多少
        tvPayMoney.setText(serviceOrderDetailBean.getData().getPrice_total());
        tvRemark.setText(serviceOrderDetailBean.getData().getDescribe());

        // Only 1 and 2 get their own labels; any other pay type, including 0, is shown as balance.
        if (serviceOrderDetailBean.getData().getPay_type() == 1) {
            tvPaytype.setText("微信支付");
        } else if (serviceOrderDetailBean.getData().getPay_type() == 2) {
            tvPaytype.setText("支付宝支付");
        } else {
            tvPaytype.setText("余额支付");
        }

        tvNo.setText(serviceOrderDetailBean.getData().getOrder_no());
        tvCreatTime.setText(serviceOrderDetailBean.getData().getCreate_at());

        // An empty night-service cost is shown as "0" rather than as a blank.
        if (TextUtils.isEmpty(serviceOrderDetailBean.getData().getNight_service_cost())){
            tv_yjfw.setText("0");
        }else{
            tv_yjfw.setText(serviceOrderDetailBean.getData().getNight_service_cost());
        }

        // Set on every load, so the pay button and servicePayOrder always use the latest pay type
        // from the server.
        paytype = serviceOrderDetailBean.getData().getPay_type();


        //退款原因
        try {
            // An exception thrown anywhere in this block, for instance from a null refund object,
            // hides the refund section instead of stopping the rest of the screen.
            llItem4.setVisibility(View.VISIBLE);
            tvReason.setText("退款说明：" + serviceOrderDetailBean.getData().getRefund_info().getReason());

            LinearLayoutManager manager1 = new GridLayoutManager(this, 4);
            recyclerView2.setLayoutManager(manager1);
            recyclerView2.setAdapter(new CommentImageAdapter(this, serviceOrderDetailBean.getData().getRefund_info().getImages()));
            recyclerView2.setNestedScrollingEnabled(false);
        }catch (Exception e){
            llItem4.setVisibility(View.GONE);
        }
    }

    /**
     * 输入支付密码弹框
     */
    public void showPayKeyBoard() {
        // Balance payment for the order total; the entered password goes to servicePayOrder, and
        // the popup is anchored to the bottom of the rel_parent view.
        popEnterPassword = new PopEnterPassword(this, new PopEnterPassword.IGetPassword() {
            @Override
            public void getPassword(String psw) {
                presenter.servicePayOrder(ServiceOrderDetailActivity.this, orderNo, psw);
            }
        }, serviceOrderDetailBean.getData().getPrice_total());
        popEnterPassword.showAtLocation(this.findViewById(R.id.rel_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 输入支付密码弹框
     */
    public void showPayKeyBoard1() {
        // Same keyboard for the night fee, shown with the fee amount; the password is sent with
        // pay type "3", the balance choice in the fee dialog.
        popEnterPassword1 = new PopEnterPassword(this, new PopEnterPassword.IGetPassword() {
            @Override
            public void getPassword(String psw) {
                presenter.payServeCost(ServiceOrderDetailActivity.this, orderNo, "3", psw);
            }
        }, serviceOrderDetailBean.getData().getNight_service_cost());
        popEnterPassword1.showAtLocation(this.findViewById(R.id.rel_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void serviceOrderCancel() {
        // A cancelled order is reloaded, not closed, so the screen switches to the layout for its
        // new status.
        presenter.serviceOrderDetail(ServiceOrderDetailActivity.this, orderNo);
    }

    @Override
    public void serviceOrderDelete() {
        // After deletion the order no longer exists, so the screen closes instead of reloading.
        toast("删除成功");
        finish();
    }

    @Override
    public void refundApplySucc() {
        // Closes the reason dialog and reloads, which moves the order into its refund state.
        toast("提交成功");
        dialog.dismiss();
        presenter.serviceOrderDetail(ServiceOrderDetailActivity.this, orderNo);
    }


    @Override
    public void getUserInfo(UserInfoBean bean) {
        // Only whether a pay password exists is kept; its value is not stored.
        if (TextUtils.isEmpty(bean.getData().getPay_password())) {
            isPwd = false;
        } else {
            isPwd = true;
        }
        phone = bean.getData().getService_phone();
    }

    /**
     * The server reply is parsed by the order's pay type: 1 as WeChat pay parameters, 2 as an
     * Alipay order string; for balance the payment is already done, so the screen toasts and
     * reloads.
     */
    @Override
    public void servicePayOrder(String data) {
        if (paytype == 1) {
            startWechatPay(MGson.newGson().fromJson(data, WxPayBean.class));
        } else if (paytype == 2) {
            startAliPay(MGson.newGson().fromJson(data, AliPayBean.class));
        } else {
            toast("支付成功");
            presenter.serviceOrderDetail(ServiceOrderDetailActivity.this, orderNo);
        }
    }

    @Override
    public void bargainList(BargainListBean bean) {
        // Only the first three are asked for, so a full page of three shows the "all" link.
        if (bean.getData().size() <= 0){
            tvAll.setVisibility(View.GONE);
        }else if (bean.getData().size() < 3){
            tvAll.setVisibility(View.GONE);
        }else{
            tvAll.setVisibility(View.VISIBLE);
        }

        adapter.setList(bean.getData());
    }

    @Override
    public void narrative(NarrativeBean bean) {
        // The errand price is shown inside the refund dialog's note, so the dialog shows the
        // latest value whenever it opens after this callback.
        emptyPrice = bean.getData().getErrand_price();
        mDescTv.setText("注：距离服务时间不足2小时 将支付空单费（" + emptyPrice + "）元");
    }

    @Override
    public void payServeCostSucc(String data) {
        // Uses fwfType rather than paytype because the fee can be paid another way than the order;
        // WeChat goes through startWechatPay1, which differs from the order payment only in the
        // stored flag.
        if (fwfType == 1) {
            startWechatPay1(MGson.newGson().fromJson(data, WxPayBean.class));
        } else if (fwfType == 2) {
            startAliPay(MGson.newGson().fromJson(data, AliPayBean.class));
        } else {
            toast("支付成功");
            presenter.serviceOrderDetail(ServiceOrderDetailActivity.this, orderNo);
        }
    }

    @Override
    public void agreeUpdateTimeSucc() {
        // Reloads the detail so the screen shows the order after the update.
        presenter.serviceOrderDetail(ServiceOrderDetailActivity.this, orderNo);
    }

    @Override
    public void reissueOrderSucc() {
        // A reissued order is reloaded in place; its hang-up flag in the new data decides whether
        // the reissue button still shows.
        toast("发起成功");
        presenter.serviceOrderDetail(ServiceOrderDetailActivity.this, orderNo);
    }

    /**
     * 初始化AMap对象
     */
    private void initMap(double lng, double lat) {
        // The map object is fetched once and reused for later calls.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        LatLng latLng = new LatLng(lat, lng);
        aMap.getUiSettings().setZoomControlsEnabled(false);//去掉缩放按钮
        // Zoom 16 centres the camera close on the worker's position; zoom buttons are turned off
        // just above.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
        // Adds a marker with the bundled map icon decoded from resources; each call adds one more
        // marker.
        aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(
                                ServiceOrderDetailActivity.this.getResources(),
                                R.mipmap.icon_map))));
    }

    /**
     * 调起微信支付
     */
    private void startWechatPay(WxPayBean wxPayBean) {
        // Stores 5 under the "pay" key before launching, and startWechatPay1 stores 7, so code
        // that reads the key after the WeChat round trip can tell the two payments apart.
        SPUtils.setParam(this, "pay", 5);
        IWXAPI api = WXAPIFactory.createWXAPI(this, Conacts.WECHAT_APP_ID);
        api.registerApp(Conacts.WECHAT_APP_ID);
        PayReq request = new PayReq();
        request.appId = Conacts.WECHAT_APP_ID;
        request.partnerId = wxPayBean.getData().getConfig().getPartnerid();
        request.prepayId = wxPayBean.getData().getConfig().getPrepayid();
        // The SDK expects this fixed package value; the other signed fields come from the server
        // reply and are passed on unchanged.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayBean.getData().getConfig().getNoncestr();
        request.timeStamp = wxPayBean.getData().getConfig().getTimestamp();
        request.sign = wxPayBean.getData().getConfig().getSign();
        api.sendReq(request);
    }

    /**
     * 调起微信支付
     */
    private void startWechatPay1(WxPayBean wxPayBean) {
        // Stores 7 under the "pay" key, the only difference from startWechatPay.
        SPUtils.setParam(this, "pay", 7);
        IWXAPI api = WXAPIFactory.createWXAPI(this, Conacts.WECHAT_APP_ID);
        api.registerApp(Conacts.WECHAT_APP_ID);
        PayReq request = new PayReq();
        request.appId = Conacts.WECHAT_APP_ID;
        request.partnerId = wxPayBean.getData().getConfig().getPartnerid();
        request.prepayId = wxPayBean.getData().getConfig().getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayBean.getData().getConfig().getNoncestr();
        request.timeStamp = wxPayBean.getData().getConfig().getTimestamp();
        request.sign = wxPayBean.getData().getConfig().getSign();
        api.sendReq(request);
    }

    /**
     * 调起支付宝支付
     */
    private void startAliPay(final AliPayBean aliPayBean) {
        // Both the order payment and the night fee use this method; the server reply's config
        // string is handed to the Alipay SDK as is.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ServiceOrderDetailActivity.this);
                // payV2 blocks until the user finishes in the Alipay UI, so it runs on the new
                // thread below and its result map is sent back through mHandler.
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

    /**
     * Created as a field while the activity is built on the main thread, so handleMessage runs
     * there and can touch views and the presenter.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Only a "9000" status toasts and reloads; any other status leaves the
                        // screen as it is, without a message.
                        toast("支付成功");
                        presenter.serviceOrderDetail(ServiceOrderDetailActivity.this, orderNo);

                    }
                    break;
                }

                // Authorisation results are only logged; both outcomes write the same line.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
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
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle to the MapView before requesting data.
        mMapView.onResume();
        // The three requests are independent: user info sets isPwd and phone, narrative sets the
        // empty-order fee, and the detail rebuilds the screen.
        presenter.memberInfo(ServiceOrderDetailActivity.this);
        presenter.narrative(this);
        presenter.serviceOrderDetail(ServiceOrderDetailActivity.this, orderNo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Cancelling stops onTick from writing to the views of a destroyed activity; clearing the
        // field lets a new instance create its own timer.
        if (cdt != null) {
            cdt.cancel();
            cdt = null;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The MapView needs the pause forwarded to stop rendering while the screen is hidden.
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView save its own state into the same bundle it later reads in onCreate.
        mMapView.onSaveInstanceState(outState);
    }
}
