/*
 * Screen where the user types a category name and submits it. An empty field only shows a prompt.
 * Otherwise the text goes to the presenter, and its success callback submitCateSucc shows a
 * confirmation and closes the screen.
 */
package cn.zalnovan.serviceuser.ui;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.mvp.presenter.FindClassPresenter;
import cn.zalnovan.serviceuser.mvp.view.FindClassView;

public class FindClassActivity extends BaseActivity<FindClassPresenter> implements FindClassView {
    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    protected FindClassPresenter initPresenter() {
        return new FindClassPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_find_class;
    }

    @Override
    protected void initView() {
        setTitleWithBack("填写分类",0);
    }

    @Override
    public void submitCateSucc() {
        toast("您已提交成功，客服人员将尽快与您联系");
        finish();
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // TextUtils.isEmpty counts both null and zero-length text as empty, so whitespace-only
        // input such as "  " still passes and is submitted as typed.
        if (TextUtils.isEmpty(etContent.getText())){
            toast("请填写分类");
        }else {
            presenter.submitCate(this,etContent.getText().toString());
        }
    }
}
