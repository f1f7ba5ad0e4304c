/*
 * Lists the user's addresses and lets the user set a default, delete an address or add one. When
 * opened with index 1, it also lets the user pick an address to return to the caller. The list is
 * fetched again in every onResume, so changes made in AddAddressActivity show up on return.
 * Adapter callbacks store the tapped position and send the address id to the presenter. The
 * presenter's success callbacks then apply that position to the adapter and switch between the
 * list and the empty view.
 */
package cn.zalnovan.serviceuser.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.ManageAddressAdapter;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.base.BaseDialog;
import cn.zalnovan.serviceuser.bean.AddressListBean;
import cn.zalnovan.serviceuser.mvp.presenter.ManageAddressPresenter;
import cn.zalnovan.serviceuser.mvp.view.ManageAddressView;
import cn.zalnovan.serviceuser.utils.ScreenUtils;

public class ManageAddressActivity extends BaseActivity<ManageAddressPresenter> implements ManageAddressView {

    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ll_have)
    LinearLayout ll_have;

    private ManageAddressAdapter adapter;
    /**
     * Both hold a list position, not an address id, and -1 means none yet. They
     * are read only when the request succeeds, so a second request sent before the first answers
     * overwrites the position.
     */
    private int deletePosition = -1;
    private int checkPosition = -1;
    private int index = 0; //0 管理 1切换

    @Override
    protected ManageAddressPresenter initPresenter() {
        return new ManageAddressPresenter(this);
    }

    @Override
    protected void initView() {
        index = getIntent().getIntExtra("index", 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv.setLayoutManager(manager);
        adapter = new ManageAddressAdapter(this);
        mRv.setAdapter(adapter);
        // Each callback gets both the row position and the address id: the id goes to the server,
        // and the position is kept for the adapter update on success.
        adapter.setOnCheckClickListener(new ManageAddressAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClick(int position, int id) {
                checkPosition = position;
                presenter.setDefault(id + "");
            }

            @Override
            public void onDeleteClick(int position, int id) {
                // Nothing is sent until the user confirms; close only dismisses, so cancelling
                // leaves deletePosition as it was.
                new BaseDialog.Builder(ManageAddressActivity.this)
                        .setContentView(R.layout.text_dialog_layout)
                        .setWidth(ScreenUtils.getScreenWidth(ManageAddressActivity.this) - 200)
                        .setAnimStyle(R.style.DialogBottomAnim)
                        .setGravity(Gravity.CENTER)
                        .setText(R.id.text, "确定要删除地址吗？")
                        .setOnClickListener(R.id.close, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                dialog.dismiss();
                            }
                        })
                        .setOnClickListener(R.id.sure, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                dialog.dismiss();
                                // Stored before the request so that deleteSucc can hand it to the
                                // adapter.
                                deletePosition = position;
                                presenter.deleteAddress(id + "");
                            }
                        })
                        .create()
                        .show();
            }

            @Override
            public void onItemClick(int id, String name, String phone, String address) {
                // With index 0 a row tap does nothing here. The result reuses the launching
                // intent, so the caller also gets back the extras it sent, plus the id as a string
                // and the name, phone and address.
                if (index == 1) {
                    Intent intent = getIntent();
                    intent.putExtra("id", id + "");
                    intent.putExtra("name", name);
                    intent.putExtra("phone", phone);
                    intent.putExtra("address", address);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected int setView() {
        return R.layout.activity_manage_address;
    }

    @OnClick({R.id.tv_add_one, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add: //添加收货地址
            case R.id.tv_add_one: //添加收货地址
                Intent intent = new Intent(this, AddAddressActivity.class);
                // Both add buttons run this same branch and pass addressId -1.
                intent.putExtra("addressId", -1);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getAddressListSucc(AddressListBean bean) {
        // An empty list shows the empty layout without calling setList, and the title switches
        // between the two texts to match.
        if (bean.getData().size() > 0) {
            ll_have.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
            adapter.setList(bean.getData());
            setTitleWithBack("管理地址", 0);
        } else {
            ll_have.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
            setTitleWithBack("暂无地址", 0);
        }
    }

    @Override
    public void getAddressListFail() {
        // A failed fetch is shown the same way as an empty list.
        ll_have.setVisibility(View.GONE);
        ll_empty.setVisibility(View.VISIBLE);
        setTitleWithBack("暂无地址", 0);
    }

    @Override
    public void deleteSucc() {
        // The count is read after the adapter has been given the deleted position, so the choice
        // between list and empty view follows what the adapter holds at that point.
        adapter.setDeletePosition(deletePosition);
        if (adapter.getItemCount() > 0) {
            ll_have.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
            setTitleWithBack("管理地址", 0);
        } else {
            ll_have.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
            setTitleWithBack("暂无地址", 0);
        }
    }

    @Override
    public void setDefaultSucc() {
        // Only the stored position is passed on; the adapter decides how the default mark moves.
        adapter.setPosition(checkPosition);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show as well as on every return, so each visit fetches the list at least
        // once.
        presenter.getAddressList();
    }
}
