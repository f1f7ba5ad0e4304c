/*
 * Loads one service's detail by id through the presenter and, when the result arrives in
 * serveDetail, shows its content items in a vertical list.
 */
package cn.zalnovan.serviceuser.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.ServiceDetailAdapter;
import cn.zalnovan.serviceuser.base.BaseFragment;
import cn.zalnovan.serviceuser.bean.ServiceBean;
import cn.zalnovan.serviceuser.mvp.presenter.ServiceDetailPresenter;
import cn.zalnovan.serviceuser.mvp.view.ServiceDetailView;

public class ServiceDetailFragment extends BaseFragment<ServiceDetailPresenter> implements ServiceDetailView {

    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    private String id = "";

    public ServiceDetailFragment(String id) {
        this.id = id;
    }

    @Override
    protected ServiceDetailPresenter initPresenter() {
        return new ServiceDetailPresenter();
    }

    @Override
    protected void initView(View view) {
        // The request starts as soon as the view is set up, and nothing is shown until serveDetail
        // is called back.
        presenter.serveDetail(getContext(), id);
    }

    @Override
    public void serveDetail(ServiceBean bean) {
        // Each response builds a new layout manager and adapter, so a repeated callback replaces
        // the list instead of adding to it.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRv.setLayoutManager(manager);
        mRv.setAdapter(new ServiceDetailAdapter(getContext(), bean.getData().getContent()));
    }

    @Override
    protected int setView() {
        return R.layout.frag_service_detail;
    }
}
