/*
 * Sets up a two-tab order screen: a ViewPager holding two CommonOrderFragment pages, built with 1
 * and then 0, is tied to a SlidingTabLayout. The selected tab's title is drawn bold and the others
 * normal. fragmentList and titleList are parallel, so index i of each describes the same tab.
 */
package cn.zalnovan.serviceuser.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.TablayoutFragmentAdapter;
import cn.zalnovan.serviceuser.base.BaseNoDataFragment;
import cn.zalnovan.serviceuser.utils.StatusBarUtil;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseNoDataFragment {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    @Override
    protected void initView(View view) {
        StatusBarUtil.StatusBarLightMode(getActivity());
        // The lists are fields that outlive one view, so they are emptied first; without this, a
        // second initView on the same instance would append the two pages and titles again and
        // give four tabs.
        if (fragmentList.size() > 0) fragmentList.clear();
        if (titleList.size() > 0) titleList.clear();
        fragmentList.add(new CommonOrderFragment(1));
        fragmentList.add(new CommonOrderFragment(0));
        titleList.add("服务订单");
        titleList.add("计时订单");
        // The child fragment manager is used because the pages live inside this fragment.
        viewPager.setAdapter(new TablayoutFragmentAdapter(getChildFragmentManager(), titleList, fragmentList));
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setCurrentTab(0);
        int[] colors = new int[]{Color.parseColor("#4481EB"), Color.parseColor("#04BEFE")};
        slidingTabLayout.setIndicatorColors(colors);
        // The page listener is added only after this, so selecting tab 0 never reaches
        // onPageSelected; its title is made bold here directly.
        slidingTabLayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Resets every title to normal and then bolds position i, so exactly one bold
                // title remains after each page change.
                for (int j = 0; j < titleList.size(); j++) {
                    slidingTabLayout.getTitleView(j).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                slidingTabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected int setView() {
        return R.layout.frag_order;
    }
}
