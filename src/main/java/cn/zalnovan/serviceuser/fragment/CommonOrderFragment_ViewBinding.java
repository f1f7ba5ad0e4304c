/*
 * Binds the two views of CommonOrderFragment by id from the inflated layout into its fields, and
 * sets both fields back to null on unbind.
 */
package cn.zalnovan.serviceuser.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnovan.serviceuser.R;

import com.flyco.tablayout.SlidingOneTabLayout;

public class CommonOrderFragment_ViewBinding implements Unbinder {
  private CommonOrderFragment target;

  public CommonOrderFragment_ViewBinding(CommonOrderFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or has another view type; the text names the
    // field in that error.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingOneTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CommonOrderFragment target = this.target;
    // Each binder can unbind only once, because the target is nulled just below and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
