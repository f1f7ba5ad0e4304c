package cn.zalnovan.serviceuser.ui;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.mvp.presenter.RefuseReasonPresenter;
import cn.zalnovan.serviceuser.mvp.view.RefuseReasonView;

/**
 * Refuses an engineer's change of the service time, with a reason. Extras: int "type" (the
 * order's table_type: 1 = service order, else repair order) and String "orderNo".
 */
public class RefuseReasonActivity extends BaseActivity<RefuseReasonPresenter> implements RefuseReasonView {
    @BindView(R.id.et_content)
    EditText etContent;

    private int type = 0;
    private String orderNo = "";

    @Override
    protected RefuseReasonPresenter initPresenter() {
        return new RefuseReasonPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_refuse_reason;
    }

    @Override
    protected void initView() {
        setTitleWithBack("拒绝原因", 0);
        type = getIntent().getIntExtra("type", 0);
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        if (TextUtils.isEmpty(etContent.getText())) {
            toast("请输入拒绝原因");
        } else if (type == 1) {
            // refuseUpdateTimes goes to api/Serve (service orders), refuseUpdateTime to
            // api/Maintain (repair orders).
            presenter.refuseUpdateTimes(this, orderNo, etContent.getText().toString());
        } else {
            presenter.refuseUpdateTime(this, orderNo, etContent.getText().toString());
        }
    }

    @Override
    public void refuseUpdateTime() {
        toast("提交成功");
        finish();
    }
}
