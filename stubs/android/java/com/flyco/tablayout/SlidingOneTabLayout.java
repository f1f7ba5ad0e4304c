// Stand-in for the tab layout variant the order lists use (SlidingOneTabLayout): the same row of
// page-title tabs tied to a ViewPager as SlidingTabLayout, used through setViewPager, setCurrentTab
// and setOnTabSelectListener.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class SlidingOneTabLayout extends SlidingTabLayout {

    public SlidingOneTabLayout(Context context) {
        super(context);
    }

    public SlidingOneTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
