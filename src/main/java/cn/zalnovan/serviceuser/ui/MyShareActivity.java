/*
 * Shows the user's invite text and link, loaded through MySharePresenter, and lets them share the
 * link or open their invite records. initView requests the narrative. Its reply fills the text and
 * also sets inviteUrl, which the share button reads later.
 */
package cn.zalnovan.serviceuser.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.bean.NarrativeBean;
import cn.zalnovan.serviceuser.mvp.presenter.MySharePresenter;
import cn.zalnovan.serviceuser.mvp.view.MyShareView;
import cn.zalnovan.serviceuser.utils.ShareDialogUtils;

/**
 * Invite friends: shows the narrative's invite text and link; tv_save shares the link to WeChat,
 * tv_right opens the invite records.
 */
public class MyShareActivity extends BaseActivity<MySharePresenter> implements MyShareView {
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.ll_item)
    LinearLayout llItem;

    /**
     * Filled by the narrative reply; empty until then.
     */
    private String inviteUrl = "";

    @Override
    protected MySharePresenter initPresenter() {
        return new MySharePresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_my_share;
    }

    @Override
    protected void initView() {
        presenter.narrative(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(ShareRecordActivity.class);
                break;
            case R.id.tv_save:
                // A tap before the reply arrives passes the empty initial URL to the dialog.
                new ShareDialogUtils(this).showDialog(inviteUrl);
                break;
        }
    }

    @Override
    public void narrative(NarrativeBean bean) {
        // Stored so the share button can reuse the link without asking the server again.
        inviteUrl = bean.getData().getInvite_url();
        // The explanation and the link are joined by a line break, so the link appears below the
        // text.
        tvSpec.setText(bean.getData().getInvite_explain() + "\n" + inviteUrl);
    }
}
