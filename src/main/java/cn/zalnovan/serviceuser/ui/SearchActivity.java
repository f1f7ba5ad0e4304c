/*
 * Runs a keyword search through SearchPresenter and shows the results in a MoreCategoryAdapter
 * list, paged by currIndex. The SearchView callbacks getServeList and finishRefresh bring each
 * answer back. Both read currIndex to tell page 1 from later pages, so it must not change between
 * a request and its answer.
 */
package cn.zalnovan.serviceuser.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.MoreCategoryAdapter;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.bean.ServiceListBean;
import cn.zalnovan.serviceuser.mvp.presenter.SearchPresenter;
import cn.zalnovan.serviceuser.mvp.view.SearchView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Service search by title, 10 per page. The search key or tv_search starts page 1 with the typed
 * keyword; pull-to-refresh and load-more keep that keyword. A row opens the service detail.
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;

    private MoreCategoryAdapter adapter;
    /**
     * Page last requested, starting at 1; load-more raises it before sending, so after two
     * load-mores it is 3.
     */
    private int currIndex = 1;
    /**
     * Keyword of the last search; empty until the first search.
     */
    private String keyword = "";

    @Override
    protected SearchPresenter initPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        setTitleWithBack("搜索", 0);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MoreCategoryAdapter(this);
        mRv.setAdapter(adapter);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page resets even when no search has run, so a later load-more still starts
                // from page 2.
                currIndex = 1;
                // With no keyword there is nothing to reload, and the spinner is stopped here
                // because no callback will come.
                if (TextUtils.isEmpty(keyword)) {
                    mRefresh.finishRefresh();
                    return;
                }
                presenter.searchList(SearchActivity.this, keyword, currIndex + "", "10");
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (TextUtils.isEmpty(keyword)) {
                    mRefresh.finishLoadMore();
                    return;
                }
                // Raised before the request, so the answer's finishRefresh takes the load-more
                // branch and getServeList appends.
                currIndex++;
                presenter.searchList(SearchActivity.this, keyword, currIndex + "", "10");
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    // Returning true consumes the search action, so the editor's default handling
                    // does not also run.
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        // Spaces alone count as empty: "  " is refused, and " ab " is stored as "ab".
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            toast("请输入搜索内容");
            return;
        }
        keyword = etSearch.getText().toString().trim();
        // Resetting before the request lets getServeList clear the old results when the answer
        // arrives.
        currIndex = 1;
        presenter.searchList(this, keyword, currIndex + "", "10");
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        search();
    }

    @Override
    public void getServeList(ServiceListBean bean) {
        // Page 1 replaces the list; later pages are appended.
        if (currIndex == 1) {
            adapter.clearList();
        }
        adapter.addList(bean.getData());
    }

    @Override
    public void finishRefresh() {
        // currIndex 1 means the pending request came from a new search or a refresh; anything
        // higher means it came from load-more.
        if (currIndex == 1) {
            mRefresh.finishRefresh();
        } else {
            mRefresh.finishLoadMore();
        }
    }
}
