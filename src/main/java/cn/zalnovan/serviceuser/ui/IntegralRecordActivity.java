/*
 * Paged list of points records. initView sets up the list and loads page 1 at 10 items per
 * request. Pull-to-refresh resets to page 1, and load-more moves on one page. The presenter
 * reports back through integralList, which replaces the rows on page 1 and appends them otherwise.
 * It also calls finishRefresh, which stops whichever gesture matches the current page.
 */
package cn.zalnovan.serviceuser.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.IntegralRecordAdapter;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.bean.IntegralRecordBean;
import cn.zalnovan.serviceuser.mvp.presenter.IntegralRecordPresenter;
import cn.zalnovan.serviceuser.mvp.view.IntegralRecordView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class IntegralRecordActivity extends BaseActivity<IntegralRecordPresenter> implements IntegralRecordView {
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;

    private IntegralRecordAdapter adapter;

    /**
     * One-based page number, read by both presenter callbacks to tell a first page from a later
     * one. For example, after two load-mores it is 3, and a refresh sets it back to 1.
     */
    private int currIndex = 1;

    @Override
    protected IntegralRecordPresenter initPresenter() {
        return new IntegralRecordPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_integral_record;
    }

    @Override
    protected void initView() {
        setTitleWithBack("积分记录", 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv.setLayoutManager(manager);
        adapter = new IntegralRecordAdapter(this);
        mRv.setAdapter(adapter);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 before the request makes integralList clear the old rows when the
                // reply arrives.
                currIndex = 1;
                presenter.integralList(IntegralRecordActivity.this, currIndex + "", "10");
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request, so the call asks for the next page. Page and page
                // size are both sent as strings.
                currIndex++;
                presenter.integralList(IntegralRecordActivity.this, currIndex + "", "10");
            }
        });
        presenter.integralList(this, currIndex + "", "10");
    }

    @Override
    public void integralList(IntegralRecordBean bean) {
        // On page 1 the old rows are dropped first, so a refresh or the first load shows only
        // fresh data. Later pages are added below the existing rows.
        if (currIndex == 1) {
            adapter.clearList();
        }
        adapter.addList(bean.getData());
    }

    @Override
    public void finishRefresh() {
        // Page 1 comes from the first load or a refresh, and any higher page from load-more. Each
        // case stops its own indicator.
        if (currIndex == 1) {
            mRefresh.finishRefresh();
        } else {
            mRefresh.finishLoadMore();
        }
    }
}
