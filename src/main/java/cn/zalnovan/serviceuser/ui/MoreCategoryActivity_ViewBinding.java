/*
 * Fills MoreCategoryActivity's tab strip and pager fields from the view tree and nulls them in
 * unbind. A missing id throws at bind time, and a second unbind throws because target is cleared
 * first.
 */
package cn.zalnovan.serviceuser.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnovan.serviceuser.R;

import com.flyco.tablayout.SlidingTabLayout;

public class MoreCategoryActivity_ViewBinding implements Unbinder {
  private MoreCategoryActivity target;

  /**
   * Searches the window's decor view, so the content view must be set first.
   */
  public MoreCategoryActivity_ViewBinding(MoreCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreCategoryActivity_ViewBinding(MoreCategoryActivity target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MoreCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
