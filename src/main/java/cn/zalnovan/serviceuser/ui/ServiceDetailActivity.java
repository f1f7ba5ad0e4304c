/*
 * Shows one service's details, lets the user pick a spec, a service time and accessories, and
 * starts the booking screen with those choices. initView asks the presenter for the service and
 * its reviews, which come back through serveDetail and serveEvaluateList. serveDetail fills the
 * header and builds the spec tags. Its select listener keeps specId, specStr and specMoney in step
 * with the chosen tag and redraws the price and description. The time dialog, the accessory
 * screen's result and these spec fields form the state that the submit button checks and forwards.
 */
package cn.zalnovan.serviceuser.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.ChargingStandardAdapter;
import cn.zalnovan.serviceuser.adapter.ServiceDetailAdapter;
import cn.zalnovan.serviceuser.adapter.ServiceEvaluateAdapter;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.base.SpecBean;
import cn.zalnovan.serviceuser.bean.ServiceBean;
import cn.zalnovan.serviceuser.bean.ServiceEvaluateBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.mvp.presenter.ServicePresenter;
import cn.zalnovan.serviceuser.mvp.view.ServiceView;
import cn.zalnovan.serviceuser.utils.HtmlFormat;
import cn.zalnovan.serviceuser.utils.SPUtils;
import cn.zalnovan.serviceuser.utils.ScreenUtils;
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

