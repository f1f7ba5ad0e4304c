/*
 * Binds ChooseAccessoryActivity's view fields and its onViewClicked handler to views found under a
 * root view, and undoes that in unbind. Required lookups fail straight away if the layout lacks an
 * id. The three click targets all forward to onViewClicked through DebouncingOnClickListener,
 * which ignores a click that follows another too quickly.
 */
package cn.zalnovan.serviceuser.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceuser.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseAccessoryActivity_ViewBinding implements Unbinder {
  private ChooseAccessoryActivity target;

  private View llSureView;

  private View ivCommonBackView;

  private View tvCommonRightView;

  /**
   * Uses the window's decor view as the root in which to search.
   */
  public ChooseAccessoryActivity_ViewBinding(ChooseAccessoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseAccessoryActivity_ViewBinding(final ChooseAccessoryActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    // ll_sure is both a bound field and a click target, so one lookup serves both and is then cast
    // to LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_sure, "field 'llSure' and method 'onViewClicked'");
    target.llSure = Utils.castView(view, R.id.ll_sure, "field 'llSure'", LinearLayout.class);
    // The clickable views are kept so unbind can detach their listeners.
    llSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and right-header views are found only to attach clicks; no field on the activity holds
    // them.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    ivCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_right, "method 'onViewClicked'");
    tvCommonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseAccessoryActivity target = this.target;
    // Unbinding is one-shot: target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so the views are not kept alive through it.
    target.mRv = null;
    target.mRefresh = null;
    target.llSure = null;

    llSureView.setOnClickListener(null);
    llSureView = null;
    ivCommonBackView.setOnClickListener(null);
    ivCommonBackView = null;
    tvCommonRightView.setOnClickListener(null);
    tvCommonRightView = null;
  }
}
