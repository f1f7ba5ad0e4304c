/*
 * Shows one service's detail, where the user picks a spec, a service time and optional accessories
 * before going on to AppointOrderActivity. initView asks the presenter for the detail, and
 * onResume asks for member info each time. The replies arrive in serveDetail and getUserInfo,
 * which fill the views and store the beans. The spec, time and accessory choices are held in
 * string fields that the tag listener, the time dialog and onActivityResult write. onViewClicked
 * reads those fields when the user submits.
 */
package cn.zalnovan.serviceuser.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.ChargingStandardAdapter;
import cn.zalnovan.serviceuser.base.BaseFragment;
import cn.zalnovan.serviceuser.base.SpecBean;
import cn.zalnovan.serviceuser.bean.ServiceBean;
import cn.zalnovan.serviceuser.bean.ServiceEvaluateBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.mvp.presenter.ServicePresenter;
import cn.zalnovan.serviceuser.mvp.view.ServiceView;
import cn.zalnovan.serviceuser.ui.AppointOrderActivity;
import cn.zalnovan.serviceuser.ui.ChooseAccessoryActivity;
import cn.zalnovan.serviceuser.ui.LoginCenterActivity;
import cn.zalnovan.serviceuser.utils.SPUtils;
import cn.zalnovan.serviceuser.utils.ServiceTimeDialog;
import cn.zalnovan.serviceuser.utils.TextDialogUtils;
import cn.zalnovan.serviceuser.utils.TextUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ServiceFragment extends BaseFragment<ServicePresenter> implements ServiceView {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.tv_pj)
    TextView tvPj;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;

    /**
     * Null until serveDetail runs. It is passed whole to the order screen as "bean".
     */
    private ServiceBean serviceBean = null;
    private UserInfoBean userInfoBean=null;

    private String id = "";

    /**
     * Set only by the time dialog callback, which also writes tvTime, so the two stay in step.
     */
    private String serviceTime = "";
    /**
     * The accessory fields stay "" until onActivityResult overwrites them. An empty accessoryId
     * sends the order without accessories.
     */
    private String accessoryId = "";
    private String accessoryStr = "";
    private String accessoryPrice = "";
    /**
     * Starts as an empty ArrayList, so "listBean" is always sent, even before any accessory is
     * chosen.
     */
    private List<SpecBean> list = new ArrayList<>();
    /**
     * Mirrors the selected spec tag. specId "" means no spec is chosen and blocks submit.
     */
    private String specId = "";
    private String specStr = "";
    private String specMoney = "";


    public ServiceFragment(String id) {
        this.id = id;
    }

    @Override
    protected ServicePresenter initPresenter() {
        return new ServicePresenter();
    }

    @Override
    protected void initView(View view) {
        // Only the detail is requested here. Member info comes from onResume, which runs after
        // this.
        presenter.serveDetail(getContext(), id);
    }

    @OnClick({R.id.ll_time, R.id.ll_pj, R.id.ll_call, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                // The picked time string is shown as it is and kept for the order extras.
                new ServiceTimeDialog().initOptionPicker(getContext(), new ServiceTimeDialog.ISeleteDataListener() {
                    @Override
                    public void seleteData(String time) {
                        tvTime.setText(time);
                        serviceTime = time;
                    }
                });
                break;
            case R.id.ll_pj:
                Intent intent = new Intent(getContext(), ChooseAccessoryActivity.class);
                intent.putExtra("id", id);
                // Request code 0 is the value onActivityResult checks for.
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_call:
                new TextDialogUtils(getContext()).showDialog("是否拨打客服电话", new TextDialogUtils.OnSureClickListener() {
                    @Override
                    public void sureClick() {
                        // userInfoBean stays null until memberInfo answers, and for a guest.
                        if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.getData().getService_phone())) {
                            toast("手机号为空");
                        } else {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            // Opens the dialer with the number filled in. ACTION_DIAL does not
                            // place the call itself.
                            Uri data = Uri.parse("tel:" + userInfoBean.getData().getService_phone());
                            intent.setData(data);
                            startActivity(intent);
                        }
                    }
                });
                break;
            case R.id.tv_submit:
                // Checks run in this order: login, account type 2 refused (only once the user info
                // is in), a spec chosen, then a time. The time check reads tvTime's text, not
                // serviceTime.
                if (TextUtils.isEmpty((String) SPUtils.getParam(getContext(), "token", ""))) {
                    startActivity(new Intent(getContext(), LoginCenterActivity.class));
                } else if (userInfoBean != null && userInfoBean.getData().getType()==2){
                    toast("暂时无法下单");
                } else if (TextUtils.isEmpty(specId)) {
                    toast("请选择规格");
                } else if (TextUtils.isEmpty(tvTime.getText())) {
                    toast("请选择服务时间");
                } else if (TextUtils.isEmpty(accessoryId)) {
                    // No accessory was chosen, so blank accessory extras and a price of "0" are
                    // sent. The spec and time extras are the same as in the other branch.
                    Intent intent1 = new Intent(getContext(), AppointOrderActivity.class);
                    intent1.putExtra("bean", serviceBean);
                    intent1.putExtra("serviceTime", serviceTime);
                    intent1.putExtra("accessoryId", "");
                    intent1.putExtra("accessoryStr", "");
                    intent1.putExtra("accessoryPrice", "0");
                    intent1.putExtra("listBean", (Serializable) list);
                    intent1.putExtra("specId", specId);
                    intent1.putExtra("specStr", specStr);
                    intent1.putExtra("specMoney", specMoney);
                    startActivity(intent1);
                } else {
                    // Same extras as above, but the accessory id, text and price come from the
                    // accessory screen.
                    Intent intent1 = new Intent(getContext(), AppointOrderActivity.class);
                    intent1.putExtra("bean", serviceBean);
                    intent1.putExtra("serviceTime", serviceTime);
                    intent1.putExtra("accessoryId", accessoryId);
                    intent1.putExtra("accessoryStr", accessoryStr);
                    intent1.putExtra("accessoryPrice", accessoryPrice);
                    intent1.putExtra("listBean", (Serializable) list);
                    intent1.putExtra("specId", specId);
                    intent1.putExtra("specStr", specStr);
                    intent1.putExtra("specMoney", specMoney);
                    startActivity(intent1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void serveDetail(final ServiceBean bean) {
        // Stored first, so a submit after this point carries the detail bean.
        this.serviceBean=bean;
        Glide.with(getContext())
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .centerCrop()
                                .error(R.mipmap.default_banner)
                                .placeholder(R.mipmap.default_banner))
                .load(bean.getData().getImage())
                .into(ivThumb);

        tvName.setText(bean.getData().getTitle());
        // The heading shows the count of spec entries, for example 3 when spec_info holds three.
        tvGg.setText("规格（共" + bean.getData().getSpec_info().size() + "种）");
        tvDesc.setText(bean.getData().getSubhead());
        // inform is parsed as HTML, so its tags are rendered as formatting in tvNotice.
        tvNotice.setText(Html.fromHtml(bean.getData().getInform()));

        // With no specs, no tags are shown and specId stays "". Submit then stops at the spec
        // prompt.
        if (bean.getData().getSpec_info().size() > 0) {
            TagAdapter<ServiceBean.DataBean.SpecInfoBean> adapter = new TagAdapter<ServiceBean.DataBean.SpecInfoBean>(bean.getData().getSpec_info()) {
                @Override
                public View getView(FlowLayout parent, int position, ServiceBean.DataBean.SpecInfoBean specInfoBean) {
                    TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_flow_test, flowLayout, false);
                    tv.setText(specInfoBean.getName());
                    return tv;
                }

            };
            adapter.setSelectedList(0);
            flowLayout.setAdapter(adapter);
            flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // Deselecting every tag clears the spec and shows a price of "0.00". Submit
                    // then asks for a spec again.
                    if (selectPosSet.size() == 0) {
                        specId = "";
                        specStr = "";
                        specMoney = "0";
                        tvMoney.setText("0.00");
                    } else {
                        // The loop keeps the last position the set yields. When one tag is
                        // selected, that tag's index is used.
                        int pos = -1;
                        for (Integer integer : selectPosSet) {
                            pos = integer;
                        }
                        Log.e("TAG", "pos:" + pos);
                        // pos indexes spec_info directly, so a tag's position must equal its index
                        // in the list passed to the TagAdapter.
                        specId = bean.getData().getSpec_info().get(pos).getID() + "";
                        specStr = bean.getData().getSpec_info().get(pos).getName();
                        specMoney = bean.getData().getSpec_info().get(pos).getPrice();
                        tvMoney.setText(TextUtil.changTVsize(bean.getData().getSpec_info().get(pos).getPrice()));
                    }
                }
            });
            tvMoney.setText(TextUtil.changTVsize(bean.getData().getSpec_info().get(0).getPrice()));
            specId = bean.getData().getSpec_info().get(0).getID() + "";
            specStr = bean.getData().getSpec_info().get(0).getName();
            specMoney = bean.getData().getSpec_info().get(0).getPrice();
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRv.setLayoutManager(manager);
        // The charging table lists every spec with the service's unit, separate from the tag
        // selection.
        mRv.setAdapter(new ChargingStandardAdapter(getActivity(), bean.getData().getSpec_info(), bean.getData().getUnit()));
    }

    /**
     * Required by ServiceView. This screen shows no evaluations, so the data is ignored.
     */
    @Override
    public void serveEvaluateList(ServiceEvaluateBean bean) {

    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        // Read later by the call dialog and by the account-type check on submit.
        userInfoBean=bean;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The accessory screen returns the chosen parts as "listBean", which AppointOrderActivity
        // reads; it sets no "accessoryId", "content" or "money". tvPj shows the content text.
        if (requestCode == 0 && resultCode == getActivity().RESULT_OK) {
            // getStringExtra returns null for a missing key. A null accessoryId counts as empty at
            // submit, so the no-accessory branch is taken while the returned list is still sent.
            accessoryId = data.getStringExtra("accessoryId");
            accessoryStr = data.getStringExtra("content");
            accessoryPrice = data.getStringExtra("money");
            list = (List<SpecBean>) data.getSerializableExtra("listBean");
            tvPj.setText(accessoryStr);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the phone number and account type are reloaded after returning
        // from login or another screen.
        presenter.memberInfo(getContext());
    }

    @Override
    protected int setView() {
        return R.layout.frag_service;
    }
}