public class ServiceDetailActivity extends BaseActivity<ServicePresenter> implements ServiceView {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.tv_pj)
    TextView tvPj;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.recyclerView1)
    RecyclerView mRv1;
    @BindView(R.id.recyclerView2)
    RecyclerView mRv2;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_danwei)
    TextView tvDanWei;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_service_desc)
    TextView tvServiceDesc;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Last service from serveDetail; forwarded whole to the booking screen on submit.
     */
    private ServiceBean serviceBean = null;
    /**
     * Set by getUserInfo and read only when the call dialog is confirmed.
     */
    private UserInfoBean userInfoBean = null;
    private String id = "";

    /**
     * Time picked in the dialog; the submit check reads tvTime's text, which is set at the same
     * moment.
     */
    private String serviceTime = "";
    private String accessoryId = "";
    private String accessoryStr = "";
    private String accessoryPrice = "";
    private int accessoryNum = 1;
    /**
     * Selected spec's id, name and price; an empty specId means no spec is chosen, which blocks
     * submit.
     */
    private String specId = "";
    private String specStr = "";
    private String specMoney = "";

    /**
     * Accessories returned by the accessory screen and forwarded as listBean; empty until that
     * screen returns OK.
     */
    private List<SpecBean> list = new ArrayList<>();

    @Override
    protected ServicePresenter initPresenter() {
        return new ServicePresenter();
    }

    @Override
    protected void initView() {
        // This id keys both requests below and is also passed on to the accessory screen.
        id = getIntent().getStringExtra("id");
        setTitleWithBack("服务详情", 0);


        presenter.serveDetail(this, id);
        presenter.serveEvaluateList(this, id);
    }

    @OnClick({R.id.ll_time, R.id.ll_pj, R.id.ll_call, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                // The picked time updates the label and serviceTime together.
                new ServiceTimeDialog().initOptionPicker(this, new ServiceTimeDialog.ISeleteDataListener() {
                    @Override
                    public void seleteData(String time) {
                        tvTime.setText(time);
                        serviceTime = time;
                    }
                });
                break;
            case R.id.ll_pj:
                Intent intent = new Intent(this, ChooseAccessoryActivity.class);
                intent.putExtra("id", id);
                // Request code 0 is what onActivityResult matches to take the accessory list.
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_call:
                // The dialer opens only after the user confirms this dialog.
                new TextDialogUtils(this).showDialog("是否拨打客服电话", new TextDialogUtils.OnSureClickListener() {
                    @Override
                    public void sureClick() {
                        // userInfoBean stays null for a guest, whom memberInfo refuses.
                        if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.getData().getService_phone())) {
                            toast("手机号为空");
                            return;
                        }
                        // ACTION_DIAL only fills in the number in the dialer; the user still
                        // places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + userInfoBean.getData().getService_phone());
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.tv_submit:
                // An empty stored token means no login, so the user is sent to log in instead of
                // booking.
                if (TextUtils.isEmpty((String) SPUtils.getParam(this, "token", ""))) {
                    startActivity(new Intent(this, LoginCenterActivity.class));
                } else {
                    // Checks run in order, spec first and then time; the first failure shows a
                    // toast and stops.
                    if (TextUtils.isEmpty(specId)) {
                        toast("请选择规格");
                    } else if (TextUtils.isEmpty(tvTime.getText())) {
                        toast("请选择服务时间");
                    } else {
                        Intent intent1 = new Intent(this, AppointOrderActivity.class);
                        intent1.putExtra("bean", serviceBean);
                        intent1.putExtra("serviceTime", serviceTime);
                        intent1.putExtra("specId", specId);
                        intent1.putExtra("specStr", specStr);
                        intent1.putExtra("specMoney", specMoney);
                        // The cast holds because list is an ArrayList, or the list read back from
                        // a serializable extra in onActivityResult.
                        intent1.putExtra("listBean", (Serializable) list);
                        startActivity(intent1);
                    }
                }
                break;
        }
    }

    @Override
    public void serveDetail(final ServiceBean bean) {
        serviceBean = bean;
        // Width and height both become the screen width, so the image area is square; Glide shows
        // the default banner while loading or on error.
        ViewGroup.LayoutParams layoutParams = ivThumb.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(this);
        layoutParams.height = ScreenUtils.getScreenWidth(this);
        Glide.with(this).setDefaultRequestOptions(new RequestOptions().
                error(R.mipmap.default_banner).
                placeholder(R.mipmap.default_banner)).
                load(bean.getData().getImage()).into(ivThumb);
        tvName.setText(bean.getData().getTitle());
        tvDanWei.setText(bean.getData().getUnit());
        // E.g. three specs give 规格（共3种）.
        tvGg.setText("规格（共" + bean.getData().getSpec_info().size() + "种）");
        tvDesc.setText(bean.getData().getSubhead());
        // API 24 and above take the flag-based fromHtml; older releases use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvNotice.setText(Html.fromHtml(parseContent(bean.getData().getInform()), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvNotice.setText(Html.fromHtml(parseContent(bean.getData().getInform())));
        }
        // With no specs no tags are built and specId stays empty, so submit asks for a spec.
        if (bean.getData().getSpec_info().size() > 0) {
            TagAdapter<ServiceBean.DataBean.SpecInfoBean> adapter = new TagAdapter<ServiceBean.DataBean.SpecInfoBean>(bean.getData().getSpec_info()) {
                @Override
                public View getView(FlowLayout parent, int position, ServiceBean.DataBean.SpecInfoBean specInfoBean) {
                    TextView tv = (TextView) LayoutInflater.from(ServiceDetailActivity.this).inflate(R.layout.item_flow_test, flowLayout, false);
                    tv.setText(specInfoBean.getName());
                    return tv;
                }
            };
            // Tag 0 is preselected, and the lines after the listener fill the spec fields from
            // entry 0 to match it.
            adapter.setSelectedList(new int[]{0});
            flowLayout.setAdapter(adapter);
            flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // Deselecting the last tag clears the choice: the price shows 0.00, specMoney
                    // becomes 0 and specId empty.
                    if (selectPosSet.size() == 0) {
                        specId = "";
                        specStr = "";
                        specMoney = "0";
                        tvMoney.setText("0.00");
                    } else {
                        // The loop keeps the last position the set yields; with one selected tag
                        // that is its only member.
                        int pos = -1;
                        for (Integer item : selectPosSet) {
                            pos = item;
                        }
                        Log.e("TAG", "pos:" + pos);
                        tvServiceDesc.setText(bean.getData().getSpec_info().get(pos).getDescribe());
                        // The WebView is reconfigured and reloaded on every selection with the
                        // chosen spec's description.
                        initWebView(bean.getData().getSpec_info().get(pos).getDescribe());
                        specId = bean.getData().getSpec_info().get(pos).getID() + "";
                        specStr = bean.getData().getSpec_info().get(pos).getName();
                        specMoney = bean.getData().getSpec_info().get(pos).getPrice();
                        tvMoney.setText(TextUtil.changTVsize(bean.getData().getSpec_info().get(pos).getPrice()));
                    }
                }
            });
            tvServiceDesc.setText(bean.getData().getSpec_info().get(0).getDescribe());
            initWebView(bean.getData().getSpec_info().get(0).getDescribe());
            tvMoney.setText(TextUtil.changTVsize(bean.getData().getSpec_info().get(0).getPrice()));
            specId = bean.getData().getSpec_info().get(0).getID() + "";
            specStr = bean.getData().getSpec_info().get(0).getName();
            specMoney = bean.getData().getSpec_info().get(0).getPrice();
        }


        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv.setLayoutManager(manager);
        // The charging table gets the whole spec list and the service's unit.
        mRv.setAdapter(new ChargingStandardAdapter(this, bean.getData().getSpec_info(), bean.getData().getUnit()));
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        mRv1.setLayoutManager(manager1);
        mRv1.setAdapter(new ServiceDetailAdapter(this, bean.getData().getContent()));

    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        userInfoBean = bean;
    }

    /**
     * Turns stored notice text into a form fromHtml renders: blank-line pairs become <br/>, and
     * paragraph tags and &nbsp; are dropped. E.g. <p>a&nbsp;b</p>\r\n\r\n<p>c</p> becomes
     * ab<br/>c. Null or empty input is returned as it is.
     */
    private String parseContent(String content) {
        String result = content;
        if (!TextUtils.isEmpty(content)) {
            result = content.replace("\r\n\r\n", "<br/>")
                    .replace("<p>", "")
                    .replace("</p>", "")
                    .replace("&nbsp;", "");

        }
        return result;
    }


    @Override
    public void serveEvaluateList(ServiceEvaluateBean bean) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv2.setLayoutManager(manager);
        ServiceEvaluateAdapter adapter = new ServiceEvaluateAdapter(this);
        mRv2.setAdapter(adapter);
        adapter.addList(bean.getData());
    }

    /**
     * Applies display settings, then loads the given HTML after HtmlFormat.getNewContent rewrites
     * it. Where a setting is set twice, the later call wins: network images end up unblocked and
     * the layout algorithm is SINGLE_COLUMN.
     */
    private void initWebView(String content) {
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setBlockNetworkImage(true);
        mWebSettings.setAllowFileAccess(false);
        mWebSettings.setSaveFormData(false);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDefaultFontSize(40);

        //允许混合内容，使html中的网络图片能够加载
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //在继续请求网络资源前开启图片加载
        mWebSettings.setBlockNetworkImage(false);
        //设置布局
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置自适应屏幕，两者合用
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);    //  将图片调整到合适的大小webView主要的调整方式
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView follow links itself instead of handing them to
                // another app.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content), "text/html", "utf-8", null);
    }

    @Override
    protected int setView() {
        return R.layout.activity_service_detail;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the accessory screen's OK result is taken; a cancel leaves the previous list and
        // label in place.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            list = (List<SpecBean>) data.getSerializableExtra("listBean");
            tvPj.setText("已选择");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so user info is fetched again, for example after
        // coming back from the login screen.
        presenter.memberInfo(this);
    }
}
