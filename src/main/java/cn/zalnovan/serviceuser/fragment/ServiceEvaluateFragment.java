/*
 * Shows a paged list of evaluations for one item id in a RecyclerView inside a pull-to-refresh
 * layout. initView sets up the adapter and both gestures, then requests page 1. Pull-down resets
 * currIndex to 1, and load-more advances it before each request; every request asks for ten rows.
 * The view callbacks serveEvaluateList and finishRefresh both read currIndex to tell a first page
 * from a later one.
 */
package cn.zalnovan.serviceuser.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.ServiceEvaluateAdapter;
import cn.zalnovan.serviceuser.base.BaseFragment;
import cn.zalnovan.serviceuser.bean.ServiceEvaluateBean;
import cn.zalnovan.serviceuser.mvp.presenter.ServiceEvaluatePresenter;
import cn.zalnovan.serviceuser.mvp.view.ServiceEvaluateView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ServiceEvaluateFragment extends BaseFragment<ServiceEvaluatePresenter> implements ServiceEvaluateView {
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;

    private ServiceEvaluateAdapter adapter;
    /**
     * Sent with every list request. It is set only by the constructor.
     */
    private String id = "";
    /**
     * Starts at 1, so the first request asks for page "1" and load-more goes on from 2.
     */
    private int currIndex = 1;

    public ServiceEvaluateFragment(String id) {
        this.id = id;
    }

    @Override
    protected ServiceEvaluatePresenter initPresenter() {
        return new ServiceEvaluatePresenter();
    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRv.setLayoutManager(manager);
        adapter = new ServiceEvaluateAdapter(getContext());
        mRv.setAdapter(adapter);

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before the request makes the reply clear the adapter. For example,
                // after pages 1 to 3 were shown, a pull-down replaces them with page 1.
                currIndex = 1;
                presenter.serveEvaluateList(getContext(), id, currIndex + "", "10");
            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the call, so from page 1 the first load-more requests "2" and
                // the next one requests "3".
                currIndex++;
                presenter.serveEvaluateList(getContext(), id, currIndex + "", "10");
            }
        });

        // The first load uses the starting value of currIndex, so it asks for page "1" with size
        // "10".
        presenter.serveEvaluateList(getContext(), id, currIndex + "", "10");
    }

    @Override
    public void serveEvaluateList(ServiceEvaluateBean bean) {
        // Only page 1 clears the list. Every later page is appended.
        if (currIndex == 1) {
            adapter.clearList();
        }
        adapter.addList(bean.getData());
    }

    @Override
    public void finishRefresh() {
        // Any page other than 1 ends the load-more indicator instead of the refresh one.
        if (currIndex == 1) {
            mRefresh.finishRefresh();
        } else {
            mRefresh.finishLoadMore();
        }
    }

    @Override
    protected int setView() {
        return R.layout.empty_refresh_layout;
    }
}
