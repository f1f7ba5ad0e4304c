/*
 * Shows a two-column grid of shop goods with pull-to-refresh and load-more, plus the user's points
 * at the top. Goods pages are tracked in currIndex, with the same first-page rules as in the
 * evaluation list. shopList replaces the rows on page 1 and appends them on later pages, and
 * finishRefresh ends the matching indicator. Member info, which supplies the points, is requested
 * on resume when a token is stored, and again on each pull-down. The exchange and record entries
 * open only with a token; without one they go to login.
 */
package cn.zalnovan.serviceuser.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.ShopAdapter;
import cn.zalnovan.serviceuser.base.BaseFragment;
import cn.zalnovan.serviceuser.bean.ShopListBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.mvp.presenter.ShopPresenter;
import cn.zalnovan.serviceuser.mvp.view.ShopView;
import cn.zalnovan.serviceuser.ui.IntegralRecordActivity;
import cn.zalnovan.serviceuser.ui.LoginCenterActivity;
import cn.zalnovan.serviceuser.ui.MyExchangeActivity;
import cn.zalnovan.serviceuser.utils.SPUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ShopFragment extends BaseFragment<ShopPresenter> implements ShopView {
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_score)
    TextView tvScore;

    private ShopAdapter adapter;
    /**
     * The page last requested. It starts at 1 and is reset to 1 on pull-down.
     */
    private int currIndex = 1;

    @Override
    protected ShopPresenter initPresenter() {
        return new ShopPresenter();
    }

    @Override
    protected void initView(View view) {
        // The second argument sets two items per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        mRv.setLayoutManager(manager);
        adapter = new ShopAdapter(getContext());
        mRv.setAdapter(adapter);

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currIndex = 1;
                // A pull-down also refreshes the points, while load-more fetches goods only.
                presenter.memberInfo(getContext());
                presenter.goodsList(getActivity(), currIndex + "", "10");
            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so the first load-more asks for page "2".
                currIndex++;
                presenter.goodsList(getActivity(), currIndex + "", "10");
            }
        });


        // Only goods are loaded here. The points come from onResume, and only when logged in.
        presenter.goodsList(getActivity(), currIndex + "", "10");
    }

    @OnClick({R.id.ll_exchange, R.id.ll_record})
    public void onViewClicked(View view) {
        // An empty stored token is treated as logged out, and both entries then open login
        // instead.
        if (!TextUtils.isEmpty((String) SPUtils.getParam(getContext(), "token", ""))) {
            switch (view.getId()) {
                case R.id.ll_exchange:
                    startActivity(new Intent(getContext(), MyExchangeActivity.class));
                    break;
                case R.id.ll_record:
                    startActivity(new Intent(getContext(), IntegralRecordActivity.class));
                    break;
                default:
                    break;
            }
        } else {
            startActivity(new Intent(getContext(), LoginCenterActivity.class));
        }

    }

    @Override
    public void shopList(ShopListBean bean) {
        // A page-1 reply replaces the rows, whether it comes from the first load or a pull-down.
        if (currIndex == 1) {
            adapter.clearList();
        }
        adapter.addList(bean.getData());
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        // Shows the integral value from member info as it is.
        tvScore.setText(bean.getData().getIntegral());
    }

    @Override
    public void finishRefresh() {
        // Any page above 1 came from load-more, so only that indicator is stopped.
        if (currIndex == 1) {
            mRefresh.finishRefresh();
        } else {
            mRefresh.finishLoadMore();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guests skip the member request, so tvScore keeps its layout text until they log in and
        // return.
        if (!TextUtils.isEmpty((String) SPUtils.getParam(getContext(), "token", ""))) {
            presenter.memberInfo(getContext());
        }
    }

    @Override
    protected int setView() {
        return R.layout.frag_shop;
    }
}
