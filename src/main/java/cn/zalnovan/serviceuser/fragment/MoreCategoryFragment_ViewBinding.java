/*
 * Binds MoreCategoryFragment to its layout. The list, the refresh layout and the tv_class image
 * are looked up as required views, and taps on the image call onViewClicked() with no argument.
 * unbind() may run once: it clears the three fields and removes the listener.
 */
package cn.zalnovan.serviceuser.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceuser.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreCategoryFragment_ViewBinding implements Unbinder {
  private MoreCategoryFragment target;

  /**
   * Kept so unbind() can detach the listener after the fragment's own field is nulled.
   */
  private View tvClassView;

  public MoreCategoryFragment_ViewBinding(final MoreCategoryFragment target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onViewClicked'");
    target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", ImageView.class);
    tvClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MoreCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mRefresh = null;
    target.tvClass = null;

    tvClassView.setOnClickListener(null);
    tvClassView = null;
  }
}
