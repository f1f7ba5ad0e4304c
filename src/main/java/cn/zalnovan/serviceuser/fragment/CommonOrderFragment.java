/*
 * Builds a tabbed order list from the "index" argument: 0 selects five repair-order pages
 * (OrderRepairFragment), and any other value selects five service-order pages
 * (OrderServiceFragment). Each page is created with a status code. The titles and pages are
 * collected in two parallel lists and handed to a pager adapter, and the sliding tab strip is then
 * attached to that pager. initView clears both lists before filling them, so running it again
 * rebuilds the same five tabs rather than adding more.
 */
package cn.zalnovan.serviceuser.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.TablayoutFragmentAdapter;
import cn.zalnovan.serviceuser.base.BaseNoDataFragment;

import com.flyco.tablayout.SlidingOneTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CommonOrderFragment extends BaseNoDataFragment {

    @BindView(R.id.slidingTabLayout)
    SlidingOneTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Kept parallel with titleList: entry i of each describes the same tab, so adding to one list
     * without the other misaligns titles and pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    //    0 维修订单，其他为服务订单
    private int index = 0;

    public CommonOrderFragment() {
    }

    /**
     * The value is stored in the argument Bundle rather than a field, so it survives when the
     * system recreates the fragment through the no-argument constructor.
     */
    public CommonOrderFragment(int i) {
        Bundle args = new Bundle();
        args.putInt("index", i);
        setArguments(args);
    }



    @Override
    protected void initView(View view) {
        // Needs arguments set by the int constructor; without them getArguments() returns null and
        // this line throws.
        index = getArguments().getInt("index");
        // Clearing first keeps a second initView on the same instance at five tabs instead of ten.
        if (fragmentList.size() > 0) fragmentList.clear();
        if (titleList.size() > 0) titleList.clear();
        if (index == 0) {
            titleList.add("已取消");
            titleList.add("已下单");
            titleList.add("进行中");
            titleList.add("挂起订单");
            titleList.add("已完成");
            // Status codes are added in the order 3, 0, 1, 5, 2, so tab position is not the status
            // code; for example, tab position 1 shows status 0.
            fragmentList.add(new OrderRepairFragment(3));
            fragmentList.add(new OrderRepairFragment(0));
            fragmentList.add(new OrderRepairFragment(1));
            fragmentList.add(new OrderRepairFragment(5));
            fragmentList.add(new OrderRepairFragment(2));
        } else {
            titleList.add("已取消");
            titleList.add("待付款");
            titleList.add("已付款");
            titleList.add("挂起订单");
            titleList.add("已完成");
            fragmentList.add(new OrderServiceFragment(3));
            fragmentList.add(new OrderServiceFragment(0));
            fragmentList.add(new OrderServiceFragment(1));
            fragmentList.add(new OrderServiceFragment(5));
            fragmentList.add(new OrderServiceFragment(2));
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new TablayoutFragmentAdapter(getChildFragmentManager(), titleList, fragmentList));
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        slidingTabLayout.setViewPager(viewPager);
        // Always opens on the first tab, whichever branch was taken.
        slidingTabLayout.setCurrentTab(0);
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected int setView() {
        return R.layout.frag_common_order;
    }

}
