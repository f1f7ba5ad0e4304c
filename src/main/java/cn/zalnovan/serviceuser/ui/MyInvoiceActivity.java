/*
 * Static invoice screen that only sets a titled back bar and supplies its layout; it loads no
 * data.
 */
package cn.zalnovan.serviceuser.ui;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.base.BaseNoDataActivity;

public class MyInvoiceActivity extends BaseNoDataActivity {
    @Override
    protected void initView() {
        setTitleWithBack("我的发票", 0);
    }

    @Override
    protected int setView() {
        return R.layout.activity_my_invoice;
    }
}
