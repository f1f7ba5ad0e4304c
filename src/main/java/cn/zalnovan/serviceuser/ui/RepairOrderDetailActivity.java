/*
 * Shows one repair order and offers the actions its state allows: cancelling with a refund reason,
 * phoning the worker or the agency, deleting the order, or reissuing a hung-up order. The order
 * number comes from the launching Intent. Each onResume asks the presenter for the order detail,
 * the user info and a narrative text. The presenter answers through the RepairOrderDetailView
 * callbacks below, which fill the page, record whether a pay password exists, and store the
 * empty-order fee. When repairOrderCancel receives a non-empty string, that string is used as an
 * order number, and the user pays the fee by WeChat, Alipay or balance. paytype carries the chosen
 * method from that choice to the repairOrderEmptyPay reply. A shared Timer drives a once-a-second
 * repair-time display, and every lifecycle call is forwarded to the AMap MapView.
 */
package cn.zalnovan.serviceuser.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.CommentImageAdapter;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.base.BaseDialog;
import cn.zalnovan.serviceuser.bean.AliPayBean;
import cn.zalnovan.serviceuser.bean.AuthResult;
import cn.zalnovan.serviceuser.bean.DataStringBean;
import cn.zalnovan.serviceuser.bean.NarrativeBean;
import cn.zalnovan.serviceuser.bean.PayResult;
import cn.zalnovan.serviceuser.bean.RepairOrderDetailBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.bean.WxPayBean;
import cn.zalnovan.serviceuser.mvp.presenter.RepairOrderDetailPresenter;
import cn.zalnovan.serviceuser.mvp.retrofit.MGson;
import cn.zalnovan.serviceuser.mvp.view.RepairOrderDetailView;
import cn.zalnovan.serviceuser.utils.Conacts;
import cn.zalnovan.serviceuser.utils.PayTypeDialogUtils;
import cn.zalnovan.serviceuser.utils.SPUtils;
import cn.zalnovan.serviceuser.utils.ScreenUtils;
import cn.zalnovan.serviceuser.utils.TextDialogUtils;
import cn.zalnovan.serviceuser.utils.TimeUtils;
import cn.zalnovan.serviceuser.widget.MapContainer;
import cn.zalnovan.serviceuser.widget.PopEnterPassword;
import cn.zalnovan.serviceuser.widget.RatingBar;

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
import java.util.Timer;
import java.util.TimerTask;

/**
 * The MVP view half of the order screen. BaseActivity takes the layout from setView and the
 * presenter from initPresenter, and the presenter calls back into the RepairOrderDetailView
 * methods implemented here.
 */
