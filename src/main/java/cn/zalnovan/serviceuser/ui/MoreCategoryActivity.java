/*
 * Shows the child categories of a given parent id as swipeable tabs. initView reads the id and
 * asks the presenter for its categories. getCateSucc rebuilds the title and fragment lists in
 * matching order and sets the pager adapter. It then ties the tab strip to the pager and keeps the
 * selected title bold.
 */
package cn.zalnovan.serviceuser.ui;

import android.graphics.Typeface;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.TablayoutFragmentAdapter;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.bean.CateBean;
import cn.zalnovan.serviceuser.fragment.MoreCategoryFragment;
import cn.zalnovan.serviceuser.mvp.presenter.MoreCategoryPresenter;
import cn.zalnovan.serviceuser.mvp.view.MoreCategoryView;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MoreCategoryActivity extends BaseActivity<MoreCategoryPresenter> implements MoreCategoryView {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    /**
     * Parent category id from the launch intent, 0 when absent; every page fragment receives it as
     * a string.
     */
    private int id = 0;

    @Override
    protected MoreCategoryPresenter initPresenter() {
        return new MoreCategoryPresenter();
    }

    @Override
    protected void initView() {
        setTitleWithBack("全部", 0);
        id = getIntent().getIntExtra("id", 0);
        presenter.getCate(this, id + "");
    }

    @Override
    protected int setView() {
        return R.layout.activity_more_category;
    }

    private void initMagicIndicator() {
        // The pager must already have its adapter, which getCateSucc sets first. getTitleView(0)
        // always finds a tab because the all tab is always added.
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setCurrentTab(0);
        slidingTabLayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // All titles are reset to normal before the selected one is bolded; for example,
                // moving from tab 2 to tab 0 unbolds 2 and bolds 0.
                for (int i = 0; i < titleList.size(); i++) {
                    slidingTabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                slidingTabLayout.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void getCateSucc(CateBean bean) {
        // Both lists are emptied so that a repeated response does not add tabs after the old ones.
        if (fragmentList.size() > 0) {
            fragmentList.clear();
        }
        if (titleList.size() > 0) {
            titleList.clear();
        }
        // Index 0 is always the "全部" tab with an empty category id. A response with N categories
        // therefore gives N + 1 tabs, and title i always matches fragment i.
        titleList.add("全部");
        fragmentList.add(new MoreCategoryFragment("", id + ""));
        for (int i = 0; i < bean.getData().size(); i++) {
            titleList.add(bean.getData().get(i).getTitle());
            fragmentList.add(new MoreCategoryFragment(bean.getData().get(i).getID(), id + ""));
        }
        viewPager.setAdapter(new TablayoutFragmentAdapter(getSupportFragmentManager(), titleList, fragmentList));
        initMagicIndicator();
    }
}
