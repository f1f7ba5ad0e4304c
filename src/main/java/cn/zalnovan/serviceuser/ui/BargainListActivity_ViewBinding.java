/*
 * Copies the refresh layout and the list out of the inflated layout into BargainListActivity's
 * fields, and nulls them again on unbind. If either id is missing, or is bound to another view
 * class, construction throws IllegalStateException.
 */
package cn.zalnovan.serviceuser.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnovan.serviceuser.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BargainListActivity_ViewBinding implements Unbinder {
  private BargainListActivity target;

  @UiThread
  public BargainListActivity_ViewBinding(BargainListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BargainListActivity_ViewBinding(BargainListActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BargainListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind call fails at the check above instead of nulling the
    // fields again.
    this.target = null;

    target.mRefresh = null;
    target.mRv = null;
  }
}
