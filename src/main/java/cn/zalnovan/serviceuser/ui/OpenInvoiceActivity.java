/*
 * Shows the invoice screen from its own layout under a back-enabled title and loads no data of its
 * own.
 */
package cn.zalnovan.serviceuser.ui;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.base.BaseNoDataActivity;

public class OpenInvoiceActivity extends BaseNoDataActivity {

    @Override
    protected int setView() {
        return R.layout.activity_open_invoice;
    }

    @Override
    protected void initView() {
        setTitleWithBack("开取发票", 0);
    }
}
