/*
 * Displays one HTML document fetched through the presenter, chosen by the "index" extra: 1 user
 * agreement, 2 a notice looked up by the "id" extra, 3 platform rules, 4 privacy policy. initView
 * sets the title and starts the request, then configures the WebView. The callbacks later set a
 * text zoom and load the returned HTML after passing it through HtmlFormat.getNewContent. The
 * settings field is shared between initView and those callbacks.
 */
package cn.zalnovan.serviceuser.ui;

import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.bean.DataStringBean;
import cn.zalnovan.serviceuser.bean.NarrativeBean;
import cn.zalnovan.serviceuser.bean.NoticeDetailBean;
import cn.zalnovan.serviceuser.mvp.presenter.WebViewPresenter;
import cn.zalnovan.serviceuser.mvp.view.WebView;
import cn.zalnovan.serviceuser.utils.HtmlFormat;

public class WebViewActivity extends BaseActivity<WebViewPresenter> implements WebView {

    @BindView(R.id.webView)
    android.webkit.WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Defaults to 0 when the extra is missing. That matches no branch, so no title is set and
     * nothing is requested.
     */
    private int index = 0;
    /**
     * Kept so the callbacks can change text zoom after setup.
     */
    private WebSettings settings;

    @Override
    protected WebViewPresenter initPresenter() {
        return new WebViewPresenter();
    }

    @Override
    protected void initView() {
        index = getIntent().getIntExtra("index",0);
        if (index == 1){
            setTitleWithBack("用户协议",0);
            presenter.userAgreement(this);
        }else if (index == 2){
            setTitleWithBack("公告详情",0);
            // The title text view is shown only for notices; noticeDetail fills it.
            tvTitle.setVisibility(View.VISIBLE);
            // The id extra defaults to 0 and is sent as a string.
            presenter.noticeDetail(this,getIntent().getIntExtra("id",0)+ "");
        }else if (index == 3){
            setTitleWithBack("平台规则",0);
            presenter.narrative(this);
        }else if (index == 4){
            setTitleWithBack("隐私政策",0);
            presenter.privacyPolicy(this);
        }

        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Together with overview mode, this scales the page to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setBlockNetworkImage(false);
        settings.setAllowFileAccess(false);
        settings.setSaveFormData(false);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP){
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // SINGLE_COLUMN reflows content to the view width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Returning false lets the WebView load tapped links itself.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected int setView() {
        return R.layout.activity_webview;
    }

    @Override
    public void noticeDetail(NoticeDetailBean bean) {
        tvTitle.setText(bean.getData().getTitle());
        // Notices use 240% text zoom; the other documents use 200%.
        settings.setTextZoom(240);
        // Null base and history URLs; the string is loaded as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(bean.getData().getContent()),"text/html", "utf-8", null);
    }

    @Override
    public void userAgreement(DataStringBean bean) {
        settings.setTextZoom(200);
        webView.loadDataWithBaseURL(null,HtmlFormat.getNewContent(bean.getData()),"text/html", "utf-8", null);
    }

    @Override
    public void narrative(NarrativeBean bean) {
        settings.setTextZoom(200);
        webView.loadDataWithBaseURL(null,HtmlFormat.getNewContent(bean.getData().getPlatform_rule()),"text/html", "utf-8", null);
    }


}
