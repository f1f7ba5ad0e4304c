/*
 * Fills OrderServiceFragment's list, refresh layout and empty-state fields from the inflated
 * layout and throws if an id is missing or has another type. unbind sets the same three fields
 * back to null.
 */
package cn.zalnovan.serviceuser.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnovan.serviceuser.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderServiceFragment_ViewBinding implements Unbinder {
  private OrderServiceFragment target;

  public OrderServiceFragment_ViewBinding(OrderServiceFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderServiceFragment target = this.target;
    // Because target is nulled before the fields, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mRefresh = null;
    target.ll_empty = null;
  }
}
