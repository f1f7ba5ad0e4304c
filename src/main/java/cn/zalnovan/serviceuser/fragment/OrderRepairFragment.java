/*
 * Shows a paged list of repair orders for one status. Page 1 is reloaded on every resume and on
 * pull-to-refresh, and load-more requests the next page. Each request goes through the presenter
 * with the status, the page number and a fixed page size of 10, all as strings, and the answers
 * come back through getList, tokenFail and finishRefresh. currIndex is shared by requests and
 * responses: it decides whether a response replaces or extends the list and which refresh
 * indicator to stop.
 */
package cn.zalnovan.serviceuser.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.OrderRepairAdapter;
import cn.zalnovan.serviceuser.base.BaseFragment;
import cn.zalnovan.serviceuser.bean.OrderRepairBean;
import cn.zalnovan.serviceuser.mvp.presenter.OrderRepairPresenter;
import cn.zalnovan.serviceuser.mvp.view.OrderRepairView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class OrderRepairFragment extends BaseFragment<OrderRepairPresenter> implements OrderRepairView {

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
     * Read from the arguments in initView; -99 is only the value held before that.
     */
    private int status = -99;
    private OrderRepairAdapter adapter;

    public OrderRepairFragment() {
    }

    /**
     * The status travels in the argument Bundle so initView can read it back through getArguments.
     */
    public OrderRepairFragment(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        setArguments(args);
    }

    @Override
    protected OrderRepairPresenter initPresenter() {
        return new OrderRepairPresenter();
    }

    @Override
    protected void initView(View view) {
        status = getArguments().getInt("status");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRv.setLayoutManager(manager);
        adapter = new OrderRepairAdapter(getContext());
        mRv.setAdapter(adapter);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currIndex = 1;
                presenter.repairOrderList(getContext(), status + "", currIndex + "", "10");
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: after page 1, load-more raises currIndex to 2 and asks for page "2";
                // getList then appends instead of clearing.
                currIndex++;
                presenter.repairOrderList(getContext(), status + "", currIndex + "", "10");
            }
        });
    }

    @Override
    public void getList(OrderRepairBean bean) {
        // Page 1 replaces the list, and later pages add to it.
        if (currIndex == 1) adapter.clearList();
        adapter.addList(bean.getData());
        // The empty view appears only when the first page has no items; an empty later page leaves
        // the rows already loaded on screen.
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
        // A token failure empties the list and shows the empty view, whichever page was loading.
        adapter.clearList();
        mRefresh.setVisibility(View.GONE);
        ll_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishRefresh() {
        // currIndex shows which gesture started the request: 1 means refresh or resume, and
        // anything higher means load-more.
        if (currIndex == 1) mRefresh.finishRefresh();
        else mRefresh.finishLoadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to page 1 makes every return to this screen reload from the start, and getList
        // then replaces what was shown.
        currIndex = 1;
        presenter.repairOrderList(getContext(), status + "", currIndex + "", "10");
    }

    @Override
    protected int setView() {
        return R.layout.empty_refresh_layout;
    }
}
