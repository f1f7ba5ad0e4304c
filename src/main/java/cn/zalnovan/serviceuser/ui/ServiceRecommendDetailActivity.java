/*
 * Shows one recommended item in detail. initView sets up the WebView and asks the presenter for
 * the item named by the "id" extra. The presenter answers through advertDetail, which fills the
 * title, the thumbnail and the HTML body. BaseActivity gets the presenter from initPresenter and
 * the layout from setView.
 */
package cn.zalnovan.serviceuser.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.bean.ServiceRecommendDetailBean;
import cn.zalnovan.serviceuser.mvp.presenter.ServiceRecommendDetailPresenter;
import cn.zalnovan.serviceuser.mvp.view.ServiceRecommendDetailView;
import cn.zalnovan.serviceuser.utils.HtmlFormat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Advert detail (int extra "id"): title, image and the HTML content.
 */
public class ServiceRecommendDetailActivity extends BaseActivity<ServiceRecommendDetailPresenter> implements ServiceRecommendDetailView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected ServiceRecommendDetailPresenter initPresenter() {
        return new ServiceRecommendDetailPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_service_recommend_detail;
    }

    @Override
    protected void initView() {
        setTitleWithBack("详情", 0);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load a tapped link itself, so the link does
                // not open in an outside browser.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        // A missing "id" extra falls back to 0. String concatenation turns the int into the string
        // the presenter takes, so the request is then sent with "0".
        presenter.advertDetail(this, getIntent().getIntExtra("id", 0) + "");
    }

    @Override
    public void advertDetail(ServiceRecommendDetailBean bean) {
        tvTitle.setText(bean.getData().getTitle());
        // The default_banner image shows while the picture loads and again if loading fails.
        Glide.with(this).setDefaultRequestOptions(new RequestOptions()
                .error(R.mipmap.default_banner)
                .placeholder(R.mipmap.default_banner))
                .load(bean.getData().getImage()).into(ivThumb);
        // Passing a null base URL makes the page's base about:blank.
        webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(bean.getData().getContent()), "text/html", "utf-8", null);
    }
}
