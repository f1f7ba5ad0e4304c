/*
 * Lists invite records. initView sets up a vertical RecyclerView with a ShareRecordAdapter and
 * asks the presenter for the invite list once. getInviteList then either hands the records to the
 * adapter and shows the list, or shows the empty layout when no records came back.
 */
package cn.zalnovan.serviceuser.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.ShareRecordAdapter;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.bean.ShareRecordBean;
import cn.zalnovan.serviceuser.mvp.presenter.ShareRecordPresenter;
import cn.zalnovan.serviceuser.mvp.view.ShareRecordView;

public class ShareRecordActivity extends BaseActivity<ShareRecordPresenter> implements ShareRecordView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private ShareRecordAdapter adapter;

    @Override
    protected ShareRecordPresenter initPresenter() {
        return new ShareRecordPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_share_record;
    }

    @Override
    protected void initView() {
        setTitleWithBack("邀请记录", 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new ShareRecordAdapter(this);
        recyclerView.setAdapter(adapter);

        // The list is requested only here, so it is not refreshed when the screen resumes.
        presenter.inviteList(this);
    }

    @Override
    public void getInviteList(ShareRecordBean bean) {
        // With zero records the recycler is hidden and the adapter keeps whatever it held before.
        // Only a non-empty reply replaces the adapter's list.
        if (bean.getData().size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            adapter.setList(bean.getData());
        }else {
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
    }
}
