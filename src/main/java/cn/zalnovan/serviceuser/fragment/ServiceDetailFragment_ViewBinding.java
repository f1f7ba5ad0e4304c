/*
 * Fills ServiceDetailFragment's mRv field from the inflated layout, throwing if the id is missing
 * or is not a RecyclerView. unbind nulls that field, and a second unbind throws.
 */
package cn.zalnovan.serviceuser.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnovan.serviceuser.R;

public class ServiceDetailFragment_ViewBinding implements Unbinder {
  private ServiceDetailFragment target;

  public ServiceDetailFragment_ViewBinding(ServiceDetailFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
