/*
 * Drives the home screen. The presenter loads home data on every resume and on pull-to-refresh,
 * and getDataSucc fills the banner, category pages of eight, advert grid, notice marquee and a
 * coupon dialog built at most once. A one-shot AMap location fills the address label, which a
 * result from ChoiceAddressActivity can overwrite. Other presenter callbacks open one dialog per
 * hung-up order or per changed service time. Agreeing to a time change stores orderNo, and
 * agreeUpdateTime or agreeUpdateTimeSucc later read it to open the matching detail screen. coupon,
 * dialog, orderNo and poiName are the state shared between these callbacks.
 */
package cn.zalnovan.serviceuser.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.HomeAdapter;
import cn.zalnovan.serviceuser.adapter.HomeDialogAdapter;
import cn.zalnovan.serviceuser.base.BaseDialog;
import cn.zalnovan.serviceuser.base.BaseFragment;
import cn.zalnovan.serviceuser.bean.HangUpOrderBean;
import cn.zalnovan.serviceuser.bean.HomeBean;
import cn.zalnovan.serviceuser.bean.UpdateTimeOrderBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.mvp.presenter.HomePresenter;
import cn.zalnovan.serviceuser.mvp.view.HomeView;
import cn.zalnovan.serviceuser.ui.ChoiceAddressActivity;
import cn.zalnovan.serviceuser.ui.LoginCenterActivity;
import cn.zalnovan.serviceuser.ui.MoreCategoryActivity;
import cn.zalnovan.serviceuser.ui.MyCouponActivity;
import cn.zalnovan.serviceuser.ui.NoticeListActivity;
import cn.zalnovan.serviceuser.ui.PlaceOrderActivity;
import cn.zalnovan.serviceuser.ui.RefuseReasonActivity;
import cn.zalnovan.serviceuser.ui.RepairOrderDetailActivity;
import cn.zalnovan.serviceuser.ui.SearchActivity;
import cn.zalnovan.serviceuser.ui.ServiceOrderDetailActivity;
import cn.zalnovan.serviceuser.ui.WebViewActivity;
import cn.zalnovan.serviceuser.utils.FormatValidationUtils;
import cn.zalnovan.serviceuser.utils.RecyclerItemDecoration;
import cn.zalnovan.serviceuser.utils.SPUtils;
import cn.zalnovan.serviceuser.utils.ScreenUtils;
import cn.zalnovan.serviceuser.widget.ClassHolderView;
import cn.zalnovan.serviceuser.widget.ImageHolderView;
import cn.zalnovan.serviceuser.widget.MarqueeTextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView, AMapLocationListener {

    /**
     * Created empty in initView and filled only when getDataSucc receives a non-empty advert list.
     */
    private HomeAdapter adapter;

    @BindView(R.id.convenientBanner)
    ConvenientBanner banner;
    @BindView(R.id.classCb)
    ConvenientBanner classCb;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_yhtj)
    LinearLayout ll_yhtj;
    @BindView(R.id.marquee)
    MarqueeTextView marquee;

    /**
     * Created lazily together with mLocationOption in initLocation and reused on later calls.
     */
    public AMapLocationClient mlocationClient;
    /**
     * Stays 0 unless the coupon dialog's use button was tapped; closeCoupon reads it to decide
     * whether to open MyCouponActivity.
     */
    private int coupon = 0;
    /**
     * Once set it is never cleared, so later loads never build or show the coupon dialog again for
     * this fragment instance.
     */
    private BaseDialog dialog;

    /**
     * Holds only the most recently agreed order, because both detail-opening callbacks read this
     * single field.
     */
    private String orderNo = "";
    @Override
    protected HomePresenter initPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initView(View view) {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        mRv.setLayoutManager(manager);
        mRv.addItemDecoration(new RecyclerItemDecoration(20,2));
        adapter = new HomeAdapter(getContext());
        mRv.setAdapter(adapter);

        // The refresh only calls presenter.index, and the spinner is stopped in getDataSucc.
        mRefresh.setEnableLoadMore(false);//关闭上拉加载
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.index(getContext());
            }
        });

        // Runs after the views are bound, because the location result writes into tv_address.
        initLocation();
    }


    /**
     * Pages turn automatically every 3000 ms and loop.
     */
    private void initBanner(List<HomeBean.DataBean.BannerBean> list) {
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new ImageHolderView(itemView, getContext());
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner;
            }//这是图片的布局
        }, list)
                .setPageIndicator(new int[]{R.drawable.banner_indicator_noselect, R.drawable.banner_indicator_select})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(3000)
                .setPointViewVisible(true)
                .setCanLoop(true)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // An empty URL does nothing. A URL containing "http" opens through the
                        // system VIEW intent, and any other value is parsed as an integer category
                        // id, so a non-numeric value throws NumberFormatException.
                        if (!TextUtils.isEmpty(list.get(position).getUrl())) {
                            if (list.get(position).getUrl().contains("http")) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(list.get(position).getUrl());
                                intent.setData(content_url);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getContext(), MoreCategoryActivity.class);
                                intent.putExtra("id", Integer.parseInt(list.get(position).getUrl()));
                                startActivity(intent);
                            }
                        }
                    }
                });
    }

    /**
     * Each inner list is one page of at most eight categories; initView does not fill it, only
     * initClass rebuilds it.
     */
    private List<List<HomeBean.DataBean.CateBean>> cateList = new ArrayList<>();

    private void initClass(List<HomeBean.DataBean.CateBean> list) {

        // Clearing first keeps a reload from appending pages after the previous ones.
        if (cateList.size() > 0)
            cateList.clear();
        getListData(list);
        classCb.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new ClassHolderView(itemView, getContext());
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_home_class;
            }
        }, cateList)
                .setPageIndicator(new int[]{R.drawable.banner_indicator_noselect, R.drawable.banner_indicator_select})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setCanLoop(false)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                });
        // The indicator dots are shown only when the categories span more than one page.
        if (cateList.size() > 1) {
            classCb.setPointViewVisible(true);
        } else {
            classCb.setPointViewVisible(false);
        }
    }

    // 分类按每页 8 个拆分成多页
    private void getListData(List<HomeBean.DataBean.CateBean> list) {
        // Recursively takes the first eight items, removes them from the given list and recurses
        // on the rest. For example, 19 items give pages of 8, 8 and 3, while exactly 8 give one
        // page and an empty list gives one empty page. removeAll mutates the list it is given and
        // drops every element equal to one of the eight, wherever it appears.
        if (list.size() > 8) {
            List<HomeBean.DataBean.CateBean> l = new ArrayList<>();
            for (int i = 0; i < 8; i++) {
                l.add(list.get(i));
            }
            list.removeAll(l);
            cateList.add(l);
            getListData(list);
        } else {
            // The final page is the remaining list object itself.
            cateList.add(list);
        }
    }

    @Override
    public void getDataSucc(HomeBean bean) {
        // Stops the pull-to-refresh spinner; on a load started by onResume there is no spinner to
        // stop.
        mRefresh.finishRefresh();
        initBanner(bean.getData().getBanner());
        initClass(bean.getData().getCate());


        // When the advert list is empty the section is hidden and the adapter keeps whatever list
        // it had before.
        if (bean.getData().getAdvert().size() > 0) {
            ll_yhtj.setVisibility(View.VISIBLE);
            adapter.setList(bean.getData().getAdvert());
        } else {
            ll_yhtj.setVisibility(View.GONE);
        }

        // Tapping a notice opens WebViewActivity with index 2 and the notice's id.
        marquee.setTextArraysAndClickListener(bean.getData().getNotice(), new MarqueeTextView.MarqueeTextViewClickListener() {
            @Override
            public void onClick(int id, String title) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("index", 2);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });


        // The dialog is built only when coupons exist and none was built earlier, so a refresh on
        // resume doesn't stack repeat dialogs.
        if (bean.getData().getCoupon_list().size() > 0 && dialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_home, null);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            HomeDialogAdapter homeDialogAdapter = new HomeDialogAdapter(getContext(), bean.getData().getCoupon_list());
            recyclerView.setAdapter(homeDialogAdapter);
            dialog = new BaseDialog.Builder(getContext())
                    .setContentView(view)
                    .setWidth(ScreenUtils.dp2px(getContext(), 333))// dp
                    .setAnimStyle(R.style.DialogBottomAnim)
                    .setOnClickListener(R.id.tv_use, new BaseDialog.OnClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog, View v) {
                            // The flag is set before cancel, so the dismiss listener's presenter
                            // call and the later closeCoupon callback already see it.
                            coupon = 1;
                            dialog.cancel();
                        }
                    })
                    .setOnClickListener(R.id.iv_close, new BaseDialog.OnClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog, View view) {
                            dialog.cancel();
                        }
                    }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Every dismissal, from either button or otherwise, asks the presenter
                            // to close the coupon.
                            presenter.closeCoupon(getContext());
                        }
                     }).create();
            if (!dialog.isShowing()) dialog.show();
        }


    }

    @Override
    public void closeCoupon() {
        toast("领取成功");
        // Only a dismissal through the use button navigates; the close button leaves coupon at 0
        // and just shows the toast.
        if (coupon == 1) {
            startActivity(new Intent(getContext(), MyCouponActivity.class));
        }
    }

    @OnClick({R.id.iv_xiadan, R.id.tv_address, R.id.ll_search, R.id.iv_notice_more, R.id.iv_thumb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_xiadan:
                // Without a stored token the user is sent to the login screen instead of the order
                // form.
                String token = (String) SPUtils.getParam(getContext(), "token", "");
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(getContext(), LoginCenterActivity.class));
                    return;
                }

                startActivity(new Intent(getContext(), PlaceOrderActivity.class));
                break;
            case R.id.tv_address:
                // Request code 0 is the one onActivityResult checks for the chosen address.
                startActivityForResult(new Intent(getContext(), ChoiceAddressActivity.class), 0);
                break;
            case R.id.ll_search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.iv_notice_more:
                startActivity(new Intent(getContext(), NoticeListActivity.class));
                break;
            case R.id.iv_thumb:
                break;
        }
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        // Type 2 blocks ordering with a toast; any other type opens the order form.
        if (bean.getData().getType() == 2) {
            toast("暂时无法下单");
        } else {
            startActivity(new Intent(getContext(), PlaceOrderActivity.class));
        }
    }

    @Override
    public void hangUpOrder(HangUpOrderBean bean) {
        // Opens one dialog per hung-up order, all shown at once.
        for (int i = 0; i < bean.getData().size(); i++) {
            // A final copy of i is needed because the anonymous listener captures it, and i itself
            // changes as the loop runs.
            final int index = i;
            BaseDialog.Builder builder = new BaseDialog.Builder(getContext())
                    .setContentView(R.layout.dialog_gq_order)// 设置弹窗布局
                    .setWidth(ScreenUtils.getScreenWidth(getContext()) - 100)
                    .setAnimStyle(R.style.DialogBottomAnim)// 设置弹窗动画
                    .setGravity(Gravity.CENTER)
                    .setText(R.id.tv_no, bean.getData().get(i).getOrder_no())
                    .setText(R.id.tv_type, bean.getData().get(i).getServe_name())
                    .setText(R.id.tv_money, bean.getData().get(i).getPrice_total() + "元")
                    .setText(R.id.tv_name, bean.getData().get(i).getWorker_name())
                    .setOnClickListener(R.id.tv_call, new BaseDialog.OnClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog, View view) {
                            dialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            // ACTION_DIAL only opens the dialer with the number filled in; it does
                            // not place the call.
                            Uri data = Uri.parse("tel:" + bean.getData().get(index).getWorker_phone());
                            intent.setData(data);
                            startActivity(intent);
                        }
                    });
            // The phone text is set only when the number passes isMobileNO, shown in getPhone's
            // format; otherwise the layout's own text stays.
            if (FormatValidationUtils.isMobileNO(bean.getData().get(i).getWorker_phone())) {
                builder.setText(R.id.tv_phone, FormatValidationUtils.getPhone(bean.getData().get(i).getWorker_phone()));
            }
            builder.show();
        }

    }

    @Override
    public void updateTimeOrder(UpdateTimeOrderBean bean) {
        // Opens one dialog per order whose service time was changed.
        for (int i = 0; i < bean.getData().size(); i++) {
            final int index = i;
            new BaseDialog.Builder(getContext())
                    .setContentView(R.layout.dialog_update_time)// 设置弹窗布局
                    .setWidth(ScreenUtils.getScreenWidth(getContext()) - 100)
                    .setAnimStyle(R.style.DialogBottomAnim)// 设置弹窗动画
                    .setGravity(Gravity.CENTER)
                    .setText(R.id.sure, "拒绝")
                    .setText(R.id.close, "同意")
                    .setText(R.id.money, "夜间服务费：" + bean.getData().get(i).getNight_service_cost() + "元")
                    .setText(R.id.text, "工程师已将服务时间修改为" + bean.getData().get(i).getAppoint_time() + "\n您是否同意修改？")
                    .setOnClickListener(R.id.sure, new BaseDialog.OnClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog, View v) {
                            dialog.dismiss();
                            Intent intent = new Intent(getContext(), RefuseReasonActivity.class);
                            // RefuseReasonActivity gets the table type and order number to know
                            // which order is being refused.
                            intent.putExtra("type", bean.getData().get(index).getTable_type());
                            intent.putExtra("orderNo", bean.getData().get(index).getOrder_no());
                            startActivity(intent);
                        }
                    }).setOnClickListener(R.id.close, new BaseDialog.OnClickListener() {
                @Override
                public void onClick(BaseDialog dialog, View view) {
                    dialog.dismiss();
                    // Stored before the request so the success callback can open this order's
                    // detail screen.
                    orderNo = bean.getData().get(index).getOrder_no();
                    // Table type 1 calls agreeUpdateTime; any other value calls agreeUpdateTimes.
                    if(bean.getData().get(index).getTable_type()==1){
                        presenter.agreeUpdateTime(getContext(), bean.getData().get(index).getOrder_no());
                    }else {
                        presenter.agreeUpdateTimes(getContext(), bean.getData().get(index).getOrder_no());
                    }
                }
            }).show();
        }
    }


    @Override
    public void agreeUpdateTime() {
        // Opens the repair order detail for the order last stored in orderNo.
        Intent intent = new Intent(getContext(), RepairOrderDetailActivity.class);
        intent.putExtra("orderNo",orderNo);
        startActivity(intent);
    }


    @Override
    public void agreeUpdateTimeSucc() {
        // Opens the service order detail for the order last stored in orderNo.
        Intent intent = new Intent(getContext(), ServiceOrderDetailActivity.class);
        intent.putExtra("orderNo",orderNo);
        startActivity(intent);
    }

    @Override
    protected int setView() {
        return R.layout.frag_home;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the marquee's resources when the fragment is destroyed.
        marquee.releaseResources();
    }

    /**
     * Created only together with mlocationClient, so the two are both null or both set.
     */
    public AMapLocationClientOption mLocationOption = null;//声明mLocationOption对象

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        if (mlocationClient == null && mLocationOption == null) {
            // Client and options are created only on the first call; later calls reuse them and
            // just start locating again.
            mlocationClient = new AMapLocationClient(getContext());

            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mlocationClient.setLocationListener(this);

            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Once mode returns a single result per startLocation, delivered to onLocationChanged.
            mLocationOption.setOnceLocation(true);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
        }
        //启动定位
        mlocationClient.startLocation();
    }

    /**
     * Whichever arrives last, the location result or the chosen address, decides the label.
     */
    private String poiName = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // Only RESULT_OK updates the label, and the returned Intent is read without a
                    // null check.
                    poiName = data.getStringExtra("address");
                    tv_address.setText(poiName);
                    break;
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 is treated as success; any other code is only logged and the label
            // keeps its text.
            if (aMapLocation.getErrorCode() == 0) {
                poiName = aMapLocation.getPoiName();
                tv_address.setText(poiName);
                Log.e("TAG", "address:" + aMapLocation.toString());
            } else {
                //定位失败时，记录错误码和错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the home data on every resume, so returning from another screen refreshes it;
        // the dialog guard keeps the coupon dialog from reappearing.
        presenter.index(getContext());
    }
}
