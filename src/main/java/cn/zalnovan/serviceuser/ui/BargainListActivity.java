/*
 * Pages through one order's bargain helpers with pull-to-refresh and load-more. currIndex is the
 * page number shared by both listeners and by the presenter's callbacks. Refresh resets it to 1,
 * and load-more advances it before each request. bargainList and finishRefresh both read it to
 * decide whether to replace or extend the list and which indicator to stop.
 */
package cn.zalnovan.serviceuser.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.BargainListAdapter;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.bean.BargainListBean;
import cn.zalnovan.serviceuser.mvp.presenter.BargainListPresenter;
import cn.zalnovan.serviceuser.mvp.view.BargainListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Everyone who helped bargain on one service order (String extra "id" = the order ID), 10 per
 * page.
 */
public class BargainListActivity extends BaseActivity<BargainListPresenter> implements BargainListView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;

    private BargainListAdapter adapter;
    /**
     * Replaced in initView by the "id" extra, which is null if the intent carries none.
     */
    private String id = "";
    private int currIndex = 1;

    @Override
    protected BargainListPresenter initPresenter() {
        return new BargainListPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_bargain_list;
    }

    @Override
    protected void initView() {
        setTitleWithBack("砍价记录", 0);
        id = getIntent().getStringExtra("id");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BargainListAdapter(this);
        mRv.setAdapter(adapter);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currIndex = 1;
                presenter.bargainList(BargainListActivity.this, id, currIndex + "", "10");
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after pages 1 and 2 are loaded, the next pull-up sends page "3"
                // with page size "10".
                currIndex++;
                presenter.bargainList(BargainListActivity.this, id, currIndex + "", "10");
            }
        });
        // The presenter's parameters go to the wire as order_id, page, page_size.
        presenter.bargainList(this, id, currIndex + "", "10");
    }

    @Override
    public void bargainList(BargainListBean bean) {
        // Page 1, whether from the first load or from a refresh, replaces the list; every later
        // page is appended.
        if (currIndex == 1) {
            adapter.clearList();
        }
        adapter.addList(bean.getData());
    }

    @Override
    public void finishRefresh() {
        // Stops the indicator that matches the page just requested: the refresh indicator for page
        // 1, the load-more indicator for any later page.
        if (currIndex == 1) {
            mRefresh.finishRefresh();
        } else {
            mRefresh.finishLoadMore();
        }
    }
}
