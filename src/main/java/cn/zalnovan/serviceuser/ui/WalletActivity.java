/*
 * Shows the wallet screen: a paged list of balance records, the current balance, and one button
 * whose action depends on the member type. Pull-to-refresh resets to page 1 and load-more moves to
 * the next page, and each requests 10 records through the presenter. The balanceList callback
 * clears the adapter only for page 1 and appends otherwise, and finishRefresh ends whichever
 * gesture matches currIndex. onResume asks for member info each time the screen comes back, which
 * updates the balance text and the type that onViewClicked reads.
 */
package cn.zalnovan.serviceuser.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.WalletAdapter;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.bean.WalletBean;
import cn.zalnovan.serviceuser.mvp.presenter.WalletPresenter;
import cn.zalnovan.serviceuser.mvp.view.WalletView;
import cn.zalnovan.serviceuser.utils.WithdrawalDialogUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class WalletActivity extends BaseActivity<WalletPresenter> implements WalletView {

    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    private WalletAdapter adapter;
    /**
     * The 1-based page number shared by the request listeners and the callbacks. balanceList and
     * finishRefresh read its current value to choose between replacing and appending, and between
     * ending a refresh or a load-more.
     */
    private int currIndex = 1;
    /**
     * Member type from the latest user info. A value of 1 makes the button open recharge. Any
     * other value, including the initial 0 before info arrives, opens the withdrawal dialog.
     */
    private int type = 0;

    @Override
    protected WalletPresenter initPresenter() {
        return new WalletPresenter();
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv.setLayoutManager(manager);
        adapter = new WalletAdapter(this);
        mRv.setAdapter(adapter);

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes balanceList replace the list instead of appending to
                // it.
                currIndex = 1;
                presenter.balanceList(WalletActivity.this,currIndex+"",10+"");
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. For example, after the first load
                // currIndex goes from 1 to 2 and page "2" is requested.
                currIndex +=1;
                presenter.balanceList(WalletActivity.this,currIndex+"",10+"");
            }
        });

        // First load of page 1. Page and size are passed as strings.
        presenter.balanceList(WalletActivity.this,currIndex+"",10+"");
    }

    @Override
    protected int setView() {
        return R.layout.activity_wallet;
    }

    @OnClick({R.id.iv_back, R.id.tv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_recharge:
                // Uses the type stored by getUserInfo, so the button follows the label set there.
                if (type ==1){
                    startActivity(new Intent(this,RechargeActivity.class));
                }else {
                    // The dialog reports a chosen index, which is passed on as the "index" extra.
                    // WithDrawActivity reads it to pick which account fields to show.
                    new WithdrawalDialogUtil().showDialog(WalletActivity.this, new WithdrawalDialogUtil.OnTypeListener() {
                        @Override
                        public void onType(int index) {
                            Intent intent = new Intent(WalletActivity.this,WithDrawActivity.class);
                            intent.putExtra("index",index);
                            startActivity(intent);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void balanceList(WalletBean bean) {
        // Page 1 replaces the rows so a refresh does not duplicate them; later pages are appended.
        if (currIndex==1){
            adapter.clearList();
        }
        adapter.addList(bean.getData());
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        tvMoney.setText(bean.getData().getBalance());
        // Stored so onViewClicked can branch without another request.
        type = bean.getData().getType();
        if (bean.getData().getType()==1){
            tvRecharge.setText("充值");
        }else {
            tvRecharge.setText("提现");
        }
    }

    @Override
    public void finishRefresh() {
        // The page counter tells which gesture is pending: page 1 means a refresh or the initial
        // load, any later page means load-more.
        if (currIndex==1){
            mRefresh.finishRefresh();
        }else {
            mRefresh.finishLoadMore();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume so the balance and type are current after returning from the
        // recharge or withdrawal screens.
        presenter.memberInfo(this);
    }
}
