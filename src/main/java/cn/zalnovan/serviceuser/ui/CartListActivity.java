/*
 * Lists the accessories handed over in the intent without making a request of its own; the list is
 * read once in initView and given straight to the adapter.
 */
package cn.zalnovan.serviceuser.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.CartListAdapter;
import cn.zalnovan.serviceuser.base.BaseNoDataActivity;
import cn.zalnovan.serviceuser.base.SpecBean;

import java.util.List;

/**
 * Shows the accessories picked on ChooseAccessoryActivity, passed as the Serializable "list".
 */
public class CartListActivity extends BaseNoDataActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRv;

    @Override
    protected int setView() {
        return R.layout.activity_cart_list;
    }

    @Override
    protected void initView() {
        setTitleWithBack("已选配件", 0);
        // An unchecked cast: the extra must hold a List of SpecBean, and an absent extra passes
        // null to the adapter.
        List<SpecBean> list = (List<SpecBean>) getIntent().getSerializableExtra("list");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(new CartListAdapter(this, list));
    }
}
