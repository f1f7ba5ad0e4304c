/*
 * Base activity for screens without a presenter. onCreate sets the content view from setView,
 * makes the status bar translucent in light mode, registers with AppManager, binds ButterKnife,
 * calls HideUtil.init and finally initView. onDestroy asks AppManager to finish and drop the
 * activity. setTitleWithBack configures a shared title bar: a back arrow, left and right text
 * views, and a title.
 */
package cn.zalnovan.serviceuser.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.utils.AppManager;
import cn.zalnovan.serviceuser.utils.StatusBarUtil;

import com.yinglan.keyboard.HideUtil;

public abstract class BaseNoDataActivity extends AppCompatActivity {

    protected abstract int setView();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind and before any findViewById in
        // setTitleWithBack.
        setContentView(setView());
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.StatusBarLightMode(this);
        // Paired with the AppManager call in onDestroy.
        AppManager.getInstance().addActivity(BaseNoDataActivity.this);
        ButterKnife.bind(this);
        HideUtil.init(BaseNoDataActivity.this);
        initView();
    }

    /**
     * stateRet 0 shows only the back arrow, 1 shows only the left text, and any other value shows
     * the back arrow plus the right text. The title comes from the string resource titleRes.
     */
    public void setTitleWithBack(int titleRes, final int stateRet) {
        if (stateRet == 0) {
            // The visibility calls run before the null check below, so the layout must contain
            // iv_common_back, tv_common_left and tv_common_right.
            findViewById(R.id.iv_common_back).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_common_left).setVisibility(View.GONE);
            findViewById(R.id.tv_common_right).setVisibility(View.GONE);
        } else if (stateRet == 1) {
            findViewById(R.id.iv_common_back).setVisibility(View.GONE);
            findViewById(R.id.tv_common_left).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_common_right).setVisibility(View.GONE);
        } else {
            findViewById(R.id.iv_common_back).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_common_left).setVisibility(View.GONE);
            findViewById(R.id.tv_common_right).setVisibility(View.VISIBLE);
        }

        if (findViewById(R.id.iv_common_back) != null) {

            // Tapping the back arrow finishes the activity. The listener is set even when stateRet
            // 1 hides the arrow.
            findViewById(R.id.iv_common_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        if (findViewById(R.id.tv_common_title) != null) {

            ((TextView) findViewById(R.id.tv_common_title)).setText(this.getResources().getString(titleRes));
        }
    }

    /**
     * Same as the resource overload, with the stateRet rules unchanged, but sets the given text
     * directly as the title.
     */
    public void setTitleWithBack(String title, final int stateRet) {
        if (stateRet == 0) {
            findViewById(R.id.iv_common_back).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_common_left).setVisibility(View.GONE);
            findViewById(R.id.tv_common_right).setVisibility(View.GONE);
        } else if (stateRet == 1) {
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
                    finish();
                }
            });
        }
        if (findViewById(R.id.tv_common_title) != null) {

            ((TextView) findViewById(R.id.tv_common_title)).setText(title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called on every destroy, including when the system destroys the activity, so the
        // AppManager entry from onCreate is removed.
        AppManager.getInstance().finishActivity(BaseNoDataActivity.this);
    }
}
