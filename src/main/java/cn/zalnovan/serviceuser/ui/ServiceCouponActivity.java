/*
 * Shows the coupons the server offers for one pending service order and returns the chosen one to
 * the caller. initView reads the order details from the launching intent and asks the presenter
 * for matching coupons. The presenter calls back getServiceCoupon, which either fills the adapter
 * or shows the empty panel. Tapping a coupon sends its id and amount back through setResult and
 * closes the screen.
 */
package cn.zalnovan.serviceuser.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.ServiceCouponAdapter;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.bean.ServiceCouponBean;
import cn.zalnovan.serviceuser.mvp.presenter.ServiceCouponPresenter;
import cn.zalnovan.serviceuser.mvp.view.ServiceCouponView;

public class ServiceCouponActivity extends BaseActivity<ServiceCouponPresenter> implements ServiceCouponView {

    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private ServiceCouponAdapter adapter;
    @Override
    protected ServiceCouponPresenter initPresenter() {
        return new ServiceCouponPresenter();
    }

    @Override
    protected void initView() {
        setTitleWithBack("我的优惠券",0);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv.setLayoutManager(manager);
         adapter = new ServiceCouponAdapter(this);
        mRv.setAdapter(adapter);

        // The result intent is the launching intent itself, so the caller gets back its own extras
        // plus couponId and money.
        adapter.setOnClickListener(new ServiceCouponAdapter.OnClickListener() {
            @Override
            public void onClick(String id, String money) {
                Intent intent=getIntent();
                intent.putExtra("couponId",id);
                intent.putExtra("money",money);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        // All five extras are read as strings; any the caller did not put in arrive as null.
        presenter.getServiceCoupon(this,getIntent().getStringExtra("serve_id"),getIntent().getStringExtra("spec_id"),getIntent().getStringExtra("address_id"),
                getIntent().getStringExtra("parts_info"),getIntent().getStringExtra("num"));
    }

    @Override
    protected int setView() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void getServiceCoupon(ServiceCouponBean bean) {
        // On an empty list the adapter keeps whatever it last held; only the visibility of the two
        // views changes.
        if (bean.getData().getCoupon_list().size()>0){
            llEmpty.setVisibility(View.GONE);
            mRv.setVisibility(View.VISIBLE);
            adapter.setList(bean.getData().getCoupon_list());
        }else {
            llEmpty.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
        }
    }
}
