/*
 * Binds the two views of ServiceCouponActivity through ButterKnife and releases them again on
 * unbind.
 */
package cn.zalnovan.serviceuser.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnovan.serviceuser.R;

public class ServiceCouponActivity_ViewBinding implements Unbinder {
  private ServiceCouponActivity target;

  public ServiceCouponActivity_ViewBinding(ServiceCouponActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceCouponActivity_ViewBinding(ServiceCouponActivity target, View source) {
    this.target = target;

    // Each lookup fails, quoting the field name, if the id is absent or has another type.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceCouponActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.llEmpty = null;
  }
}
