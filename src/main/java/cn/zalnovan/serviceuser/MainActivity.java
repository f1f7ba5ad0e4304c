/*
 * Hosts four fragment pages in the fl_content container and switches between them from a row of
 * four tab labels, colouring the chosen label blue and the others grey. initView wires each label
 * to selectTab and opens tab 0. selectTab hides the visible fragment and then shows the new one,
 * or adds it on its first visit, so each page is created once and kept alive afterwards. index
 * records which tab is showing. On every resume, onResume checks for a non-empty stored token and
 * starts DialogService the first time it finds one in this activity instance.
 */
package cn.zalnovan.serviceuser;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.zalnovan.serviceuser.base.BaseNoDataActivity;
import cn.zalnovan.serviceuser.fragment.HomeFragment;
import cn.zalnovan.serviceuser.fragment.MyFragment;
import cn.zalnovan.serviceuser.fragment.OrderFragment;
import cn.zalnovan.serviceuser.fragment.ShopFragment;
import cn.zalnovan.serviceuser.service.DialogService;
import cn.zalnovan.serviceuser.utils.SPUtils;

/**
 * The launcher: a bar of four tabs, Home, Points shop, Orders and Me. While a token is stored it
 * starts DialogService, once.
 */
public class MainActivity extends BaseNoDataActivity {

    /**
     * Position of OrderFragment in fragments and of its label in tabs; both arrays use the same
     * order.
     */
    private static final int ORDER_INDEX = 2;

    private final Fragment[] fragments = {new HomeFragment(), new ShopFragment(), new OrderFragment(), new MyFragment()};
    private TextView[] tabs;
    /**
     * -1 means no tab is showing yet, so the first selectTab(0) passes the equality check and has
     * nothing to hide.
     */
    private int index = -1;
    /**
     * Set on the first start, so later resumes of the same instance do not start the service
     * again.
     */
    private boolean dialogServiceStarted;

    @Override
    protected int setView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        tabs = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_shop),
                findViewById(R.id.tv_tab_order), findViewById(R.id.tv_tab_my)};
        for (int i = 0; i < tabs.length; i++) {
            final int tab = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tab);
                }
            });
        }
        selectTab(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The token is checked on every resume, so a token saved later (for example after logging
        // in) still starts the service on the next resume.
        if (!dialogServiceStarted && !TextUtils.isEmpty((String) SPUtils.getParam(this, "token", ""))) {
            dialogServiceStarted = true;
            startService(new Intent(this, DialogService.class));
        }
    }

    /**
     * Lets other code move the bottom bar to the orders tab.
     */
    public void setOrderIndex() {
        selectTab(ORDER_INDEX);
    }

    private void selectTab(int tab) {
        // Tapping the tab that is already showing runs no transaction and does not recolour the
        // labels.
        if (tab == index) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (index >= 0) {
            transaction.hide(fragments[index]);
        }
        // A fragment is added only on its first visit and is only shown afterwards, so its views
        // and state survive tab switches.
        if (fragments[tab].isAdded()) {
            transaction.show(fragments[tab]);
        } else {
            transaction.add(R.id.fl_content, fragments[tab]);
        }
        // commitNow runs the transaction synchronously, so isAdded is already true if selectTab is
        // called again straight away.
        transaction.commitNow();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == tab ? Color.parseColor("#1E88E5") : Color.parseColor("#666666"));
        }
        // index is updated only after the transaction, so the hide step above always targets the
        // page that was visible before.
        index = tab;
    }
}
