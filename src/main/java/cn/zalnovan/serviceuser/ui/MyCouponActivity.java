/*
 * Shows the user's coupons and, when the screen is opened to choose one, returns the picked coupon
 * to the caller. The launch extra index picks both the request and whether a tap returns anything.
 * With 1 it loads coupons for the order given in orderNo, and any other value loads the full list.
 * Only 1 or 2 make a tap return a result.
 */
package cn.zalnovan.serviceuser.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.MyCouponAdapter;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.bean.CouponBean;
import cn.zalnovan.serviceuser.mvp.presenter.MyCouponPresenter;
import cn.zalnovan.serviceuser.mvp.view.MyCouponView;

public class MyCouponActivity extends BaseActivity<MyCouponPresenter> implements MyCouponView {

    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private MyCouponAdapter adapter;
    private int index = 0;

    @Override
    protected MyCouponPresenter initPresenter() {
        return new MyCouponPresenter();
    }

    @Override
    protected void initView() {
        setTitleWithBack("我的优惠券", 0);
        index = getIntent().getIntExtra("index", 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv.setLayoutManager(manager);
        adapter = new MyCouponAdapter(this);
        mRv.setAdapter(adapter);
        adapter.setOnClickListener(new MyCouponAdapter.OnClickListener() {
            @Override
            public void onClick(String couponId, String money) {
                if (index == 1 || index == 2) {
                    // The result reuses the launching intent, so the caller gets its own extras
                    // back along with couponId and money, both as strings.
                    Intent intent = getIntent();
                    intent.putExtra("couponId", couponId);
                    intent.putExtra("money", money);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        // The click listener is set before the request goes out, so rows respond to taps as soon
        // as couponList fills them.
        if (index == 1) {
            presenter.getPriceCoupon(this, getIntent().getStringExtra("orderNo"));
        } else {
            presenter.couponList(this);
        }
    }

    @Override
    protected int setView() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void couponList(CouponBean bean) {
        // An empty list hides the RecyclerView and shows the empty layout instead, without calling
        // setList.
        if (bean.getData().size() > 0) {
            llEmpty.setVisibility(View.GONE);
            mRv.setVisibility(View.VISIBLE);
            adapter.setList(bean.getData());
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void finishRefresh() {

    }
}
