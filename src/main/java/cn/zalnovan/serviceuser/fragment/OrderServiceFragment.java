/*
 * Shows a paged list of service orders for one status. Pull-to-refresh and every resume load page
 * 1, and load-more asks for the next page. Each request passes the status, page number and a page
 * size of 10 as strings to the presenter, whose results return through getList, tokenFail and
 * finishRefresh. The same currIndex field drives both sides, choosing whether a response replaces
 * or extends the list and which indicator to stop.
 */
package cn.zalnovan.serviceuser.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.OrderServiceAdapter;
import cn.zalnovan.serviceuser.base.BaseFragment;
import cn.zalnovan.serviceuser.bean.OrderServiceBean;
import cn.zalnovan.serviceuser.mvp.presenter.OrderServicePresenter;
import cn.zalnovan.serviceuser.mvp.view.OrderServiceView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class OrderServiceFragment extends BaseFragment<OrderServicePresenter> implements OrderServiceView {

    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * Page number of the latest request, counted from 1.
     */
    private int currIndex = 1;
    /**
     * Set from the arguments in initView; -99 only covers the time before that.
     */
    private int status = -99;
    private OrderServiceAdapter adapter;

    public OrderServiceFragment() {
    }

    /**
     * The status is stored in the argument Bundle, where initView reads it back.
     */
    public OrderServiceFragment(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        setArguments(args);
    }

    @Override
    protected OrderServicePresenter initPresenter() {
        return new OrderServicePresenter();
    }

    @Override
    protected void initView(View view) {
        status = getArguments().getInt("status");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRv.setLayoutManager(manager);
        adapter = new OrderServiceAdapter(getContext());
        mRv.setAdapter(adapter);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currIndex = 1;
                presenter.serviceOrderList(getContext(), status + "", currIndex + "", "10");
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with page 1 shown, load-more sets currIndex to 2 and requests page "2",
                // which getList then adds below the existing rows.
                currIndex++;
                presenter.serviceOrderList(getContext(), status + "", currIndex + "", "10");
            }
        });
    }

    @Override
    public void getList(OrderServiceBean bean) {
        // The first page replaces earlier rows, while later pages only add to them.
        if (currIndex == 1) adapter.clearList();
        adapter.addList(bean.getData());
        // Only an empty first page switches to the empty view; an empty later page keeps the
        // loaded rows visible.
        if (currIndex == 1 && bean.getData().size() <= 0) {
            mRefresh.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        } else {
            mRefresh.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void tokenFail() {
        // When the token fails, the list is emptied and the empty view is shown regardless of the
        // page requested.
        adapter.clearList();
        mRefresh.setVisibility(View.GONE);
        ll_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishRefresh() {
        // A currIndex of 1 means the request came from refresh or resume, so the refresh indicator
        // stops; higher values stop the load-more indicator.
        if (currIndex == 1) mRefresh.finishRefresh();
        else mRefresh.finishLoadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Going back to page 1 makes each return to this screen reload the list from the start,
        // and getList then replaces the old rows.
        currIndex = 1;
        presenter.serviceOrderList(getContext(), status + "", currIndex + "", "10");
    }

    @Override
    protected int setView() {
        return R.layout.empty_refresh_layout;
    }
}
