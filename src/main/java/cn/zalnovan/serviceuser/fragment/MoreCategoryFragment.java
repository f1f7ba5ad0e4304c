/*
 * Shows a paged list of services for one category pair, fetching pages of ten through the
 * presenter. initView reads the id pair from the arguments. lazyLoad, pull-to-refresh and
 * load-more all call serveList, and currIndex records which page was requested. The presenter
 * replies through getServeList, which replaces or appends rows, and finishRefresh, which ends
 * whichever gesture matches currIndex.
 */
package cn.zalnovan.serviceuser.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.MoreCategoryAdapter;
import cn.zalnovan.serviceuser.base.BaseLazyLoadFragment;
import cn.zalnovan.serviceuser.bean.ServiceListBean;
import cn.zalnovan.serviceuser.mvp.presenter.MoreCategoryFragmentPresenter;
import cn.zalnovan.serviceuser.mvp.view.MoreCategoryFragmentView;
import cn.zalnovan.serviceuser.ui.FindClassActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MoreCategoryFragment extends BaseLazyLoadFragment<MoreCategoryFragmentPresenter> implements
    MoreCategoryFragmentView {

  @BindView(R.id.recyclerView)
  RecyclerView           mRv;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout     mRefresh;
  @BindView(R.id.tv_class)
  ImageView              tvClass;

  private MoreCategoryAdapter adapter;
  private String id = "";
  private String stair_cate_id = "";
  /**
   * Page number of the last request, starting at 1. getServeList and finishRefresh both read it to
   * tell a first-page reload from a load-more.
   */
  private int currIndex = 1;

  public MoreCategoryFragment() {
  }

  /**
   * The values are stored in the arguments Bundle, so they outlive a recreation through the empty
   * constructor; initView reads them back.
   */
  public MoreCategoryFragment(String id, String stair_cate_id) {
    Bundle args = new Bundle();
    args.putString("id", id);
    args.putString("stair_cate_id", stair_cate_id);
    setArguments(args);
  }

  @Override
  protected MoreCategoryFragmentPresenter initPresenter() {
    return new MoreCategoryFragmentPresenter();
  }

  @Override
  protected void initView(View rootView) {
    id = getArguments().getString("id");
    stair_cate_id = getArguments().getString("stair_cate_id");
    LinearLayoutManager manager = new LinearLayoutManager(getContext());
    mRv.setLayoutManager(manager);
    adapter = new MoreCategoryAdapter(getContext());
    mRv.setAdapter(adapter);

    mRefresh.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        currIndex = 1;
        presenter.serveList(getContext(), id, stair_cate_id, currIndex + "", "10");
      }
    });
    mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is advanced before the request. For example, after pages 1 and 2 the
        // next pull-up asks for "3" with size "10".
        currIndex = currIndex + 1;
        presenter.serveList(getContext(), id, stair_cate_id, currIndex + "", "10");
      }
    });
  }

  @Override
  protected int setView() {
    return R.layout.frag_morecategory;
  }

  @Override
  protected void lazyLoad() {
    currIndex = 1;
    presenter.serveList(getContext(), id, stair_cate_id, currIndex + "", "10");
  }

  @Override
  protected void stopLoad() {

  }

  @Override
  public void getServeList(ServiceListBean bean) {
    tvClass.setVisibility(View.VISIBLE);
    // Page 1 clears the old rows first, so a refresh replaces the list; later pages append to it.
    if (currIndex == 1) {
      adapter.clearList();
    }
    adapter.addList(bean.getData());
  }

  @Override
  public void finishRefresh() {
    // Only one of the two indicators is running, and the same page check picks which one to stop.
    if (currIndex == 1) {
      mRefresh.finishRefresh();
    } else {
      mRefresh.finishLoadMore();
    }
  }

  @OnClick(R.id.tv_class)
  public void onViewClicked() {
    startActivity(new Intent(getContext(), FindClassActivity.class));
  }
}
