/*
 * Shows all notices as a paged list, ten per page, with pull-to-refresh and load-more. initView
 * sets up the adapter and both listeners, then requests page 1. The presenter answers through
 * noticeList with the data and through finishRefresh to stop the indicator. currIndex decides both
 * whether rows replace or append and which indicator stops.
 */
package cn.zalnovan.serviceuser.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.NoticeListAdapter;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.bean.NoticeListBean;
import cn.zalnovan.serviceuser.mvp.presenter.NoticeListPresenter;
import cn.zalnovan.serviceuser.mvp.view.NoticeListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class NoticeListActivity extends BaseActivity<NoticeListPresenter> implements NoticeListView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    private NoticeListAdapter adapter;
    /**
     * 1-based page number sent as text; refresh resets it to 1, and load-more adds one before
     * requesting.
     */
    private int currIndex = 1;

    @Override
    protected NoticeListPresenter initPresenter() {
        return new NoticeListPresenter();
    }

    @Override
    protected void initView() {
        setTitleWithBack("全部公告", 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv.setLayoutManager(manager);
        adapter = new NoticeListAdapter(this);
        mRv.setAdapter(adapter);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currIndex = 1;
                presenter.noticeList(NoticeListActivity.this, currIndex + "", "10");
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After pages 1 and 2 have loaded, this asks for page "3" of size "10".
                currIndex++;
                presenter.noticeList(NoticeListActivity.this, currIndex + "", "10");
            }
        });
        presenter.noticeList(this, currIndex + "", "10");
    }

    @Override
    protected int setView() {
        return R.layout.activity_notice_list;
    }

    @Override
    public void noticeList(NoticeListBean bean) {
        // A page-1 result clears old rows first, so a refresh does not duplicate them.
        if (currIndex == 1) {
            adapter.clearList();
        }
        adapter.addList(bean.getData());
    }

    @Override
    public void finishRefresh() {
        // Refresh finishes for page 1 and load-more for any later page.
        if (currIndex == 1) {
            mRefresh.finishRefresh();
        } else {
            mRefresh.finishLoadMore();
        }
    }
}
