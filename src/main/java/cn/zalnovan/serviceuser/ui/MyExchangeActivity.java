/*
 * Shows the user's exchange orders as a paged list, ten per page, with pull-to-refresh and
 * load-more. initView wires the adapter, the refresh listeners and the first request. The
 * presenter answers through myExchange with page data and through finishRefresh to stop the
 * indicator. currIndex is the shared page number: page 1 replaces the list and later pages append.
 * Confirming receipt in a dialog asks the presenter to confirm, and that callback reloads from
 * page 1.
 */
package cn.zalnovan.serviceuser.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.MyExchangeAdapter;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.bean.MyExchangeBean;
import cn.zalnovan.serviceuser.mvp.presenter.MyExchangePresenter;
import cn.zalnovan.serviceuser.mvp.view.MyExchangeView;
import cn.zalnovan.serviceuser.utils.TextDialogUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MyExchangeActivity extends BaseActivity<MyExchangePresenter> implements MyExchangeView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    private MyExchangeAdapter adapter;
    /**
     * 1-based page number, sent as a string; refresh and confirmed receipt reset it to 1, and
     * load-more increments it.
     */
    private int currIndex = 1;

    @Override
    protected MyExchangePresenter initPresenter() {
        return new MyExchangePresenter();
    }

    @Override
    protected void initView() {
        setTitleWithBack("我的兑换", 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv.setLayoutManager(manager);
        adapter = new MyExchangeAdapter(this);
        mRv.setAdapter(adapter);
        adapter.setOnClickLisener(new MyExchangeAdapter.OnClickLisener() {
            @Override
            public void onClick(final String no) {
                // The order number only reaches the presenter after the user confirms the dialog.
                new TextDialogUtils(MyExchangeActivity.this).showDialog("确认已收到货了吗？", new TextDialogUtils.OnSureClickListener() {
                    @Override
                    public void sureClick() {
                        presenter.confirmReceiving(MyExchangeActivity.this, no);
                    }
                });
            }
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currIndex = 1;
                presenter.orderList(MyExchangeActivity.this, currIndex + "", "10");
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so after pages 1 and 2 a load-more asks for page
                // "3" with size "10".
                currIndex++;
                presenter.orderList(MyExchangeActivity.this, currIndex + "", "10");
            }
        });
        presenter.orderList(this, currIndex + "", "10");
    }

    @Override
    protected int setView() {
        return R.layout.activity_my_exchange;
    }

    @Override
    public void confirmReceiving() {
        currIndex = 1;
        presenter.orderList(this, currIndex + "", "10");
    }

    @Override
    public void myExchange(MyExchangeBean bean) {
        // A page-1 result is a fresh load, so old rows are dropped first; other pages append.
        if (currIndex == 1) {
            adapter.clearList();
        }
        adapter.addList(bean.getData());
    }

    @Override
    public void finishRefresh() {
        // The same page number picks which indicator to stop: refresh for page 1, load-more
        // otherwise.
        if (currIndex == 1) {
            mRefresh.finishRefresh();
        } else {
            mRefresh.finishLoadMore();
        }
    }
}
