// Stand-in for the tab layout library's SlidingTabLayout: a horizontally scrolling row of title
// TextViews taken from a ViewPager adapter's page titles. The tab of the current page is marked
// (blue title and an underline under it); tapping a title selects that page (onTabSelect) or, when
// it is already current, reports onTabReselect. No XML attributes are read.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView {

    private static final int SELECTED_COLOR = 0xFF0079FE;
    private static final int NORMAL_COLOR = 0xFF666666;

    private final LinearLayout tabs;
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int[] indicatorColors = {SELECTED_COLOR, SELECTED_COLOR};
    private int current;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            markTab(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Builds one tab per page of the pager's adapter (its page titles) and follows its page changes. */
    public void setViewPager(ViewPager vp) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = vp;
        vp.addOnPageChangeListener(pageListener);
        tabs.removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        // A pager without an adapter gives no tabs here, while the library's SlidingTabLayout
        // throws an IllegalStateException when the pager or its adapter is null.
        int count = adapter == null ? 0 : adapter.getCount();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView title = new TextView(getContext());
            CharSequence text = adapter.getPageTitle(i);
            title.setText(text == null ? "" : text);
            title.setTextSize(15);
            title.setGravity(Gravity.CENTER);
            title.setPadding((int) (15 * density), 0, (int) (15 * density), 0);
            tab.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, 1));
            View underline = new View(getContext());
            LinearLayout.LayoutParams ulp = new LinearLayout.LayoutParams((int) (20 * density), (int) (3 * density));
            ulp.bottomMargin = (int) (4 * density);
            tab.addView(underline, ulp);
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        markTab(vp.getCurrentItem());
    }

    private void onTabClick(int position) {
        if (position == current) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        setCurrentTab(position);
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    public void setCurrentTab(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
        markTab(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** The underline becomes a left-to-right gradient of these colours. */
    public void setIndicatorColors(int[] colors) {
        indicatorColors = colors.length == 1 ? new int[]{colors[0], colors[0]} : colors;
        markTab(current);
    }

    public TextView getTitleView(int position) {
        return (TextView) ((LinearLayout) tabs.getChildAt(position)).getChildAt(0);
    }

    private void markTab(int position) {
        current = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) tabs.getChildAt(i);
            boolean on = i == position;
            ((TextView) tab.getChildAt(0)).setTextColor(on ? SELECTED_COLOR : NORMAL_COLOR);
            View underline = tab.getChildAt(1);
            underline.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, indicatorColors));
            underline.setVisibility(on ? VISIBLE : INVISIBLE);
            tab.setSelected(on);
        }
        View tab = tabs.getChildAt(position);
        if (tab != null) {
            post(() -> smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0));
        }
    }
}