public class RepairOrderDetailActivity extends BaseActivity<RepairOrderDetailPresenter> implements RepairOrderDetailView {
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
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
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_creat_time)
    TextView tvCreatTime;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * An AMap map view; it only works if onCreate, onResume, onPause, onSaveInstanceState and
     * onDestroy are all forwarded to it, as the overrides below do.
     */
    @BindView(R.id.map)
    MapView mMapView;
    /**
     * Fetched from mMapView the first time initMap runs, then reused by later calls.
     */
    private AMap aMap = null;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_work_name)
    TextView tvWorkName;
    @BindView(R.id.tv_work_auth)
    TextView tvWorkAuth;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    /**
     * Given the scroll view in initView, so the map container and the NestedScrollView can share
     * touch handling.
     */
    @BindView(R.id.mapContainer)
    MapContainer mapContainer;
    @BindView(R.id.iv_avatar1)
    CircleImageView ivAvatar1;
    @BindView(R.id.tv_work_name1)
    TextView tvWorkName1;
    @BindView(R.id.ratingbar1)
    RatingBar ratingbar1;
    @BindView(R.id.rel_item1)
    RelativeLayout relItem1;
    @BindView(R.id.ll_item1)
    LinearLayout llItem1;
    @BindView(R.id.ll_item2)
    LinearLayout llItem2;
    @BindView(R.id.ll_item3)
    LinearLayout llItem3;
    @BindView(R.id.ll_item4)
    LinearLayout llItem4;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_ptyh)
    TextView tvPtyh;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_item)
    TextView tvItem;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_paytype)
    LinearLayout llPaytype;
    @BindView(R.id.ll_yjfw)
    LinearLayout ll_yjfw;
    @BindView(R.id.tv_yjfw)
    TextView tv_yjfw;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    /**
     * Created anew each time showPayKeyBoard runs.
     */
    private PopEnterPassword popEnterPassword;
    /**
     * Set by getUserInfo from whether the account has a pay password; read when balance is chosen
     * for the empty-order fee.
     */
    private boolean isPwd = false;
    private TextView mNumTv;
    private TextView mDescTv;
    private BaseDialog dialog;
    private View dialogView;
    private RadioGroup mRg;
    private RadioButton rbtn1, rbtn2, rbtn3;
    private EditText mContentEt;
    /**
     * Added to the typed length for the counter; nothing in this class changes it from 0, so the
     * counter shows the plain text length.
     */
    private int num = 0;
    /**
     * Character limit for the extra refund text; the TextWatcher in initView enforces it.
     */
    public int mMaxNum = 300;
    /**
     * Remembers the method picked in the pay dialog, so repairOrderEmptyPay can parse the server
     * reply as the matching type. It stays 0 until a choice is made.
     */
    private int paytype = 0;
    /**
     * The text of the checked refund-reason radio button; initView sets it to rbtn1's text so that
     * it has a value before any change.
     */
    private String reason = "";

    /**
     * Runs the repair-time counter task; onResume may replace it with a new Timer.
     */
    private Timer timer;
    private TimerTask timerTask;
    private String orderNo = "";
    /**
     * Empty-order fee shown in the pay dialog and the password popup. It stays "0" until
     * narrative() stores the server value.
     */
    private String emptyPrice = "0";
    /**
     * Null until the first detail arrives. The call buttons check for null, but the tv_right
     * branch of onViewClicked reads it directly, so it relies on a detail having loaded.
     */
    private RepairOrderDetailBean repairOrderDetailBean = null;

    @Override
    protected int setView() {
        return R.layout.activity_repair_order_detail;
    }

    @Override
    protected RepairOrderDetailPresenter initPresenter() {
        return new RepairOrderDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwards the saved state to the map view after super.onCreate, by which point mMapView
        // is expected to be bound.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitleWithBack("订单详情", 0);
        // getStringExtra yields null when the extra is absent, and that null is then sent with
        // every request.
        orderNo = getIntent().getStringExtra("orderNo");
        timer = new Timer();
        mapContainer.setScrollView(scrollView);
        // The refund-reason dialog is inflated once and reused. Its radio group, text box, counter
        // and note views are kept in fields, so later callbacks such as narrative() can update
        // them.
        dialogView = LayoutInflater.from(RepairOrderDetailActivity.this).inflate(R.layout.refund_reason_dialog_layout, null);
        mRg = dialogView.findViewById(R.id.radioGroup);
        mContentEt = dialogView.findViewById(R.id.et_content);
        rbtn1 = dialogView.findViewById(R.id.rbtn1);
        rbtn2 = dialogView.findViewById(R.id.rbtn2);
        rbtn3 = dialogView.findViewById(R.id.rbtn3);
        mNumTv = dialogView.findViewById(R.id.tv_num);
        mDescTv = dialogView.findViewById(R.id.desc);
        // The dialog is centred and 60 pixels narrower than the screen. The close icon only
        // dismisses it; submit sends the refund request, and the dialog is dismissed again in
        // maintainRefundApply once that request succeeds.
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
                        // With no extra text only the chosen reason is sent. Otherwise the reason
                        // and the text are joined by a full-width comma, e.g. reason "A" and text
                        // "B" are sent as "A，B".
                        if (TextUtils.isEmpty(mContentEt.getText())) {   //其他原因
                            presenter.maintainRefundApply(RepairOrderDetailActivity.this, orderNo, reason);
                        } else {
                            presenter.maintainRefundApply(RepairOrderDetailActivity.this, orderNo, reason + "，" + mContentEt.getText().toString());
                        }
                    }
                })
                .create();
        // The change listener fires only on later changes, so the default reason must match the
        // first button here.
        reason = rbtn1.getText().toString();
        // Keeps reason in step with the checked button. An id other than the three buttons leaves
        // it unchanged.
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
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
        // Updates the character counter after each edit and trims text that goes past mMaxNum.
        mContentEt.addTextChangedListener(new TextWatcher() {
            private CharSequence currentText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With num at 0 this is the current text length, e.g. 12 typed characters show
                // "12".
                int length = num + s.length();
                mNumTv.setText(length + "");  // 字数的实时更新
                selectionStart = mContentEt.getSelectionStart();
                selectionEnd = mContentEt.getSelectionEnd();
                // 判断字数，控制字数的长度
                if (currentText.length() > mMaxNum) {
                    // 删掉多余的字
                    s.delete(selectionStart - 1, selectionEnd);
                    // 获取光标索引的位置
                    int cursor = selectionEnd;
                    mContentEt.setText(s);
                    // 恢复光标位置
                    mContentEt.setSelection(cursor);
                }

            }
        });
    }

    @Override
    public void repairOrderDetail(RepairOrderDetailBean bean) {
        // Kept for the click handlers, which decide the right button's action from the same status
        // and hang-up flags.
        repairOrderDetailBean = bean;
        // This method runs again after every onResume and after a reissue. Each status branch
        // therefore sets the visibility of every section and both buttons itself, so nothing from
        // an earlier status survives.
        if (bean.getData().getStatus() == 0) { //待响应
            llItem1.setVisibility(View.GONE);
            if (bean.getData().getIs_receive() == 1) {//接单
                tvItem.setVisibility(View.GONE);
                relItem1.setVisibility(View.VISIBLE);
                // Glide shows the default avatar as placeholder and on error. The same request
                // setup is repeated for the other avatar below.
                Glide.with(this)
                        .setDefaultRequestOptions(new RequestOptions()
                                .centerCrop()
                                .error(R.mipmap.default_avatar)
                                .placeholder(R.mipmap.default_avatar))
                        .load(bean.getData().getWorker_info().getHeadimg())
                        .into(ivAvatar1);
                tvWorkName1.setText(bean.getData().getWorker_info().getName());
                // Float.parseFloat throws on a null or non-numeric evaluation string, so the star
                // value must be numeric text.
                ratingbar1.setStar(Float.parseFloat(bean.getData().getWorker_info().getService_evaluate()));
                // initMap takes longitude first and swaps the order when it builds the LatLng.
                initMap(bean.getData().getWorker_info().getLongitude(), bean.getData().getWorker_info().getLatitude());

            } else {//未接单
                tvItem.setVisibility(View.VISIBLE);
                relItem1.setVisibility(View.GONE);
            }
            llItem2.setVisibility(View.GONE);
            llItem3.setVisibility(View.GONE);
            llPaytype.setVisibility(View.GONE);
            tvLeft.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
            // For status 0 the right button reads as order cancellation; onViewClicked maps status
            // 0 to the confirm-then-reason dialog.
            tvRight.setText("取消订单");
        } else if (bean.getData().getStatus() == 1) {//已响应
            llItem1.setVisibility(View.VISIBLE);
            tvItem.setVisibility(View.GONE);
            relItem1.setVisibility(View.GONE);
            llItem2.setVisibility(View.GONE);
            llItem3.setVisibility(View.GONE);
            llPaytype.setVisibility(View.GONE);
            tvLeft.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
            // For status 1 the right button means "not satisfied", and onViewClicked turns it into
            // a call to the agency phone.
            tvRight.setText("我不满意");
            // The counter starts from the server duration in seconds and adds one second per tick.
            // For example, a duration of "90" first shows getOrderTime(90000), then
            // getOrderTime(91000). The task runs on the Timer thread and posts each text update to
            // the UI thread. A non-numeric duration makes Integer.parseInt throw.
            if (!TextUtils.isEmpty(bean.getData().getDuration())) {
                timerTask = new TimerTask() {
                    int cnt = Integer.parseInt(bean.getData().getDuration());

                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                tvDesc.setText("工程师已为您维修：" + TimeUtils.getOrderTime(cnt++ * 1000));
                            }
                        });
                    }
                };
                // First tick at once, then every 1000 ms. Each status-1 reload schedules another
                // task on the same timer.
                timer.schedule(timerTask, 0, 1000);
            }
            Glide.with(this)
                    .setDefaultRequestOptions(new RequestOptions()
                            .centerCrop()
                            .error(R.mipmap.default_avatar)
                            .placeholder(R.mipmap.default_avatar))
                    .load(bean.getData().getWorker_info().getHeadimg())
                    .into(ivAvatar);
            tvWorkName.setText(bean.getData().getWorker_info().getName());
            ratingbar.setStar(Float.parseFloat(bean.getData().getWorker_info().getService_evaluate()));
            tvWorkAuth.setText("工程师");
        } else if (bean.getData().getStatus() == 2) {//已完成
            llItem1.setVisibility(View.VISIBLE);
            tvItem.setVisibility(View.GONE);
            relItem1.setVisibility(View.GONE);
            llItem2.setVisibility(View.VISIBLE);
            llItem3.setVisibility(View.VISIBLE);
            llPaytype.setVisibility(View.VISIBLE);
            tvLeft.setVisibility(View.GONE);
            // The delete button shows only when refund_state is 2; its label is set either way.
            if (bean.getData().getRefund_state() == 2) {
                tvRight.setVisibility(View.VISIBLE);
            } else {
                tvRight.setVisibility(View.GONE);
            }
            tvRight.setText("删除订单");
            tvDesc.setText("工程师已为您完成维修");
            // The coupon amount is shown with a leading minus sign as a deduction.
            tvPtyh.setText("-" + bean.getData().getCoupon_amount());
            tvPayMoney.setText(bean.getData().getPrice_total());
            // Pay type 1 shows WeChat, 2 shows Alipay, and any other value shows balance.
            if (bean.getData().getPay_type() == 1) {
                tvPaytype.setText("微信支付");
            } else if (bean.getData().getPay_type() == 2) {
                tvPaytype.setText("支付宝支付");
            } else {
                tvPaytype.setText("余额支付");
            }

            // Completion photos in a 4-column grid. Nested scrolling is off so the outer
            // NestedScrollView does all the scrolling.
            GridLayoutManager manager = new GridLayoutManager(RepairOrderDetailActivity.this, 4);
            recyclerView1.setLayoutManager(manager);
            recyclerView1.setAdapter(new CommentImageAdapter(this, bean.getData().getEnd_images()));
            recyclerView1.setNestedScrollingEnabled(false);
            Glide.with(this)
                    .setDefaultRequestOptions(new RequestOptions()
                            .centerCrop()
                            .error(R.mipmap.default_avatar)
                            .placeholder(R.mipmap.default_avatar))
                    .load(bean.getData().getWorker_info().getHeadimg())
                    .into(ivAvatar);
            tvWorkName.setText(bean.getData().getWorker_info().getName());
            ratingbar.setStar(Float.parseFloat(bean.getData().getWorker_info().getService_evaluate()));
            tvWorkAuth.setText("工程师");
        } else if (bean.getData().getStatus() == 3) {
            llItem1.setVisibility(View.GONE);
            tvItem.setVisibility(View.GONE);
            relItem1.setVisibility(View.GONE);
            llItem2.setVisibility(View.GONE);
            llItem3.setVisibility(View.GONE);
            llPaytype.setVisibility(View.GONE);
            tvLeft.setVisibility(View.GONE);
            if (bean.getData().getRefund_state() == 2) {
                tvRight.setVisibility(View.VISIBLE);
            } else {
                tvRight.setVisibility(View.GONE);
            }
            tvRight.setText("删除订单");
        } else if (bean.getData().getStatus() == 4) {
            llItem1.setVisibility(View.GONE);
            tvItem.setVisibility(View.GONE);
            relItem1.setVisibility(View.GONE);
            llItem2.setVisibility(View.GONE);
            llItem3.setVisibility(View.GONE);
            llPaytype.setVisibility(View.GONE);
            tvLeft.setVisibility(View.GONE);
            if (bean.getData().getRefund_state() == 2) {
                tvRight.setVisibility(View.VISIBLE);
            } else {
                tvRight.setVisibility(View.GONE);
            }
            tvRight.setText("删除订单");
        } else if (bean.getData().getStatus() == 5) {
            llItem1.setVisibility(View.GONE);
            tvItem.setVisibility(View.GONE);
            relItem1.setVisibility(View.GONE);
            llItem2.setVisibility(View.GONE);
            llItem3.setVisibility(View.GONE);
            llPaytype.setVisibility(View.GONE);
            tvLeft.setVisibility(View.GONE);
            if (bean.getData().getRefund_state() == 2) {
                tvRight.setVisibility(View.VISIBLE);
            } else {
                tvRight.setVisibility(View.GONE);
            }
            tvRight.setText("删除订单");
        }
        // A hung-up order overrides any status-based button: the right button becomes reissue,
        // which onViewClicked checks before status.
        if (bean.getData().getIs_hang_up() == 1) {
            tvLeft.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("重新发起");
        }
        tvTime.setText(bean.getData().getAppoint_time());
        // Area, street address and house number are joined with no separator.
        tvAddress.setText(bean.getData().getAddress_info().getArea() + bean.getData().getAddress_info().getAddress() + bean.getData().getAddress_info().getHouse_num());
        tvPhone.setText(bean.getData().getAddress_info().getName() + "  " + bean.getData().getAddress_info().getPhone());
        tvClass.setText(bean.getData().getCate_name());
        tvMoney.setText(bean.getData().getPrice_hour() + "元/时");
        tvRemark.setText(bean.getData().getDescribe());
        // An empty or null night-service cost is shown as "0元".
        if (TextUtils.isEmpty(bean.getData().getNight_service_cost())) {
            tv_yjfw.setText("0元");
        } else {
            tv_yjfw.setText(bean.getData().getNight_service_cost() + "元");
        }
        GridLayoutManager manager = new GridLayoutManager(RepairOrderDetailActivity.this, 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(new CommentImageAdapter(this, bean.getData().getImages()));
        recyclerView.setNestedScrollingEnabled(false);
        tvNo.setText(bean.getData().getOrder_no());
        tvCreatTime.setText(bean.getData().getCreate_at());
        // The refund block shows only if the refund info and its fields can be read. Any exception
        // here, such as a null refund_info, hides it instead.
        try {
            llItem4.setVisibility(View.VISIBLE);
            tvReason.setText("退款说明：" + bean.getData().getRefund_info().getReason());
            GridLayoutManager manager1 = new GridLayoutManager(RepairOrderDetailActivity.this, 4);
            recyclerView2.setLayoutManager(manager1);
            recyclerView2.setAdapter(new CommentImageAdapter(this, bean.getData().getRefund_info().getImages()));
            recyclerView2.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            llItem4.setVisibility(View.GONE);
        }
    }

    @Override
    public void repairOrderDelete() {
        // On a successful delete the screen closes, since the order no longer exists.
        toast("删除成功");
        finish();
    }

    @Override
    public void repairOrderCancel(DataStringBean bean) {
        // An empty reply only reloads the detail. A non-empty reply is treated as an order number
        // that still owes the empty-order fee, which the pay dialog below collects.
        if (TextUtils.isEmpty(bean.getData())) {
            presenter.repairOrderDetail(this, orderNo);
        } else {
            PayTypeDialogUtils payTypeDialogUtils = new PayTypeDialogUtils();
            // The dialog shows emptyPrice, which stays "0" if narrative() has not answered yet.
            payTypeDialogUtils.showPayDialog(this, "支付空单费", emptyPrice, new PayTypeDialogUtils.OnPayListener() {
                @Override
                public void onPay(int payType) {
                    // Stored before any request, so repairOrderEmptyPay knows how to read the
                    // reply that follows.
                    paytype = payType;
                    // The balance asks for the pay password, which must be set first.
                    if (payType != 3) {
                        presenter.repairOrderEmptyPay(RepairOrderDetailActivity.this, bean.getData(), payType + "");
                    } else if (isPwd) {
                        showPayKeyBoard(bean.getData());
                    } else {
                        startActivity(new Intent(RepairOrderDetailActivity.this, SetPayPwdActivity.class));
                    }
                }
            });
        }
    }

    @Override
    public void narrative(NarrativeBean bean) {
        // Stores the fee for the pay dialog and password popup, and writes it into the note of the
        // refund-reason dialog.
        emptyPrice = bean.getData().getErrand_price();
        mDescTv.setText("注：距离服务时间不足2小时 将支付空单费（" + emptyPrice + "）元");
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        // Refreshed on every onResume, so coming back from SetPayPwdActivity picks up a newly set
        // password.
        if (TextUtils.isEmpty(bean.getData().getPay_password())) {
            isPwd = false;
        } else {
            isPwd = true;
        }
    }

    @Override
    public void repairOrderEmptyPay(String config) {
        // WeChat and Alipay replies are payment configs for their SDKs; the screen finishes after
        // those payments elsewhere. Any other paytype, i.e. balance, means the fee was already
        // paid with the request, so the screen closes here.
        if (paytype == 1) {
            WxPayBean wxPayBean = MGson.newGson().fromJson(config, WxPayBean.class);
            startWechatPay(wxPayBean);
        } else if (paytype == 2) {
            AliPayBean aliPayBean = MGson.newGson().fromJson(config, AliPayBean.class);
            startAliPay(aliPayBean);
        } else {
            toast("取消成功");
            finish();
        }
    }

    @Override
    public void reissueOrderSucc() {
        toast("发起成功");
        // Reloads so the page redraws for the reissued order's new state.
        presenter.repairOrderDetail(this, orderNo);
    }

    @Override
    public void maintainRefundApply() {
        toast("申请成功");
        // Closes the reason dialog before finishing.
        dialog.dismiss();
        finish();
    }

    /**
     * Both call icons dial the worker's phone after a confirmation. The right button is resolved
     * in this order: hang-up means reissue, status 1 dials the agency phone, status 2 or above
     * deletes after confirmation, and status 0 confirms and then opens the refund-reason dialog.
     */
    @OnClick({R.id.iv_call, R.id.tv_right, R.id.iv_call1, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_call:
            case R.id.iv_call1:
                TextDialogUtils textDialogUtils = new TextDialogUtils(this);
                textDialogUtils.showDialog("是否拨打电话", new TextDialogUtils.OnSureClickListener() {
                    @Override
                    public void sureClick() {
                        // Guards against no detail loaded yet and an empty worker phone.
                        if (repairOrderDetailBean == null || TextUtils.isEmpty(repairOrderDetailBean.getData().getWorker_info().getPhone())) {
                            toast("手机号为空");
                            return;
                        }
                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + repairOrderDetailBean.getData().getWorker_info().getPhone()));
                        startActivity(intent);
                    }
                });
                break;
            case R.id.tv_right:
                if (repairOrderDetailBean.getData().getIs_hang_up() == 1) {
                    presenter.reissueOrders(RepairOrderDetailActivity.this, orderNo);
                } else {
                    if (repairOrderDetailBean.getData().getStatus() == 1) {
                        TextDialogUtils textDialogUtils1 = new TextDialogUtils(this);
                        textDialogUtils1.showDialog("是否拨打电话", new TextDialogUtils.OnSureClickListener() {
                            @Override
                            public void sureClick() {
                                if (repairOrderDetailBean == null || TextUtils.isEmpty(repairOrderDetailBean.getData().getAgency_phone())) {
                                    toast("手机号为空");
                                    return;
                                }
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + repairOrderDetailBean.getData().getAgency_phone()));
                                startActivity(intent);
                            }
                        });
                    } else if (repairOrderDetailBean.getData().getStatus() >= 2) {
                        TextDialogUtils textDialogUtils2 = new TextDialogUtils(this);
                        textDialogUtils2.showDialog("是否删除订单", new TextDialogUtils.OnSureClickListener() {
                            @Override
                            public void sureClick() {
                                presenter.repairOrderDelete(RepairOrderDetailActivity.this, orderNo);
                            }
                        });
                    } else if (repairOrderDetailBean.getData().getStatus() == 0) {
                        TextDialogUtils textDialogUtils2 = new TextDialogUtils(this);
                        textDialogUtils2.showDialog("是否取消订单", new TextDialogUtils.OnSureClickListener() {
                            @Override
                            public void sureClick() {
                                // Cancelling a waiting order goes through the refund-reason
                                // dialog, whose submit calls maintainRefundApply.
                                dialog.show();
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Centres the camera on the worker at zoom level 16 with the built-in zoom buttons hidden, and
     * adds a marker there. Each call adds another marker; earlier ones are kept.
     */
    private void initMap(double lng, double lat) {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        Log.e("TAG", "lng:" + lng);
        Log.e("TAG", "lat:" + lat);
        LatLng latLng = new LatLng(lat, lng);
        aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏地图放大缩小按钮
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        aMap.addMarker(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_map))));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // The cancel() in the condition already stops a repeating count. The inner block, which
        // also replaces the Timer, runs only when cancel() returns false, as for a task that was
        // already cancelled.
        if (timerTask != null) {
            if (!timerTask.cancel()) {
                timerTask.cancel();
                timer.cancel();
                // The reloaded detail may schedule a new count, which a cancelled Timer refuses.
                timer = new Timer();
            }
        }
        // All three requests are repeated on every resume, so returning from payment or password
        // screens refreshes the order, the pay-password flag and the fee.
        presenter.repairOrderDetail(RepairOrderDetailActivity.this, orderNo);
        presenter.memberInfo(this);
        presenter.narrative(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // The final timer.cancel() always stops the Timer thread, whatever the branch above did.
        if (timerTask != null) {
            if (!timerTask.cancel()) {
                timerTask.cancel();
                timer.cancel();
            }
        }
        timer.cancel();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * The popup shows the fee. Once a password is entered, it sends the empty-order payment with
     * pay type "3" and that password. The popup is anchored at the bottom centre of the rel_parent
     * view.
     */
    public void showPayKeyBoard(String order_no) {
        popEnterPassword = new PopEnterPassword(this, new PopEnterPassword.IGetPassword() {
            @Override
            public void getPassword(String passWord) {
                presenter.repairOrderEmptyPay(RepairOrderDetailActivity.this, order_no, "3", passWord);
            }
        }, emptyPrice);
        popEnterPassword.showAtLocation(RepairOrderDetailActivity.this.findViewById(R.id.rel_parent),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void startWechatPay(WxPayBean payBean) {
        // Writes the value 6 under key "pay" before handing off to WeChat.
        SPUtils.setParam(RepairOrderDetailActivity.this, "pay", 6);
        // Registers the app id with the WeChat SDK, then fills PayReq from the server's config.
        // "Sign=WXPay" is the fixed package value the WeChat SDK expects for app payments. sendReq
        // returns without waiting for a payment result.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, Conacts.WECHAT_APP_ID);
        wxapi.registerApp(Conacts.WECHAT_APP_ID);
        PayReq request = new PayReq();
        request.appId = Conacts.WECHAT_APP_ID;
        request.partnerId = payBean.getData().getConfig().getPartnerid();
        request.prepayId = payBean.getData().getConfig().getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payBean.getData().getConfig().getNoncestr();
        request.timeStamp = payBean.getData().getConfig().getTimestamp();
        request.sign = payBean.getData().getConfig().getSign();
        wxapi.sendReq(request);
    }

    /**
     * Message codes for mHandler; only SDK_PAY_FLAG is sent in this class.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;

    private void startAliPay(AliPayBean aliPayBean) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RepairOrderDetailActivity.this);
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread.
                // Its result map goes back to the main thread through mHandler.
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
     * Created while the activity is constructed, so it is bound to the main looper, and
     * handleMessage can safely update the UI and call finish.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult reads the status and result fields from the SDK's map.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        toast("取消成功");
                        // Any status other than "9000" does nothing, so the screen stays open and
                        // the fee stays unpaid.
                        finish();
                    }
                    break;
                }
                // No code in this class posts this code; the branch only logs the status.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Log.e("TAG", "resultStatus:" + resultStatus);
                    } else {
                        Log.e("TAG", "resultStatus:" + resultStatus);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
