/*
 * Shows a paged list of accessories for the id passed in the intent and lets the user pick one
 * spec and a quantity for an item in a single bottom dialog that all items share. Each pick is
 * stored as a SpecBean in `list`. The adapter's onSpecClick fills that dialog with the tapped
 * item's image and specs, and tv_add appends a SpecBean and refreshes the running totals. Refresh
 * and load-more call presenter.partsList with page currIndex and page size 10, and accessoryList
 * and finishRefresh read currIndex to decide between replacing and appending. The collected list
 * leaves either as "list" to CartListActivity or as "listBean" in the result when ll_sure is
 * tapped.
 */
package cn.zalnovan.serviceuser.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.ChooseAccessoryAdapter;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.base.BaseDialog;
import cn.zalnovan.serviceuser.base.SpecBean;
import cn.zalnovan.serviceuser.bean.AccessoryListBean;
import cn.zalnovan.serviceuser.mvp.presenter.ChooseAccessoryPresenter;
import cn.zalnovan.serviceuser.mvp.view.ChooseAccessoryView;
import cn.zalnovan.serviceuser.utils.ImageLoader;
import cn.zalnovan.serviceuser.utils.ScreenUtils;
import cn.zalnovan.serviceuser.utils.TextUtil;
import cn.zalnovan.serviceuser.widget.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ChooseAccessoryActivity extends BaseActivity<ChooseAccessoryPresenter> implements ChooseAccessoryView{
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.ll_sure)
    LinearLayout llSure;

    private ChooseAccessoryAdapter adapter;

    /**
     * 1-based page number: set back to 1 on refresh and incremented before each load-more request;
     * accessoryList and finishRefresh both read it to tell the first page from later ones.
     */
    private int currIndex = 1;
    /**
     * Parent id read from the intent extra "id" and sent as the first argument of every partsList
     * call.
     */
    private String id="";
    private BaseDialog dialog;
    private TagFlowLayout flowLayout;
    private RoundImageView ivThumb;
    private TextView tv_title,tv_money,tv_jian,tv_num,tv_jia,tv_sure,tv_add,tv_money1,tv_desc,tv_spec;
    private String urlImg = "";
    /**
     * Quantity shown in tv_num; tv_jian keeps it at 1 or more, and only clearStatus resets it to
     * 1.
     */
    private int num=1;
    /**
     * Item whose dialog was opened last; tv_add reads its ID, title and specs, so it stays null
     * until the first onSpecClick.
     */
    private AccessoryListBean.DataBean dataBean = null;
    /**
     * Chosen spec entries, one per tv_add tap; the same spec added twice gives two separate
     * entries with their own quantities.
     */
    private List<SpecBean> list = new ArrayList<>();
    /**
     * Mirrors the adapter's rows in the same order, so the dismiss listener can turn a parts id
     * back into a row position.
     */
    private List<AccessoryListBean.DataBean> beanList = new ArrayList<>();
    private LinearLayout ll_cart;
    @Override
    protected ChooseAccessoryPresenter initPresenter() {
        return new ChooseAccessoryPresenter();
    }

    @Override
    protected void initView() {
        // getStringExtra returns null when the extra is absent, and that null would then be sent
        // as the id.
        id = getIntent().getStringExtra("id");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv.setLayoutManager(manager);
        adapter = new ChooseAccessoryAdapter(this);
        mRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new ChooseAccessoryAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos, String id, String title, String unit) {
            }

            @Override
            public void onSpecClick(int pos,AccessoryListBean.DataBean bean) {
                // Kept so tv_add knows which item the selected spec belongs to.
                dataBean = bean;
                // The totals cover the whole list across all items, not just the tapped one, so
                // they are recomputed rather than reset.
                if (list.size() <=0){
                    tv_money1.setText("¥0.00");
                    tv_desc.setText("（共0件）");
                }else {
                    allListMoney();
                }
                urlImg = bean.getImage();
                Glide.with(ChooseAccessoryActivity.this)
                        .setDefaultRequestOptions(
                                new RequestOptions()
                                        .centerCrop()
                                        .error(R.mipmap.default_rect)
                                        .placeholder(R.mipmap.default_rect))
                        .load(bean.getImage())
                        .into(ivThumb);
                // A fresh tag adapter per click makes the flow layout show only the tapped item's
                // specs.
                flowLayout.setAdapter(new TagAdapter<AccessoryListBean.DataBean.SpecInfoBean>(bean.getSpec_info()) {
                    @Override
                    public View getView(FlowLayout parent, int position, AccessoryListBean.DataBean.SpecInfoBean s) {
                        TextView tv = (TextView) LayoutInflater.from(ChooseAccessoryActivity.this).inflate(R.layout.item_flow_test,
                                flowLayout, false);
                        tv.setText(s.getName());
                        return tv;
                    }
                });
                flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {
                        if (selectPosSet.size() == 0){
                            tv_title.setText("未选择");
                            tv_money.setText("0.00");
                        }else {
                            // Takes the last position the set's iteration yields; with one
                            // selected tag this is simply that tag's index.
                            int i = -1;
                            for (int t:selectPosSet) {
                                i = t;
                            }
                            tv_title.setText(bean.getSpec_info().get(i).getName());
                            // Price and unit are joined as text, e.g. price "12.00" with unit "个"
                            // shows "12.00个".
                            tv_money.setText(bean.getSpec_info().get(i).getPrice()+bean.getUnit());
                            tv_spec.setText(bean.getSubhead());
                        }
                    }
                });
                // The dialog exists only after initDialog has run from initView, which happens
                // before the adapter can deliver a click.
                dialog.show();
            }
        });

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page "1" with page size "10"; accessoryList then clears the
                // old rows because currIndex is 1.
                currIndex=1;
                presenter.partsList(ChooseAccessoryActivity.this,id,""+currIndex,"10");
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented first, so the request asks for the next page and the response is
                // appended.
                currIndex++;
                presenter.partsList(ChooseAccessoryActivity.this,id,""+currIndex,"10");
            }
        });

        // Must run before any item click, because onSpecClick writes into the dialog views that
        // initDialog looks up.
        initDialog();
        presenter.partsList(ChooseAccessoryActivity.this,id,""+currIndex,"10");
    }

    private void initDialog() {
        // Inflated once with no parent; the same views are reused for every item.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_spec, null);
        flowLayout = view.findViewById(R.id.flowLayout);
        ivThumb = view.findViewById(R.id.iv_thumb);
        tv_title = view.findViewById(R.id.tv_title);
        tv_money = view.findViewById(R.id.tv_money);
        tv_money1 = view.findViewById(R.id.tv_money1);
        tv_desc = view.findViewById(R.id.tv_desc);
        tv_jian = view.findViewById(R.id.tv_jian);
        tv_num = view.findViewById(R.id.tv_num);
        tv_jia = view.findViewById(R.id.tv_jia);
        tv_sure = view.findViewById(R.id.tv_sure);
        tv_add = view.findViewById(R.id.tv_add);
        ll_cart = view.findViewById(R.id.ll_cart);
        tv_spec = view.findViewById(R.id.tv_spec);


        // Full-width sheet anchored to the bottom of the screen.
        dialog = new BaseDialog.Builder(ChooseAccessoryActivity.this)
                .setContentView(view) // 设置弹窗布局
                .setWidth(ScreenUtils.getScreenWidth(this))  // 设置弹窗的宽度
                .setAnimStyle(R.style.DialogBottomAnim) // 添加动画
                .setGravity(Gravity.BOTTOM) // 设置弹窗重心
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Dismissing resets the spec labels but leaves num and the running totals
                        // untouched.
                        tv_title.setText("未选择");
                        tv_money.setText("0.00");
                        tv_spec.setText("");
                        // The confirm bar shows only when at least one spec has been added.
                        if (list.size()>0){
                            llSure.setVisibility(View.VISIBLE);
                        }else {
                            llSure.setVisibility(View.GONE);
                        }
                        // Compares each entry's parts_id with the row ID turned into a string (the
                        // same "" + form tv_add stored) and marks each matching row in the
                        // adapter; only rows already loaded into beanList can match.
                        for (int i=0;i<list.size();i++) {
                            for (int j=0;j<beanList.size();j++){
                                if (list.get(i).getParts_id().equals(""+beanList.get(j).getID())){
                                    adapter.setSelectPos(j);
                                }
                            }
                        }
                    }
                })
                .create(); // 创建弹窗

        ll_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChooseAccessoryActivity.this,CartListActivity.class);
                intent.putExtra("list",(Serializable) list);
                startActivity(intent);
            }
        });
        ivThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens urlImg full screen, animating from the thumbnail's position.
                new XPopup.Builder(ChooseAccessoryActivity.this)
                        .asImageViewer(ivThumb,urlImg,new ImageLoader())
                        .show();
            }
        });

        tv_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Floor of 1: tapping minus at 1 leaves the quantity at 1.
                if (num<=1){
                    num = 1;
                }else {
                    num --;
                }
                tv_num.setText(""+num);
            }
        });
        tv_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num ++;
                tv_num.setText(""+num);
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss listener runs the same visibility check, so the bar state ends up
                // the same either way.
                dialog.dismiss();
                if (list.size()>0){
                    llSure.setVisibility(View.VISIBLE);
                }else {
                    llSure.setVisibility(View.GONE);
                }
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding needs a selected spec; with none selected only a toast is shown and the
                // list is unchanged.
                Set<Integer> selectPosSet = flowLayout.getSelectedList();
                if (selectPosSet.size() == 0){
                    Toast.makeText(ChooseAccessoryActivity.this,"请选择规格",Toast.LENGTH_LONG).show();
                }else {
                    int i = -1;
                    for (int t:selectPosSet) {
                        i = t;
                    }
                    SpecBean bean = new SpecBean();
                    // IDs are stored as strings so they compare equal to the "" + getID() form
                    // used in the dismiss listener.
                    bean.setParts_id(""+dataBean.getID());
                    bean.setParts_spec_id(""+dataBean.getSpec_info().get(i).getID());
                    bean.setParts_spec_num(num);
                    // Kept as given; allListMoney later parses it with Double.parseDouble, so it
                    // must be numeric text.
                    bean.setMoney(dataBean.getSpec_info().get(i).getPrice());
                    // Label joins item title and spec name, e.g. "Filter" and "Large" give
                    // "Filter+Large".
                    bean.setTitle(dataBean.getTitle()+"+"+dataBean.getSpec_info().get(i).getName());
                    list.add(bean);
                    // Resets the picker before recomputing totals so the next add starts from
                    // quantity 1.
                    clearStatus();
                    allListMoney();
                }
            }
        });
    }

    /**
     * Puts the picker back to its starting state: quantity 1, spec tags rebuilt from dataBean's
     * specs, and the placeholder title and price shown again.
     */
    private void clearStatus() {
        num = 1;
        tv_num.setText(""+num);
        flowLayout.setAdapter(new TagAdapter<AccessoryListBean.DataBean.SpecInfoBean>(dataBean.getSpec_info()) {
            @Override
            public View getView(FlowLayout parent, int position, AccessoryListBean.DataBean.SpecInfoBean s) {
                TextView tv = (TextView) LayoutInflater.from(ChooseAccessoryActivity.this).inflate(R.layout.item_flow_test,
                        flowLayout, false);
                tv.setText(s.getName());
                return tv;
            }
        });
        tv_title.setText("未选择");
        tv_money.setText("0.00");
    }

    /**
     * Sums price × quantity and the quantities over every entry; e.g. entries 12.5×2 and 3×1 give
     * money 28.0 and count 3, shown as "¥" plus changTVsize("28.0") and "（共3件）".
     */
    private void allListMoney() {
        Double money = 0.00;
        int desc = 0;
        for (int i=0;i<list.size();i++){
            money += (Double.parseDouble(list.get(i).getMoney()) * list.get(i).getParts_spec_num());
            desc += list.get(i).getParts_spec_num();
        }
        // money + "" uses Double's string form, so a whole amount such as 28 becomes "28.0" before
        // changTVsize.
        tv_money1.setText("¥"+ TextUtil.changTVsize(money +""));
        tv_desc.setText("（共"+desc+"件）");

    }

    @Override
    public void accessoryList(AccessoryListBean bean) {
        // First page replaces both the adapter rows and beanList; later pages append to both so
        // their positions stay aligned.
        if (currIndex==1){
            adapter.clearList();
            beanList.clear();
        }
        adapter.addList(bean.getData());
        beanList.addAll(bean.getData());
    }

    @Override
    public void finishRefresh() {
        // Stops whichever indicator started the request, judged by the current page number.
        if (currIndex==1){
            mRefresh.finishRefresh();
        }else {
            mRefresh.finishLoadMore();
        }
    }

    @Override
    protected int setView() {
        return R.layout.activity_choose_accessory;
    }

    /**
     * Wired up by ChooseAccessoryActivity_ViewBinding, which routes all three views here.
     */
    @OnClick({R.id.iv_common_back, R.id.tv_common_right,R.id.ll_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.tv_common_right:
                Intent intent = new Intent(ChooseAccessoryActivity.this,CartListActivity.class);
                intent.putExtra("list",(Serializable) list);
                startActivity(intent);
                break;
            case R.id.ll_sure:
                // Reuses the launching intent as result data, so its original extras such as "id"
                // go back along with "listBean".
                Intent intent1 = getIntent();
                intent1.putExtra("listBean",(Serializable) list);
                setResult(RESULT_OK,intent1);
                finish();
                break;
        }
    }
}
