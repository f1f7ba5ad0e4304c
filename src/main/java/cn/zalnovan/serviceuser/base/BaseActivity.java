/*
 * Base for screens that pair with a presenter of type P and provide the BaseView helpers for
 * toasts and navigation. onCreate runs a fixed sequence: set the subclass layout, style the status
 * bar, register with AppManager, bind ButterKnife views, create and attach the presenter, then
 * call initView. onDestroy undoes the registration and detaches the presenter. The title-bar
 * helpers look up shared view IDs, so they expect layouts that include the common title bar views.
 */
package cn.zalnovan.serviceuser.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.utils.AppManager;
import cn.zalnovan.serviceuser.utils.StatusBarUtil;

import com.yinglan.keyboard.HideUtil;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Created by initPresenter in onCreate and detached in onDestroy; it is null until onCreate
     * runs.
     */
    public P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, since ButterKnife.bind and the title-bar helpers look up
        // views in it.
        setContentView(setView());
        StatusBarUtil.setTranslucentStatus(this);
        //设置白底黑字
        StatusBarUtil.StatusBarLightMode(this);
        AppManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        HideUtil.init(this);
        // initPresenter must return a non-null presenter because attachView is called on it at
        // once, and it is attached before initView so initView can already use it.
        presenter = initPresenter();
        presenter.attachView(this);
        initView();
    }

    /**
     * rightFlag 0 shows only the back icon, 1 shows only the left text, and any other value, such
     * as 2, shows the back icon plus the right text.
     */
    public void setTitleWithBack(int titleId, int rightFlag) {
        if (rightFlag == 0) {
            findViewById(R.id.iv_common_back).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_common_left).setVisibility(View.GONE);
            findViewById(R.id.tv_common_right).setVisibility(View.GONE);
        } else if (rightFlag == 1) {
            findViewById(R.id.iv_common_back).setVisibility(View.GONE);
            findViewById(R.id.tv_common_left).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_common_right).setVisibility(View.GONE);
        } else {
            findViewById(R.id.iv_common_back).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_common_left).setVisibility(View.GONE);
            findViewById(R.id.tv_common_right).setVisibility(View.VISIBLE);
        }

        // The back icon finishes this screen; the title is then read from the string resource
        // titleId.
        if (findViewById(R.id.iv_common_back) != null) {
            findViewById(R.id.iv_common_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseActivity.this.finish();
                }
            });
        }
        if (findViewById(R.id.tv_common_title) != null) {
            ((TextView) findViewById(R.id.tv_common_title)).setText(getResources().getString(titleId));
        }
    }

    /**
     * Same button layout as the resource variant, but the title text is set directly from title.
     */
    public void setTitleWithBack(String title, int rightFlag) {
        if (rightFlag == 0) {
            findViewById(R.id.iv_common_back).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_common_left).setVisibility(View.GONE);
            findViewById(R.id.tv_common_right).setVisibility(View.GONE);
        } else if (rightFlag == 1) {
            findViewById(R.id.iv_common_back).setVisibility(View.GONE);
            findViewById(R.id.tv_common_left).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_common_right).setVisibility(View.GONE);
        } else {
            findViewById(R.id.iv_common_back).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_common_left).setVisibility(View.GONE);
            findViewById(R.id.tv_common_right).setVisibility(View.VISIBLE);
        }

        if (findViewById(R.id.iv_common_back) != null) {
            findViewById(R.id.iv_common_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseActivity.this.finish();
                }
            });
        }
        if (findViewById(R.id.tv_common_title) != null) {
            ((TextView) findViewById(R.id.tv_common_title)).setText(title);
        }
    }

    protected abstract int setView();

    protected abstract P initPresenter();

    protected abstract void initView();

    @Override
    public void toast(String tips) {
        // Long duration, centered on screen with zero offsets.
        Toast toast = Toast.makeText(this, tips, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void toast(int resId) {

    }

    @Override
    public void show(int resId) {

    }

    @Override
    public void show(String tips) {

    }

    @Override
    public void startActivity(Class cla) {
        startActivity(new Intent(this, cla));
    }

    @Override
    public void startActivityForResult(Class cla, int requestCode) {
        startActivityForResult(new Intent(this, cla), requestCode);
    }

    @Override
    public void startActivity(Class cla, Bundle bundle) {
        // The Bundle is nested as one extra under "data", not merged into the Intent, so the
        // target reads it back with getBundleExtra("data").
        startActivity(new Intent(this, cla).putExtra("data", bundle));
    }

    @Override
    public void startActivityForResult(Class cla, Bundle bundle, int requestCode) {
        startActivityForResult(new Intent(this, cla).putExtra("data", bundle), requestCode);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void goToLoginActivity() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate, and detachView here matches attachView there.
        AppManager.getInstance().finishActivity(this);
        presenter.detachView();
    }
}
