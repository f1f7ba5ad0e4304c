/*
 * Detail page for one points-shop item. initView reads the item id from the launching intent and
 * asks the presenter for both the item and the member info, and the answers arrive through
 * goodsDetail and getUserInfo, which keep them in fields. goodsDetail fills in the name, price and
 * content list, and sizes the top image to the screen width at a 294:375 height-to-width ratio
 * once the list's adapter reports its height. The two clickable views either dial the stored
 * service phone after a confirmation dialog or hand the stored item to the order screen.
 */
package cn.zalnovan.serviceuser.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.IntegralShopDetailAdapter;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.bean.IntegralShopDetailBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.mvp.presenter.IntegralShopDetailPresenter;
import cn.zalnovan.serviceuser.mvp.view.IntegralShopDetailView;
import cn.zalnovan.serviceuser.utils.ScreenUtils;
import cn.zalnovan.serviceuser.utils.TextDialogUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class IntegralShopDetailActivity extends BaseActivity<IntegralShopDetailPresenter> implements IntegralShopDetailView {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;

    /**
     * Null until goodsDetail runs. The exchange click sends whatever this holds, so a tap before
     * the detail arrives puts null into the extra.
     */
    private IntegralShopDetailBean isdbBean = null;
    private String id = "";
    /**
     * Empty until getUserInfo stores the service phone. The call dialog checks for empty before
     * dialing.
     */
    private String phone = "";

    /**
     * Holds the pixel height last computed for the top image.
     */
    private int topHeight = 0;

    @Override
    protected IntegralShopDetailPresenter initPresenter() {
        return new IntegralShopDetailPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_integral_shop_detail;
    }

    @Override
    protected void initView() {
        setTitleWithBack("商品详情", 0);
        // getStringExtra returns null when the launching intent has no "id" extra, and that value
        // is passed to goodsDetail as it is.
        id = getIntent().getStringExtra("id");
        presenter.goodsDetail(this, id);
        presenter.memberInfo(this);
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        // Read later, at confirm time in the call dialog, so a number that arrives after the page
        // opens is still used.
        phone = bean.getData().getService_phone();
    }

    @Override
    public void goodsDetail(IntegralShopDetailBean bean) {
        isdbBean = bean;
        tvName.setText(bean.getData().getTitle());
        tvScore.setText(bean.getData().getPrice());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv.setLayoutManager(manager);
        IntegralShopDetailAdapter adapter = new IntegralShopDetailAdapter(this, bean.getData().getContent());
        mRv.setAdapter(adapter);
        // Turns off the list's own nested scrolling so it does not scroll separately from the
        // views around it.
        mRv.setNestedScrollingEnabled(false);
        // The logo is only loaded after the adapter reports a height. The reported value i is
        // logged and plays no part in the sizing below.
        adapter.setOnHeightListener(new IntegralShopDetailAdapter.OnHeightListener() {
            @Override
            public void onHeight(int i) {
                Log.e("TAG", "sumHeight:" + i);
                // This first load fetches the logo as a Bitmap into a SimpleTarget only to learn
                // when it is ready. The image actually shown comes from the second load inside
                // onResourceReady.
                Glide.with(IntegralShopDetailActivity.this)
                        .setDefaultRequestOptions(new RequestOptions()
                                .error(R.mipmap.default_rect)
                                .placeholder(R.mipmap.default_rect))
                        .asBitmap()
                        .load(bean.getData().getLogo())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                //动态指定宽高
                                float height = ScreenUtils.getScreenWidth(IntegralShopDetailActivity.this) * ScreenUtils.dp2px(IntegralShopDetailActivity.this, 294) / ScreenUtils.dp2px(IntegralShopDetailActivity.this, 375);
                                ViewGroup.LayoutParams params = ivThumb.getLayoutParams();
                                params.width = ScreenUtils.getScreenWidth(IntegralShopDetailActivity.this);
                                params.height = (int) height;
                                // Records the same height that was just applied to the image's
                                // layout params.
                                topHeight = (int) height;

                                ivThumb.setLayoutParams(params);
                                // Skipping both memory and disk cache makes this second load fetch
                                // the logo again. centerCrop fills the resized view, cutting off
                                // whatever overflows.
                                RequestOptions options = new RequestOptions()
                                        .centerCrop()
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                        .error(R.mipmap.default_rect);
                                Glide.with(IntegralShopDetailActivity.this)
                                        .asBitmap()
                                        .load(bean.getData().getLogo())
                                        .apply(options)
                                        .into(ivThumb);
                            }
                        });
            }
        });
    }

    @OnClick({R.id.ll_call, R.id.tv_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_call:
                // The confirm callback reads phone when it is tapped, not when the dialog opens.
                new TextDialogUtils(this).showDialog("是否拨打客服电话", new TextDialogUtils.OnSureClickListener() {
                    @Override
                    public void sureClick() {
                        if (TextUtils.isEmpty(phone)){
                            toast("手机号为空");
                        }else {
                            // ACTION_DIAL opens the dialer with the number filled in. It does not
                            // place the call itself, so no call permission is needed.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + phone);
                            intent.setData(data);
                            startActivity(intent);
                        }
                    }
                });
                break;
            case R.id.tv_exchange:
                Intent intent = new Intent(IntegralShopDetailActivity.this, ShopPlaceOrderActivity.class);
                // The whole detail bean goes to ShopPlaceOrderActivity as an extra under the key
                // "bean".
                intent.putExtra("bean", isdbBean);
                startActivity(intent);
                break;
        }
    }
}
